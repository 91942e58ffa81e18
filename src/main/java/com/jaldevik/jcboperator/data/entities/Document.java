/*
 * Holds a document record whose id, category, modified, size, title and url map to JSON keys
 * through Gson. assetId ties the document to an asset, lastUpdatedUtc holds a Long time value and
 * hasPdfDownloaded a download flag. isWebPage decides the kind of document from the id alone.
 */
package com.jaldevik.jcboperator.data.entities;

import com.google.gson.annotations.SerializedName;

/**
 * lastUpdatedUtc, hasPdfDownloaded and assetId carry no SerializedName annotation, unlike the other fields.
 */
public class Document extends BaseEntity {
    @SerializedName("id")
    public String id;

    @SerializedName("category")
    public String category;

    /**
     * Without an annotation, Gson matches this and the other two unannotated fields by their Java
     * field names. Being a boxed Long, it stays null until set, whereas the primitive
     * hasPdfDownloaded defaults to false.
     */
    public Long lastUpdatedUtc;
    public boolean hasPdfDownloaded;

    @SerializedName("modified")
    public String modified;

    @SerializedName("size")
    public String size;

    @SerializedName("title")
    public String title;

    @SerializedName("url")
    public String url;

    public String assetId;

    /// Getters ///

    public String getAssetId() {
        return assetId;
    }

    public String getCategory() {
        return category;
    }

    public String getId() {
        return id;
    }

    public Long getLastUpdatedUtc() {
        return lastUpdatedUtc;
    }

    public String getModified() {
        return modified;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasPdfDownloaded() {
        return hasPdfDownloaded;
    }

    /**
     * Any document whose id is null counts as a web page, whatever its url or category; setting an
     * id changes the answer.
     */
    public boolean isWebPage() {
        return id == null;
    }

    /// Setters ///

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHasPdfDownloaded(boolean hasPdfDownloaded) {
        this.hasPdfDownloaded = hasPdfDownloaded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedUtc(Long lastUpdatedUtc) {
        this.lastUpdatedUtc = lastUpdatedUtc;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
