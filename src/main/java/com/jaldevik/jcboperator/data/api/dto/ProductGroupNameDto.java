package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import w6.b_2;

/**
 * One localized name: a language paired with its value. Both default to empty.
 */
@Keep
public class ProductGroupNameDto {

    @b_2("language")
    public String language = "";

    @b_2("value")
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
