/*
 * Records one request to email a check to one recipient, linked through checkLocalId. newInstance
 * stamps createdAtUtc with FormatUtils.nowUtc(), and sentAtUtc stays null until setSentAtUtc is
 * called.
 */
package com.jaldevik.jcboperator.data.entities;

import java.util.Date;

import utils.FormatUtils;

public class Email extends BaseEntity {
    public String checkLocalId;
    public String recipientEmailAddress;
    public Date sentAtUtc;
    public Date createdAtUtc;

    /**
     * Takes the recipient address first and the check's local id second; both are Strings, so
     * swapped arguments compile without complaint.
     */
    public static Email newInstance(String emailAddress, String checkLocalId) {
        Email email = new Email();
        email.setRecipientEmailAddress(emailAddress);
        email.setCheckLocalId(checkLocalId);
        email.setCreatedAtUtc(FormatUtils.nowUtc());
        return email;
    }

    public String getCheckLocalId() {
        return checkLocalId;
    }

    public Date getCreatedAtUtc() {
        return createdAtUtc;
    }

    public String getRecipientEmailAddress() {
        return recipientEmailAddress;
    }

    public Date getSentAtUtc() {
        return sentAtUtc;
    }

    public void setCheckLocalId(String checkLocalId) {
        this.checkLocalId = checkLocalId;
    }

    public void setCreatedAtUtc(Date createdAtUtc) {
        this.createdAtUtc = createdAtUtc;
    }

    public void setRecipientEmailAddress(String recipientEmailAddress) {
        this.recipientEmailAddress = recipientEmailAddress;
    }

    public void setSentAtUtc(Date sentAtUtc) {
        this.sentAtUtc = sentAtUtc;
    }
}
