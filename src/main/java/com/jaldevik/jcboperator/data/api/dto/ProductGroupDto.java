/*
 * Maps a product group through Gson: id, parent id, localized names, SVG and PNG image URLs, and
 * created and modified timestamps kept as strings. Only getters are offered, so values come from
 * parsing or direct field writes. The id, parent id and both URLs default to empty strings, while
 * names and timestamps default to null. A key absent from the JSON leaves that default in place.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class ProductGroupDto {

    @SerializedName("id")
    public String id = "";

    /**
     * Each entry pairs a language with the name text in that language; see ProductGroupNameDto.
     */
    @SerializedName("names")
    public List<ProductGroupNameDto> names = null;

    /**
     * Reads as an empty string, not null, when parent_id is missing.
     */
    @SerializedName("parent_id")
    public String parentId = "";

    @SerializedName("image_url_svg")
    public String imageUrlSvg = "";

    @SerializedName("image_url_png")
    public String imageUrlPng = "";

    @SerializedName("modified")
    public String modified = null;

    @SerializedName("created")
    public String created = null;

    /**
     * Get created
     * @return created
     **/
    @Nullable
    public String getCreated() {
        return created;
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
     * Get imageUrlPng
     * @return imageUrlPng
     **/
    @Nullable
    public String getImageUrlPng() {
        return imageUrlPng;
    }

    /**
     * Get imageUrlSvg
     * @return imageUrlSvg
     **/
    @Nullable
    public String getImageUrlSvg() {
        return imageUrlSvg;
    }

    /**
     * Get modified
     * @return modified
     **/
    @Nullable
    public String getModified() {
        return modified;
    }

    /**
     * Get names
     * @return names
     **/
    @Nullable
    public List<ProductGroupNameDto> getNames() {
        return names;
    }

    /**
     * Get parentId
     * @return parentId
     **/
    @Nullable
    public String getParentId() {
        return parentId;
    }
}
