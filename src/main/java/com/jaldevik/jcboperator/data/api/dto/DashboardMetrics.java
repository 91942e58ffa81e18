/*
 * Maps dashboard figures through Gson as strings exactly as delivered: fuel used in litres, idle
 * time in hours and percent, operating time in hours, and working time in hours and percent. Two
 * target fields with fixed defaults sit beside them. They have no setters and are read only
 * through getters.
 */
package com.jaldevik.jcboperator.data.api.dto;

import com.google.gson.annotations.SerializedName;

public class DashboardMetrics {

  @SerializedName("fuel_used_in_litres")
  public String fuelUsedLitres = null;

  public String getFuelUsedLitres() {
    return fuelUsedLitres;
  }

  public String getIdleTimeHours() {
    return idleTimeHours;
  }

  public String getIdleTimePercentage() {
    return idleTimePercentage;
  }

  public String getOperatingTimeHours() {
    return operatingTimeHours;
  }

  public String getTargetFuelUsageLitres() {
    return targetFuelUsageLitres;
  }

  public String getTargetIdleTimePercentage() {
    return targetIdleTimePercentage;
  }

  public String getWorkingTimeHours() {
    return workingTimeHours;
  }

  public String getWorkingTimePercentage() {
    return workingTimePercentage;
  }

  @SerializedName("time_idle_in_hours")
  public String idleTimeHours = null;

  @SerializedName("time_idle_in_percentage")
  public String idleTimePercentage = null;

  @SerializedName("time_operating_in_hours")
  public String operatingTimeHours = null;

  // Fixed targets, not part of the API response
  public String targetFuelUsageLitres = "32";

  public String targetIdleTimePercentage = "0.2";

  @SerializedName("time_working_in_hours")
  public String workingTimeHours = null;

  @SerializedName("time_working_in_percentage")
  public String workingTimePercentage = null;

  public void setFuelUsedLitres(String fuelUsedLitres) {
    this.fuelUsedLitres = fuelUsedLitres;
  }

  public void setIdleTimeHours(String idleTimeHours) {
    this.idleTimeHours = idleTimeHours;
  }

  public void setIdleTimePercentage(String idleTimePercentage) {
    this.idleTimePercentage = idleTimePercentage;
  }

  public void setOperatingTimeHours(String operatingTimeHours) {
    this.operatingTimeHours = operatingTimeHours;
  }

  public void setWorkingTimeHours(String workingTimeHours) {
    this.workingTimeHours = workingTimeHours;
  }

  public void setWorkingTimePercentage(String workingTimePercentage) {
    this.workingTimePercentage = workingTimePercentage;
  }
}
