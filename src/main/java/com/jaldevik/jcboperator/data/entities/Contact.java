/*
 * Holds a user's email, mobile and phone as strings, each mapped to its JSON key by Gson's
 * SerializedName; User carries one in its contact field.
 */
package com.jaldevik.jcboperator.data.entities;

import com.google.gson.annotations.SerializedName;

public class Contact {

    @SerializedName("email")
    public String email;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("phone")
    public String phone;

    /// Getters ///

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    /// Setters ///

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
