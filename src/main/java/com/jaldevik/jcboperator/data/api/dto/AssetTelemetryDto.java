/*
 * Maps one asset's telemetry snapshot through Gson: its id plus nested readings for operating
 * time, idle time, fuel remaining and fuel used. Both time readings share TelemetryTimeDto, fuel
 * used is a TelemetryLitresDto, and fuel remaining is a TelemetryPercentageDto. The time and
 * litres types each carry their own updated Instant. The fields are public and also have getters
 * and setters, so either path reads and writes the same state.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetTelemetryDto {

    /**
     * The JSON key is asset_id even though the field is named id.
     */
    @SerializedName("asset_id")
    public String id = null;

    /**
     * Each nested reading stays null when its key is missing from the response.
     */
    @SerializedName("operating_time")
    public TelemetryTimeDto operatingTime = null;

    @SerializedName("fuel_remaining")
    public TelemetryPercentageDto fuelRemaining = null;

    @SerializedName("idle_time")
    public TelemetryTimeDto idleTime = null;

    @SerializedName("fuel_used")
    public TelemetryLitresDto fuelUsed = null;

    /**
     * Get fuelRemaining
     * @return fuelRemaining
     **/
    @Nullable
    public TelemetryPercentageDto getFuelRemaining() {
        return fuelRemaining;
    }

    /**
     * Get fuelUsed
     * @return fuelUsed
     **/
    @Nullable
    public TelemetryLitresDto getFuelUsed() {
        return fuelUsed;
    }

    /**
     * Get id
     * @return id
     **/
    @Nullable
    public String getId() {
        return id;
    }

    /**
     * Get idleTime
     * @return idleTime
     **/
    @Nullable
    public TelemetryTimeDto getIdleTime() {
        return idleTime;
    }

    /**
     * Get operatingTime
     * @return operatingTime
     **/
    @Nullable
    public TelemetryTimeDto getOperatingTime() {
        return operatingTime;
    }

    public void setFuelRemaining(TelemetryPercentageDto fuelRemaining) {
        this.fuelRemaining = fuelRemaining;
    }

    public void setFuelUsed(TelemetryLitresDto fuelUsed) {
        this.fuelUsed = fuelUsed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdleTime(TelemetryTimeDto idleTime) {
        this.idleTime = idleTime;
    }

    public void setOperatingTime(TelemetryTimeDto operatingTime) {
        this.operatingTime = operatingTime;
    }
}
