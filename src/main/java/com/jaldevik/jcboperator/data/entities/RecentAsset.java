/*
 * Pairs an asset's local id with a millisecond timestamp.
 */
package com.jaldevik.jcboperator.data.entities;

public class RecentAsset {
    public String assetLocalId;
    public Long timestamp;

    public RecentAsset(String assetLocalId, Long timestamp) {
        this.timestamp = timestamp;
        this.assetLocalId = assetLocalId;
    }

    /**
     * Reads asset.localId directly and stamps System.currentTimeMillis(), so the timestamp records
     * when this instance was made, in milliseconds since the epoch.
     */
    public static RecentAsset newInstanceFromAsset(Asset asset) {
        return new RecentAsset(asset.localId, System.currentTimeMillis());
    }

    /// Getters ///

    public String getAssetLocalId() {
        return assetLocalId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /// Setters ///

    public void setAssetLocalId(String assetLocalId) {
        this.assetLocalId = assetLocalId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
