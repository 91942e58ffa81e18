package com.jaldevik.jcboperator.data.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Both metrics objects are dereferenced by DashboardInfo.fromDto and
 * DashboardInfoWithoutBluetooth.fromDto, so each must be set before either factory is called.
 */
public class DashboardInfoDto {

    // JSON from the API has an "asset id" property.
    @SerializedName("asset_id")
    public String assetId;

    // JSON from the API has a "metrics today" property.
    @SerializedName("metrics_today")
    public DashboardMetrics metricsToday;

    // JSON from the API has a "metrics yesterday" property.
    @SerializedName("metrics_yesterday")
    public DashboardMetrics metricsYesterday;

    public String getAssetId() {
        return assetId;
    }

    public DashboardMetrics getMetricsToday() {
        return metricsToday;
    }

    public DashboardMetrics getMetricsYesterday() {
        return metricsYesterday;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setMetricsToday(DashboardMetrics metricsToday) {
        this.metricsToday = metricsToday;
    }

    public void setMetricsYesterday(DashboardMetrics metricsYesterday) {
        this.metricsYesterday = metricsYesterday;
    }
}
