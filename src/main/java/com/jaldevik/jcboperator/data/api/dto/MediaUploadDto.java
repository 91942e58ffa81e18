package com.jaldevik.jcboperator.data.api.dto;

import w6.b_2;

/**
 * Only an id is carried, and it is null until set.
 */
public class MediaUploadDto {
  @b_2("id")
  public String id;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

}
