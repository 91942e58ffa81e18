/*
 * Maps a single id to and from the JSON key id.
 */
package com.jaldevik.jcboperator.data.api.dto;

import com.google.gson.annotations.SerializedName;

public class MediaUploadDto {
  @SerializedName("id")
  public String id;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

}
