/*
 * Maps two asset metrics through Gson: fuel used per hour in litres and idle time as a percentage.
 * The fields are boxed Floats that start as null, so a missing key stays distinguishable from a
 * reading of zero.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetMetricsDto {

    @SerializedName("fuel_used_per_hour_in_litres")
    private Float fuelUsedPerHour = null;

    @SerializedName("time_idle_in_percentage")
    private Float timeIdlePercentage = null;

    /**
     * Get fuelUsedPerHour
     * @return fuelUsedPerHour
     **/
    @Nullable
    public Float getFuelUsedPerHour() {
        return fuelUsedPerHour;
    }

    /**
     * Get timeIdlePercentage
     * @return timeIdlePercentage
     **/
    @Nullable
    public Float getTimeIdlePercentage() {
        return timeIdlePercentage;
    }

    public void setFuelUsedPerHour(Float fuelUsedPerHour) {
        this.fuelUsedPerHour = fuelUsedPerHour;
    }

    public void setTimeIdlePercentage(Float timeIdlePercentage) {
        this.timeIdlePercentage = timeIdlePercentage;
    }
}
