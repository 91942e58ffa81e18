/*
 * Fuel used per hour and idle-time percentage for one asset, over a date range and a MetricsRange.
 * fromDto takes the two metric values from an AssetMetricsDto and the asset id, range and dates
 * from its caller. The metrics are Float rather than float, so either one can be null. Unlike the
 * other entities here, it does not extend BaseEntity and has no localId.
 */
package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.AssetMetricsDto;

import java.time.LocalDate;

public class AssetMetrics {
    public String assetId;
    public MetricsRange metricsRange;

    public Float idleTimePercentage;
    public Float fuelUsedPerHour;

    public LocalDate dateFrom;
    public LocalDate dateTo;

    public AssetMetrics(String assetId, MetricsRange metricsRange, Float fuelUsedPerHour, Float idleTimePercentage, LocalDate dateFrom, LocalDate dateTo) {
        this.assetId = assetId;
        this.metricsRange = metricsRange;
        this.fuelUsedPerHour = fuelUsedPerHour;
        this.idleTimePercentage = idleTimePercentage;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * The constructor takes fuel per hour before idle percentage, and fromDto passes them in that
     * order.
     */
    public static AssetMetrics fromDto(AssetMetricsDto dto, String assetId, MetricsRange metricsRange, LocalDate dateFrom, LocalDate dateTo) {
        return new AssetMetrics(assetId, metricsRange, dto.getFuelUsedPerHour(), dto.getTimeIdlePercentage(), dateFrom, dateTo);
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public MetricsRange getMetricsRange() {
        return metricsRange;
    }

    public void setMetricsRange(MetricsRange metricsRange) {
        this.metricsRange = metricsRange;
    }

    public Float getIdleTimePercentage() {
        return idleTimePercentage;
    }

    public void setIdleTimePercentage(Float idleTimePercentage) {
        this.idleTimePercentage = idleTimePercentage;
    }

    public Float getFuelUsedPerHour() {
        return fuelUsedPerHour;
    }

    public void setFuelUsedPerHour(Float fuelUsedPerHour) {
        this.fuelUsedPerHour = fuelUsedPerHour;
    }

    public LocalDate getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(LocalDate dateFrom) {
        this.dateFrom = dateFrom;
    }

    public LocalDate getDateTo() {
        return dateTo;
    }

    public void setDateTo(LocalDate dateTo) {
        this.dateTo = dateTo;
    }
}
