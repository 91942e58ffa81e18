/*
 * Declares inserting a check item image and setting its remoteId by localId.
 */
package app.dao;

import com.jaldevik.jcboperator.data.entities.CheckItemImage;

public interface CheckItemImageDao {
    void insertCheckItemImage(CheckItemImage checkItemImage);

    void updateCheckItemImageRemoteId(String localId, String remoteId);
}
