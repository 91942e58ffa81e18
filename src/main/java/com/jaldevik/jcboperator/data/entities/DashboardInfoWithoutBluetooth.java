package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.DashboardInfoDto;

import java.util.Date;

import utils.FormatUtils;

// Dashboard cell information built from the previous day's metrics and today's targets.
public class DashboardInfoWithoutBluetooth {

    // Asset's ID.
    public String id;

    // The asset's idle time percentage for the previous day.
    public String previousIdleTimePercentage;

    // The asset's target idle time percentage for today.
    public String targetIdleTimePercentage;

    // The asset's fuel used for the previous day.
    public String previousFuelUsedLitres;

    // The asset's target fuel used for today.
    public String targetFuelUsedLitres;

    // The time at which the above information was received.
    public Date timeReceived;

    /**
     * Holds no values for today, only yesterday's figures and today's targets. timeReceived is
     * stamped here, and the setters never refresh it.
     */
    public DashboardInfoWithoutBluetooth(String id, String previousIdleTimePercentage,
                                         String targetIdleTimePercentage, String previousFuelUsedLitres,
                                         String targetFuelUsedLitres) {
        this.id = id;
        this.previousIdleTimePercentage = previousIdleTimePercentage;
        this.targetIdleTimePercentage = targetIdleTimePercentage;
        this.previousFuelUsedLitres = previousFuelUsedLitres;
        this.targetFuelUsedLitres = targetFuelUsedLitres;

        // Save the time the data was received.
        this.timeReceived = FormatUtils.nowUtc();
    }

    /**
     * Throws NullPointerException if either metrics object is null, even though only targets are
     * read from today's metrics. Previous values come from yesterday's metrics, targets from
     * today's.
     */
    public static DashboardInfoWithoutBluetooth fromDto(DashboardInfoDto dto) {
        return new DashboardInfoWithoutBluetooth(
              dto.getAssetId(),
              dto.getMetricsYesterday().getIdleTimePercentage(),
              dto.getMetricsToday().getTargetIdleTimePercentage(),
              dto.getMetricsYesterday().getFuelUsedLitres(),
              dto.getMetricsToday().getTargetFuelUsageLitres()
        );
    }

    // Get the asset's ID for which the information belongs to.
    public String getId() {
        return this.id;
    }

    // Get the amount of fuel used by the asset previously.
    public String getPreviousFuelUsedLitres() {
        return previousFuelUsedLitres;
    }

    // Gets the asset's idle time percentage for the previous day.
    public String getPreviousIdleTimePercentage() {
        return previousIdleTimePercentage;
    }

    // Gets the assets target fuel used for today.
    public String getTargetFuelUsedLitres() {
        // Returned raw, with no rounding, unlike DashboardInfo.getTargetFuelUsedTo0dp.
        return targetFuelUsedLitres;
    }

    // Gets the assets target idle time percentage for today.
    public String getTargetIdleTimePercentage() {
        return targetIdleTimePercentage;
    }

    // Get the time that this information was received.
    public Date getTimeReceived() {
        return timeReceived;
    }

    // Set the asset's ID for which the information belongs to.
    public void setId(String id) {
        this.id = id;
    }

    public void setPreviousFuelUsedLitres(String previousFuelUsedLitres) {
        this.previousFuelUsedLitres = previousFuelUsedLitres;
    }

    public void setPreviousIdleTimePercentage(String previousIdleTimePercentage) {
        this.previousIdleTimePercentage = previousIdleTimePercentage;
    }

    public void setTargetFuelUsedLitres(String targetFuelUsedLitres) {
        this.targetFuelUsedLitres = targetFuelUsedLitres;
    }

    public void setTargetIdleTimePercentage(String targetIdleTimePercentage) {
        this.targetIdleTimePercentage = targetIdleTimePercentage;
    }

    // Set the time that this information was received.
    public void setTimeReceived(Date timeReceived) {
        this.timeReceived = timeReceived;
    }
}
