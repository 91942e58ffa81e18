/*
 * Records one image for a check item, located on the device by localFilePath and linked to its
 * item through checkItemLocalId. remoteId is filled separately through its setter.
 */
package com.jaldevik.jcboperator.data.entities;

public class CheckItemImage extends BaseEntity {
    public String checkItemLocalId;
    public String remoteId;
    public String localFilePath;

    /**
     * Takes the file path first and the item's local id second; both are Strings, so swapped
     * arguments still compile. remoteId is left null.
     */
    public static CheckItemImage newInstance(String localFilePath, String checkItemLocalId) {
        CheckItemImage checkItemImage = new CheckItemImage();
        checkItemImage.setLocalFilePath(localFilePath);
        checkItemImage.setCheckItemLocalId(checkItemLocalId);
        return checkItemImage;
    }

    /// Getters ///
    public String getCheckItemLocalId() {
        return checkItemLocalId;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getRemoteId() {
        return remoteId;
    }

    /// Setters ///
    public void setCheckItemLocalId(String checkItemLocalId) {
        this.checkItemLocalId = checkItemLocalId;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
