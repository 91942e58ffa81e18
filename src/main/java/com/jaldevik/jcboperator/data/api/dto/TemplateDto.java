package com.jaldevik.jcboperator.data.api.dto;

import w6.b_2;

/**
 * isDefault is a boxed Boolean, so an absent value is null, not false.
 */
public class TemplateDto {
  @b_2("id")
  public String id;

  @b_2("organisation_id")
  public String organisationId;

  @b_2("is_default")
  public Boolean isDefault;

  public String getId() {
    return id;
  }

  public Boolean getIsDefault() {
    return isDefault;
  }

  public String getOrganisationId() {
    return organisationId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsDefault(Boolean isDefault) {
    this.isDefault = isDefault;
  }

  public void setOrganisationId(String organisationId) {
    this.organisationId = organisationId;
  }
}
