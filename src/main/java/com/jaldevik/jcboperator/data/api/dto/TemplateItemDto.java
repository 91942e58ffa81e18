/*
 * Maps one check item with category, title, description, a result string and a list of image ids,
 * each under its own JSON key. CheckDto.newInstanceFromCheck fills all five fields from a stored
 * check item.
 */
package com.jaldevik.jcboperator.data.api.dto;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateItemDto {
  @SerializedName("category")
  public String category;

  @SerializedName("description")
  public String description;

  public String getCategory() {
    return category;
  }

  public String getDescription() {
    return description;
  }

  public List<String> getImages() {
    return images;
  }

  public String getResult() {
    return result;
  }

  public String getTitle() {
    return title;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Defaults to null, not an empty list; newInstanceFromCheck always replaces it with a list,
   * possibly empty.
   */
  @SerializedName("images")
  public List<String> images = null;

  @SerializedName("result")
  public String result;

  @SerializedName("title")
  public String title;
}
