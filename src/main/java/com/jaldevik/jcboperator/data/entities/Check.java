/*
 * Holds one local check of an asset against a template. newInstance fills it from a Template, the
 * operating User and an Asset, and hours and a completion time are added afterwards. assetLocalId
 * links rows on the device, while id pairs with completedAtUtc in isWaitingForUpload to pick out
 * completed checks not yet sent. The two hours helpers treat the literal "NA" apart from numeric
 * text: one returns text for display, the other a Double or null.
 */
package com.jaldevik.jcboperator.data.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import utils.FormatUtils;

public class Check extends BaseEntity {

    public String organisationId; // Set during creation
    public String vin;
    public String serial;
    public String make;
    public String type;
    public String creatorName;
    public String creatorOrganizationName;
    public String templateId;
    public String templateOrganisation;
    /**
     * Kept as text so the literal "NA" can sit beside numeric readings; the two hours helpers
     * below depend on that.
     */
    public String hours;
    public Date createdAtUtc;
    public Date completedAtUtc;
    public String assetId;
    public String assetLocalId; // Local asset id - set during creation
    public String id; // Remote id - null until the check has been uploaded

    /**
     * Copies identifying fields from the three sources, and the template's organisation id fills
     * both organisationId and templateOrganisation. hours, completedAtUtc, id and
     * creatorOrganizationName stay null, so a fresh check is never reported as waiting for upload.
     */
    public static Check newInstance(Template template, User operator, Asset asset) {
        Check check = new Check();
        check.setOrganisationId(template.getOrganisationId());
        check.setVin(asset.getVin());
        check.setSerial(asset.getSerial());
        // Stamped once here with FormatUtils.nowUtc(); getFormattedCreatedDate reads it back for
        // display.
        check.setCreatedAtUtc(FormatUtils.nowUtc());
        check.setType(template.getType());
        check.setCreatorName(operator.getFullName());
        check.setTemplateId(template.getId());
        check.setTemplateOrganisation(template.getOrganisationId());
        check.setAssetId(asset.getId());
        check.setAssetLocalId(asset.getLocalId());
        check.setMake(asset.getMake());
        return check;
    }

    /// Getters ///

    public String getAssetId() {
        return assetId;
    }

    public String getAssetLocalId() {
        return assetLocalId;
    }

    public Date getCompletedAtUtc() {
        return completedAtUtc;
    }

    public Date getCreatedAtUtc() {
        return createdAtUtc;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorOrganizationName() {
        return creatorOrganizationName;
    }

    /**
     * Renders createdAtUtc as a two-digit day, abbreviated month, four-digit year and 24-hour
     * time, with month names in the device's default locale.
     */
    public String getFormattedCreatedDate() {
        Date utcDate = getCreatedAtUtc();
        // Convert to local time
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        // A Date holds an instant, so only the formatter's zone decides the wall-clock time shown;
        // the default zone turns the UTC creation time into local time.
        df.setTimeZone(TimeZone.getDefault());
        return df.format(utcDate);
    }

    public String getHours() {
        return hours;
    }

    /**
     * "NA" gives null. Any other value goes through FormatUtils.toZeroDecimalPlaces and is then
     * parsed, and a parse failure or a null reaching parseDouble also gives null, so parseDouble
     * never throws out of this method.
     */
    public Double getHoursTo0dpAsDouble() {
        Double hoursAsDouble = null;
        // The null test must come first, or a missing hours value would throw inside equals
        // instead of reaching the formatting branch.
        if (hours != null && hours.equals("NA")) {
            hoursAsDouble = null;
        } else {
            String hoursTo0dp = FormatUtils.toZeroDecimalPlaces(hours);
            try {
                hoursAsDouble = Double.parseDouble(hoursTo0dp);
            } catch (NumberFormatException | NullPointerException e) {
                hoursAsDouble = null;
            }
        }
        return hoursAsDouble;
    }

    /**
     * Text counterpart of getHoursTo0dpAsDouble: "NA" is returned unchanged, and anything else,
     * null included, is passed straight to the formatter.
     */
    public String getHoursTo0dpOrAsNa() {
        String hoursOrNa;
        if (hours != null && hours.equals("NA")) {
            hoursOrNa = hours;
        } else {
            hoursOrNa = FormatUtils.toZeroDecimalPlaces(hours);
        }
        return hoursOrNa;
    }

    public String getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getSerial() {
        return serial;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateOrganisation() {
        return templateOrganisation;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    /**
     * A check with no completion time is never waiting, whatever its id holds.
     */
    public boolean isWaitingForUpload() {
        // Has been completed but remote id has not been set.
        return (completedAtUtc != null && id == null);
    }

    /// Setters ///

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setAssetLocalId(String assetLocalId) {
        this.assetLocalId = assetLocalId;
    }

    public void setCompletedAtUtc(Date completedAtUtc) {
        this.completedAtUtc = completedAtUtc;
    }

    public void setCreatedAtUtc(Date createdAtUtc) {
        this.createdAtUtc = createdAtUtc;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorOrganizationName(String creatorOrganizationName) {
        this.creatorOrganizationName = creatorOrganizationName;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateOrganisation(String templateOrganisation) {
        this.templateOrganisation = templateOrganisation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
