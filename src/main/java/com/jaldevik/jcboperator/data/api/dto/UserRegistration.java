/*
 * Registration payload with first and last name, identity, username and a Contact, each under its
 * snake_case key. fromUserInfo builds it from a UserInfo. The given and family names become first
 * and last name, and sub becomes identity. The preferred username fills both username and the
 * contact's email.
 */
package com.jaldevik.jcboperator.data.api.dto;

import com.jaldevik.jcboperator.data.entities.Contact;
import com.jaldevik.jcboperator.data.entities.UserInfo;

import com.google.gson.annotations.SerializedName;

public class UserRegistration {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("identity")
    public String identity;

    @SerializedName("username")
    public String username;

    @SerializedName("contact")
    public Contact contact;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public static UserRegistration fromUserInfo(UserInfo userInfo) {
        Contact c = new Contact();
        // The preferred username is reused as the contact email, so the same string appears twice
        // in the payload.
        c.setEmail(userInfo.getPreferredUsername());

        return new UserRegistration(
                userInfo.getGivenName(),
                userInfo.getFamilyName(),
                userInfo.getSub(),
                userInfo.getPreferredUsername(),
                c
        );
    }

    /**
     * Leaves every field null; Gson or callers fill them afterwards through fields or setters.
     */
    public UserRegistration(){};
    /**
     * Four of the arguments are Strings in the order first name, last name, identity, username, so
     * swapping two still compiles and silently mislabels the data.
     */
    public UserRegistration(String firstName, String lastName, String identity, String username, Contact contact) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.identity = identity;
        this.username = username;
        this.contact = contact;
    }
}
