/*
 * Declares local check storage: lookups by localId for a check alone or with its items, LiveData
 * for an asset's checks or for one check with items, plus inserts, deletes and single-field
 * updates keyed by localId.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;

import java.util.Date;
import java.util.List;

public interface CheckDao {
    void deleteAllChecks();

    List<Check> getAllChecks();

    Check getCheck(String localId);

    List<CheckAndItems> getChecksWithItems(String[] localIds);

    CheckAndItems getCheckWithItems(String localId);

    void insertCheck(Check check);

    LiveData<List<Check>> observeChecks(String assetId);

    LiveData<CheckAndItems> observeCheckWithItems(String localId);

    void deleteCheck(Check check);

    void updateCheckComment(String localId, String comment);

    void updateCheckDate(String localId, Date date);

    void updateCheckDetails(String localId, String details);
}
