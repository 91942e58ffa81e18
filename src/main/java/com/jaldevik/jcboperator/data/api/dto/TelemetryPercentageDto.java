package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;

/**
 * A percentage as text, with the instant it was updated. Both are null until set.
 */
@Keep
public class TelemetryPercentageDto {

    @SerializedName("percent")
    private String percent = null;

    @SerializedName("updated")
    private Instant updated = null;

    @Nullable
    public String getPercent() {
        return percent;
    }

    @Nullable
    public Instant getUpdated() {
        return updated;
    }
}
