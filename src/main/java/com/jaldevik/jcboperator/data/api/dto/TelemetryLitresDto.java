package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import j$.time.Instant;

import w6.b_2;

/**
 * A litre amount as text, with the instant it was updated. Both are null until set.
 */
@Keep
public class TelemetryLitresDto {

    @b_2("litres")
    private String litres = null;

    @b_2("updated")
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
