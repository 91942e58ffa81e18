/*
 * Holds a local check template for one asset, built from a CheckDto. Check.newInstance later reads
 * its id, type and organisation to fill a new check.
 */
package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.CheckDto;

public class Template extends BaseEntity {
    public String id;
    public String assetLocalId;

    public String vin;
    public String serial;
    public String type;
    public String organisationId;

    /**
     * The assetId argument is stored in assetLocalId, so it ends up in the local asset link rather
     * than any remote field. Id and organisation come from the DTO's nested template, while
     * serial, type and vin come from the DTO itself.
     */
    public static Template newInstanceFromCheckDto(CheckDto checkDto, String assetId) {
        Template template = new Template();
        template.setAssetLocalId(assetId);
        template.setId(checkDto.getTemplate().getId());
        template.setOrganisationId(checkDto.getTemplate().getOrganisationId());
        template.setSerial(checkDto.getSerial());
        template.setType(checkDto.getType());
        template.setVin(checkDto.getVin());
        return template;
    }

    /// Getters ///

    public String getAssetLocalId() {
        return assetLocalId;
    }

    public String getId() {
        return id;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getSerial() {
        return serial;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    /// Setters ///

    public void setAssetLocalId(String assetLocalId) {
        this.assetLocalId = assetLocalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
