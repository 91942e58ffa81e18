/*
 * Maps a time reading through Gson: hours as text plus the Instant it was updated. Both fields are
 * null when their keys are absent. Turning the text into a number is left to the caller.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.time.Instant;

import com.google.gson.annotations.SerializedName;

@Keep
public class TelemetryTimeDto {

    @SerializedName("hours")
    private String hours = null;

    @SerializedName("updated")
    private Instant updated = null;

    /**
     * Get hours
     * @return hours
     **/
    @Nullable
    public String getHours() {
        return hours;
    }

    /**
     * Get updated
     * @return updated
     **/
    @Nullable
    public Instant getUpdated() {
        return updated;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setUpdated(Instant updated) {
        this.updated = updated;
    }
}
