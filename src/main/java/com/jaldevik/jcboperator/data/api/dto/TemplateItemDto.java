package com.jaldevik.jcboperator.data.api.dto;

import java.util.List;

import w6.b_2;

/**
 * One checklist item. result holds the text from CheckResultConverter, and images holds remote ids
 * only.
 */
public class TemplateItemDto {
  @b_2("category")
  public String category;

  @b_2("description")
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
   * Stays null until set. newInstanceFromCheck always sets a list.
   */
  @b_2("images")
  public List<String> images = null;

  @b_2("result")
  public String result;

  @b_2("title")
  public String title;
}
