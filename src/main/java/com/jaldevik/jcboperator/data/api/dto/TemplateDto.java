/*
 * Maps a template reference: its id, the owning organisation's id and a default flag. isDefault is
 * a boxed Boolean, so it can be null. CheckDto.newInstanceFromCheck fills only the id and
 * organisation id, so that flag goes out null.
 */
package com.jaldevik.jcboperator.data.api.dto;

import com.google.gson.annotations.SerializedName;

public class TemplateDto {
  @SerializedName("id")
  public String id;

  @SerializedName("organisation_id")
  public String organisationId;

  @SerializedName("is_default")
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
