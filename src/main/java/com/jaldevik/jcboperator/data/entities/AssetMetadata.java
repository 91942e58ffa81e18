/*
 * Asset description as exchanged in JSON. Gson maps each field to a snake_case key, and the VIN is
 * read from the key pin. Its getters and setters use Asset's accessor names: getProductGroup
 * returns productGroupCode, getProductGroupDescription returns productGroupName, and getId returns
 * assetId. This lines them up with the matching Asset accessors.
 */
package com.jaldevik.jcboperator.data.entities;

import com.google.gson.annotations.SerializedName;

public class AssetMetadata extends BaseEntity {

    @SerializedName("asset_id")
    public String assetId;
    @SerializedName("product_group_code")
    public String productGroupCode;
    @SerializedName("product_group_name")
    public String productGroupName;
    @SerializedName("product_group_id")
    public String productGroupId;
    @SerializedName("model")
    public String model;
    @SerializedName("serial")
    public String serial;
    /**
     * The JSON key is pin, but the value is stored in vin.
     */
    @SerializedName("pin")
    public String vin;
    @SerializedName("fleet_id")
    public String fleetId;

    public String getId() {
        return assetId;
    }

    public void setId(String id) {
        this.assetId = id;
    }

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductGroup() {
        return productGroupCode;
    }

    public void setProductGroup(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public String getProductGroupDescription() {
        return productGroupName;
    }

    public void setProductGroupDescription(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

}
