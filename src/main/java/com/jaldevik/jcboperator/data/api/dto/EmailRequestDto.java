/*
 * Request body that lists recipient email addresses under the key emails.
 */
package com.jaldevik.jcboperator.data.api.dto;

import com.jaldevik.jcboperator.data.entities.Email;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EmailRequestDto {

  @SerializedName("emails")
  public List<String> emails = new ArrayList<>();

  /**
   * Copies each address in input order; duplicates are kept, and an empty input gives an empty
   * list rather than null.
   */
  public static EmailRequestDto newInstance(List<Email> emails) {
    EmailRequestDto emailRequestDto = new EmailRequestDto();
    for (Email email : emails) {
      emailRequestDto.emails.add(email.getRecipientEmailAddress());
    }
    return emailRequestDto;
  }

  public List<String> getEmails() {
    return emails;
  }

  public void setEmails(List<String> emails) {
    this.emails = emails;
  }
}
