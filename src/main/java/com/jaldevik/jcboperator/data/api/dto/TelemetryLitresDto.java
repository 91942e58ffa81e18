/*
 * Maps a fuel reading through Gson: litres as text plus the Instant it was updated. Both fields
 * are null when their keys are absent. Turning the text into a number is left to the caller.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.time.Instant;

import com.google.gson.annotations.SerializedName;

@Keep
public class TelemetryLitresDto {

    @SerializedName("litres")
    private String litres = null;

    @SerializedName("updated")
    private Instant updated = null;

    /**
     * Get litres
     * @return litres
     **/
    @Nullable
    public String getLitres() {
        return litres;
    }

    /**
     * Get updated
     * @return updated
     **/
    @Nullable
    public Instant getUpdated() {
        return updated;
    }

    public void setLitres(String litres) {
        this.litres = litres;
    }

    public void setUpdated(Instant updated) {
        this.updated = updated;
    }
}
