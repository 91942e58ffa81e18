/*
 * Maps four alert lists to and from JSON through Gson: health, operational, operator and safety,
 * each under its snake_case key. @Keep keeps shrinking from renaming or removing the class, which
 * the name-based reflective mapping relies on. Any list whose key is absent stays null, which is
 * why every getter is @Nullable.
 */
package com.jaldevik.jcboperator.data.api.dto;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class AssetAlertsDto {

    @SerializedName("health_alerts")
    private List<AlertDto> healthAlerts;

    @SerializedName("operational_alerts")
    private List<AlertDto> operationalAlerts;

    @SerializedName("operator_alerts")
    private List<AlertDto> operatorAlerts;

    @SerializedName("safety_alerts")
    private List<AlertDto> safetyAlerts;

    /**
     * Get healthAlerts
     * @return healthAlerts
     **/
    @Nullable
    public List<AlertDto> getHealthAlerts() {
        return healthAlerts;
    }

    /**
     * Get operationalAlerts
     * @return operationalAlerts
     **/
    @Nullable
    public List<AlertDto> getOperationalAlerts() {
        return operationalAlerts;
    }

    /**
     * Get operatorAlerts
     * @return operatorAlerts
     **/
    @Nullable
    public List<AlertDto> getOperatorAlerts() {
        return operatorAlerts;
    }

    /**
     * Get safetyAlerts
     * @return safetyAlerts
     **/
    @Nullable
    public List<AlertDto> getSafetyAlerts() {
        return safetyAlerts;
    }

    /**
     * Each setter stores the list reference it is given; no copy is made here, so later changes to
     * the caller's list show through.
     */
    public void setHealthAlerts(List<AlertDto> healthAlerts) {
        this.healthAlerts = healthAlerts;
    }

    public void setOperationalAlerts(List<AlertDto> operationalAlerts) {
        this.operationalAlerts = operationalAlerts;
    }

    public void setOperatorAlerts(List<AlertDto> operatorAlerts) {
        this.operatorAlerts = operatorAlerts;
    }

    public void setSafetyAlerts(List<AlertDto> safetyAlerts) {
        this.safetyAlerts = safetyAlerts;
    }
}
