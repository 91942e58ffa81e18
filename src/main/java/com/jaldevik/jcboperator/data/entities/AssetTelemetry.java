/*
 * Latest telemetry for one asset: hours, fuel level, and when fuel use and idle time were last
 * updated. fromDto always copies the id, then copies each nested DTO section only if it is
 * present. A missing section leaves its field null instead of throwing.
 */
package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.AssetTelemetryDto;

import java.time.Instant;

public class AssetTelemetry extends BaseEntity {

    public String assetId;
    public String hours;
    public String fuelRemainingPercentage;
    public Instant fuelUsedUpdated;
    public Instant idleTimeUpdated;

    /**
     * Each call makes a new instance, so BaseEntity gives the result a new random localId.
     */
    public static AssetTelemetry fromDto(AssetTelemetryDto dto) {
        AssetTelemetry result = new AssetTelemetry();
        result.setId(dto.getId());
        if (dto.getOperatingTime() != null) {
            result.setHours(dto.getOperatingTime().getHours());
        }
        if (dto.getFuelRemaining() != null) {
            result.setFuelRemainingPercentage(dto.getFuelRemaining().getPercent());
        }
        if (dto.getFuelUsed() != null) {
            result.setFuelUsedUpdated(dto.getFuelUsed().getUpdated());
        }
        if (dto.getIdleTime() != null) {
            result.setIdleTimeUpdated(dto.getIdleTime().getUpdated());
        }

        return result;
    }

    public String getFuelRemainingPercentage() {
        return fuelRemainingPercentage;
    }

    public void setFuelRemainingPercentage(String fuelRemainingPercentage) {
        this.fuelRemainingPercentage = fuelRemainingPercentage;
    }

    public Instant getFuelUsedUpdated() {
        return fuelUsedUpdated;
    }

    public void setFuelUsedUpdated(Instant fuelUsedUpdated) {
        this.fuelUsedUpdated = fuelUsedUpdated;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getId() {
        return assetId;
    }

    public void setId(String id) {
        this.assetId = id;
    }

    public Instant getIdleTimeUpdated() {
        return idleTimeUpdated;
    }

    public void setIdleTimeUpdated(Instant idleTimeUpdated) {
        this.idleTimeUpdated = idleTimeUpdated;
    }
}
