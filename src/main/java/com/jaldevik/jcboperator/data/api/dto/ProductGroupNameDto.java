/*
 * Maps a language and the name text in that language; both default to empty strings when their
 * keys are missing.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@Keep
public class ProductGroupNameDto {

    @SerializedName("language")
    public String language = "";

    @SerializedName("value")
    public String value = "";

    /**
     * Get language
     * @return language
     **/
    @Nullable
    public String getLanguage() {
        return language;
    }

    /**
     * Get value
     * @return value
     **/
    @Nullable
    public String getValue() {
        return value;
    }
}
