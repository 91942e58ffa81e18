/*
 * Holds one diagnostic trouble code record that Gson fills from the JSON keys named in the
 * annotations, with a nested enum that turns the JSON strings "health" and "dpf" into drawable
 * resources for display. The public fields are also reachable through getters and setters, and the
 * constructor lets a record be built directly without Gson.
 */
package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.R;

import com.google.gson.annotations.SerializedName;

public class DashboardNotification {

    // DtcCode from DTC data.
    @SerializedName("DtcCode")
    public long dtcCode;

    // Error code from DTC data.
    @SerializedName("ErrorCode")
    public String errorCode;

    // Short description of the machine error from DTC data.
    @SerializedName("ShortDescription")
    public String shortDescription;

    // Description of the machine error from DTC data.
    @SerializedName("Description")
    public String description;

    // ID of link to video from DTC data.
    @SerializedName("Video")
    public String videoId;

    // The icon tied to the error code.
    public enum Icon {
        @SerializedName("health") HEALTH(R.drawable.ic_health),
        @SerializedName("dpf") DPF(R.drawable.ic_dpf);

        /**
         * Drawable resource id fixed per constant when the enum is initialised.
         */
        private final int iconRes;

        Icon(int iconRes) {
            this.iconRes = iconRes;
        }

        /**
         * Returns the R.drawable id to show for this notification type, for example
         * R.drawable.ic_dpf for DPF.
         */
        public int getIconRes() {
            return iconRes;
        }
    }

    /**
     * Filled from the JSON key "Icon"; stays null when the key is absent.
     */
    @SerializedName("Icon")
    public Icon icon;

    /**
     * Assigns all six fields exactly as passed, with no checks, so null strings or a null icon are
     * kept.
     */
    public DashboardNotification(long dtcCode, String errorCode, String shortDescription, String description, String videoId, Icon icon) {
        this.dtcCode = dtcCode;
        this.errorCode = errorCode;
        this.shortDescription = shortDescription;
        this.description = description;
        this.videoId = videoId;
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public long getDtcCode() {
        return dtcCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDtcCode(long dtcCode) {
        this.dtcCode = dtcCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    /**
     * Setters overwrite the stored value without validation.
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
