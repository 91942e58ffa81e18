/*
 * Holds a product group name as a language and value pair, mapped to JSON by Gson and built from
 * API DTOs.
 */
package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.ProductGroupNameDto;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductGroupName {
    @SerializedName("language")
    public String language;

    @SerializedName("value")
    public String value;

    /**
     * Both fields start as empty strings rather than null, but the DTO conversion then copies
     * whatever the DTO holds, null included.
     */
    public ProductGroupName() {
        language = "";
        value = "";
    }

    /**
     * Converts each DTO in order into a new ProductGroupName, keeping list order; an empty list
     * gives an empty list.
     */
    public static List<ProductGroupName> newInstanceFromProductGroupNameDto(
        List<ProductGroupNameDto> productGroupNameDtos
    ) {
        List<ProductGroupName> productGroupNames = new ArrayList<>();
        for (ProductGroupNameDto dto : productGroupNameDtos) {
            ProductGroupName productGroupName = new ProductGroupName();
            productGroupName.setLanguage(dto.getLanguage());
            productGroupName.setValue(dto.getValue());
            productGroupNames.add(productGroupName);
        }
        return productGroupNames;
    }

    /// Getters ///

    public String getLanguage() {
        return language;
    }

    public String getValue() {
        return value;
    }

    /// Setters ///

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
