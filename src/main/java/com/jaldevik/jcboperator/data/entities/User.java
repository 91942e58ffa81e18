/*
 * Holds a user profile whose fields map to JSON keys through Gson, with a nested Contact.
 * getFullName joins the trimmed first and last names and feeds both Check.newInstance, as the
 * creator name, and getDynatraceUserIdentifier, which appends the id in parentheses.
 * userHasOrganisation accepts either a single organisationId or a non-empty operator organisation
 * list.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.ArrayList;
import java.util.List;

import text.JoinHelper;

import com.google.gson.annotations.SerializedName;

public class User extends BaseEntity {
    @SerializedName("id")
    public String id;

    @SerializedName("salutation")
    public String salutation;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("preferred_language")
    public String preferredLanguage;

    @SerializedName("organisation_id")
    public String organisationId;

    @SerializedName("operator_organisation_ids")
    public List<String> operatorOrganisationIds;

    @SerializedName("contact")
    public Contact contact;

    @SerializedName("picture")
    public String picture;

    @SerializedName("country")
    public String country;

    @SerializedName("identity")
    public String identity;

    /**
     * A boxed Boolean, so a key absent from the JSON leaves it null, which is distinct from false.
     */
    @SerializedName("tnc_accepted")
    public Boolean tncAccepted;

    /// Getters ///

    public Contact getContact() {
        return contact;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Formats as full name, a space and the id in parentheses; first name "X", last name "Y" and
     * id "7" give "X Y (7)", and a null id prints as "null".
     */
    public String getDynatraceUserIdentifier() {
        return String.format("%s (%s)", getFullName(), id);
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Trims each name and skips null or blank ones, then joins what remains with a single space; a
     * first name of " X " with a null last name leaves only "X" to join.
     */
    public String getFullName() {
        ArrayList<String> parts = new ArrayList<>();
        if (firstName != null && firstName.trim().length() > 0)
            parts.add(firstName.trim());
        if (lastName != null && lastName.trim().length() > 0)
            parts.add(lastName.trim());
        return JoinHelper.join(parts, " ");
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLastName() {
        return lastName;
    }

    public List<String> getOperatorOrganisationIds() {
        return operatorOrganisationIds;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getPicture() {
        return picture;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public String getSalutation() {
        return salutation;
    }

    public Boolean getTncAccepted() {
        return tncAccepted;
    }

    /// Setters ///

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOperatorOrganisationIds(List<String> organisationIds) {
        this.operatorOrganisationIds = organisationIds;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setTncAccepted(Boolean tncAccepted) {
        this.tncAccepted = tncAccepted;
    }

    /**
     * True whenever organisationId is set, whatever the list holds. Otherwise it is true only when
     * operatorOrganisationIds has at least one entry, so a null list and an empty list both give
     * false.
     */
    public boolean userHasOrganisation() {
        if (organisationId == null) {
            if (operatorOrganisationIds == null || operatorOrganisationIds.isEmpty()) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
