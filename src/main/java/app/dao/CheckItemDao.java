/*
 * Declares check item writes and one observed read: a batch insert, a LiveData of an item with its
 * images, and result or description updates by localId.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;

import java.util.List;

public interface CheckItemDao {
    void insertCheckItems(List<CheckItem> checkItems);

    LiveData<CheckItemAndImage> observeCheckItemWithImage(String itemLocalId);

    void updateCheckItemDescription(String itemLocalId, String description);

    void updateCheckItemResult(String itemLocalId, CheckItem.CheckItemResult checkItemResult);

    void updateCheckItemResults(List<String> itemLocalIds, CheckItem.CheckItemResult checkItemResult);
}
