package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

import w6.b_2;

/**
 * The strings default to empty, while names, modified and created default to null. There are no
 * setters.
 */
@Keep
public class ProductGroupDto {

    /**
     * Fields are public and can be set to null, so the getters may still return null.
     */
    @b_2("id")
    public String id = "";

    @b_2("names")
    public List<ProductGroupNameDto> names = null;

    @b_2("parent_id")
    public String parentId = "";

    @b_2("image_url_svg")
    public String imageUrlSvg = "";

    @b_2("image_url_png")
    public String imageUrlPng = "";

    @b_2("modified")
    public String modified = null;

    @b_2("created")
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
