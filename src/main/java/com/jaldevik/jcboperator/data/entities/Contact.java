package com.jaldevik.jcboperator.data.entities;

import w6.b_2;

/**
 * Contact details held by User.contact. No constructor sets anything, so unset fields stay null.
 */
public class Contact {

    @b_2("email")
    public String email;

    @b_2("mobile")
    public String mobile;

    @b_2("phone")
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
