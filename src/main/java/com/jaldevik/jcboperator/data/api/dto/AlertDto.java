package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;

/**
 * One alert of an asset, as assets/{id}/alerts lists it under each alert kind. The type is the
 * name of an AlertType constant.
 */
@Keep
public class AlertDto {

    @SerializedName("id")
    public String id;

    @SerializedName("description")
    public String description;

    @SerializedName("dtc")
    public String dtc;

    @SerializedName("timestamp")
    public Instant timestamp;

    @SerializedName("type")
    public String type;
}
