/*
 * Holds an invitation whose fields map to JSON keys through Gson, plus a local emailSameAsUser
 * flag. The expires text is parsed with the same pattern by getCreated, which reformats it for
 * display, and by hasExpired, which compares it with the current time. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared. setCreated accepts a value and drops it, so
 * the created text always comes from expires.
 */
package com.jaldevik.jcboperator.data.entities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Invitation {

    @SerializedName(value = "uid")
    public String id;

    @SerializedName(value = "expires")
    public String expires;

    @SerializedName(value = "organisation_id")
    public String organisationId;

    @SerializedName(value = "organisation_name")
    public String organisationName;

    @SerializedName(value = "identity")
    public String identity;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "created_by")
    public String createdBy;

    @SerializedName(value = "email")
    public String email;

    // Not part of JSON
    public boolean emailSameAsUser;

    public Invitation() {
        // Gson uses a no-argument constructor when one exists, so parsed invitations also start
        // with the flag false.
        emailSameAsUser = false;
    }

    /**
     * Returns the expiry date, not a creation date, as day, full month name and year in the
     * default locale, or an empty string when expires fails to parse. For example, an expiry on
     * the third of a month shows the day as "3", with no leading zero.
     */
    public String getCreated() {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date expiryDate;
        try {
            expiryDate = utcFormat.parse(expires);
        } catch (ParseException e) {
            expiryDate = null;
        }
        if (expiryDate == null) {
            return "";
        }
        return new SimpleDateFormat("d MMMM yyyy").format(expiryDate);
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getEmail() {
        return email;
    }

    public String getExpires() {
        return expires;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public String getType() {
        return type;
    }

    /**
     * True once the current time is later than the parsed expiry. Unparseable expires text gives
     * false, so such an invitation is never treated as expired.
     */
    public boolean hasExpired() {
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Date expiryDate;
        try {
            expiryDate = utcFormat.parse(expires);
        } catch (ParseException e) {
            expiryDate = null;
        }
        Date currentDate = new Date();
        if (expiryDate != null) {
            return currentDate.after(expiryDate);
        } else {
            return false;
        }
    }

    public boolean isEmailSameAsUser() {
        return emailSameAsUser;
    }

    public void setCreated(String created) {
        // Intentionally does nothing; the created date is derived in getCreated().
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailSameAsUser(boolean emailSameAsUser) {
        this.emailSameAsUser = emailSameAsUser;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
