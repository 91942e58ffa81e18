/*
 * Holds user details under the OpenID Connect userinfo claim names, read through Gson. getFullName
 * builds a name the same way User does, and getDynatraceUserIdentifier pairs the preferred
 * username with sub.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.ArrayList;

import text.JoinHelper;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends BaseEntity {
    @SerializedName("sub")
    public String sub;

    @SerializedName("given_name")
    public String givenName;

    @SerializedName("family_name")
    public String familyName;

    @SerializedName("locale")
    public String locale;

    /**
     * Kept as the raw string; nothing here parses it.
     */
    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("preferred_username")
    public String preferredUsername;

    /**
     * Unlike User's version, this uses the preferred username rather than the full name: username
     * "op1" and sub "abc" give "op1 (abc)", and a null on either side prints as "null".
     */
    public String getDynatraceUserIdentifier() {
        return String.format("%s (%s)", preferredUsername, sub);
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Applies the same trimming and blank-skipping as User.getFullName to givenName and
     * familyName.
     */
    public String getFullName() {
        ArrayList<String> parts = new ArrayList<>();
        if (givenName != null && givenName.trim().length() > 0)
            parts.add(givenName.trim());
        if (familyName != null && familyName.trim().length() > 0)
            parts.add(familyName.trim());
        return JoinHelper.join(parts, " ");
    }

    public String getGivenName() {
        return givenName;
    }

    public String getLocale() {
        return locale;
    }

    public String getPreferredUsername() {
        return preferredUsername;
    }

    public String getSub() {
        return sub;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /// Setters ///

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setPreferredUsername(String preferredUsername) {
        this.preferredUsername = preferredUsername;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
