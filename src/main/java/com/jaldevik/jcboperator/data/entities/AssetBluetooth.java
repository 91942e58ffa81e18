/*
 * Carries an asset id and a fuel level as text. Gson maps them to and from the JSON keys asset_id
 * and fuel_remaining, and getId and setId read and write assetId.
 */
package com.jaldevik.jcboperator.data.entities;

import com.google.gson.annotations.SerializedName;

public class AssetBluetooth extends BaseEntity {

    @SerializedName("asset_id")
    public String assetId;
    @SerializedName("fuel_remaining")
    public String fuelRemainingPercentage;

    public AssetBluetooth(String assetId, String fuelRemainingPercentage) {
        this.assetId = assetId;
        this.fuelRemainingPercentage = fuelRemainingPercentage;
    }

    public String getId() {
        return assetId;
    }

    public void setId(String id) {
        this.assetId = id;
    }

    public String getFuelRemainingPercentage() {
        return fuelRemainingPercentage;
    }

    public void setFuelRemainingPercentage(String fuelRemainingPercentage) {
        this.fuelRemainingPercentage = fuelRemainingPercentage;
    }
}
