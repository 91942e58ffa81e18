/*
 * Builds the outgoing JSON payload for a completed check from a stored check and its items.
 * newInstanceFromCheck copies the check's header fields and formats its completion time as UTC
 * text. It wraps the template id and organisation in a TemplateDto. It turns each check item into
 * a TemplateItemDto that carries a result string and the remote ids of its images.
 */
package com.jaldevik.jcboperator.data.api.dto;

import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import converters.CheckResultConverter;

import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class CheckDto {
  @SerializedName("id")
  public String id;

  @SerializedName("serial")
  public String serial;
  
  @SerializedName("make")
  public String make;

  @SerializedName("vin")
  public String vin;

  /**
   * The asset id travels under the JSON key equipment_id.
   */
  @SerializedName("equipment_id")
  public String assetId;

  @SerializedName("creator_name")
  public String creatorName;
  
  @SerializedName("creator_organisation")
  public String creatorOrganisation;

  @SerializedName("template")
  public TemplateDto template;

  @SerializedName("type")
  public String type;

  /**
   * Holds text produced by formatDateString, not a Date.
   */
  @SerializedName("completed")
  public String completed;

  @SerializedName("hours")
  public Double hours;

  /**
   * Stays null until set; newInstanceFromCheck always sets it to a list, empty when there are no
   * items.
   */
  @SerializedName("checks")
  public List<TemplateItemDto> checks = null;

  public String getAssetId() {
    return assetId;
  }

  public List<TemplateItemDto> getChecks() {
    return checks;
  }

  public String getCompleted() {
    return completed;
  }

  public String getCreatorName() {
    return creatorName;
  }

  public String getCreatorOrganisation() {
    return creatorOrganisation;
  }

  public Double getHours() {
    return hours;
  }

  public String getId() {
    return id;
  }

  public String getMake() {
    return make;
  }

  public String getSerial() {
    return serial;
  }

  public TemplateDto getTemplate() {
    return template;
  }

  public String getType() {
    return type;
  }

  public String getVin() {
    return vin;
  }

  public void setAssetId(String assetId) {
    this.assetId = assetId;
  }

  public void setChecks(List<TemplateItemDto> checks) {
    this.checks = checks;
  }

  public void setCompleted(String completed) {
    this.completed = completed;
  }

  public void setCreatorName(String creatorName) {
    this.creatorName = creatorName;
  }

  public void setCreatorOrganisation(String creatorOrganisation) {
    this.creatorOrganisation = creatorOrganisation;
  }

  public void setHours(Double hours) {
    this.hours = hours;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMake(String make) {
    this.make = make;
  }

  public void setSerial(String serial) {
    this.serial = serial;
  }

  public void setTemplate(TemplateDto template) {
    this.template = template;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  /**
   * A new formatter is built on each call because a SimpleDateFormat must not be shared across
   * threads. The Z is a literal, so the output is right only because the zone is forced to UTC.
   * For example, a local 14:30:00 in a UTC+2 zone formats as T12:30:00Z. Locale.US keeps the
   * digits ASCII whatever the device locale.
   */
  public static String formatDateString(Date date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return simpleDateFormat.format(date);
  }

  /**
   * The check and both the item and image lists are used without null checks, so they must be
   * present. Empty item lists produce an empty checks array. The id field is never set here and
   * stays null.
   */
  public static CheckDto newInstanceFromCheck(CheckAndItems checkAndItems) {
    Check check = checkAndItems.check;

    CheckDto checkDto = new CheckDto();

    checkDto.setSerial(check.getSerial());
    checkDto.setMake(check.getMake());
    checkDto.setAssetId(check.getAssetId());
    checkDto.setVin(check.getVin());
    checkDto.setCreatorName(check.getCreatorName());
    // The creator organisation is always sent as null, whatever the stored check holds.
    checkDto.setCreatorOrganisation(null);
    checkDto.setType(check.getType());
    checkDto.setCompleted(formatDateString(check.getCompletedAtUtc()));
    checkDto.setHours(check.getHoursTo0dpAsDouble());

    // Only id and organisation id are filled, so isDefault goes out as null.
    TemplateDto template = new TemplateDto();

    template.setId(check.getTemplateId());
    template.setOrganisationId(check.getTemplateOrganisation());

    checkDto.setTemplate(template);

    List<TemplateItemDto> templateItems = new ArrayList<>();
    for (CheckItemAndImage checkItemAndImage : checkAndItems.checkItemsWithImage) {
      CheckItem checkItem = checkItemAndImage.checkItem;
      TemplateItemDto templateItem = new TemplateItemDto();

      // Converts the stored result to its wire string through CheckResultConverter.
      templateItem.setResult(CheckResultConverter.resultToString(checkItem.getResult()));
      templateItem.setTitle(checkItem.getTitle());
      templateItem.setDescription(checkItem.getDescription());
      templateItem.setCategory(checkItem.getCategory());

      List<String> remoteIds = new ArrayList<>();

      // Images without a remote id are left out. An item with three images, only one of which has
      // a remote id, sends a one-element images list.
      for (CheckItemImage image : checkItemAndImage.checkItemImage) {
        if (image.getRemoteId() != null) remoteIds.add(image.getRemoteId());
      }

      templateItem.setImages(remoteIds);
      templateItems.add(templateItem);
    }

    checkDto.setChecks(templateItems);

    return checkDto;
  }
}
