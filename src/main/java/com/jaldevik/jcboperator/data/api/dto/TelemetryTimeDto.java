package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import j$.time.Instant;

import w6.b_2;

/**
 * Hours as text, with the instant they were updated. Both are null when absent.
 */
@Keep
public class TelemetryTimeDto {

    @b_2("hours")
    private String hours = null;

    @b_2("updated")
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
