package com.jaldevik.jcboperator.data.entities;

import java.util.Date;

import utils.FormatUtils;

// Latest available bluetooth information for each asset's dashboard cell.
public class DashboardInfoBluetooth {

    // Asset's ID.
    public String id;

    // The asset's idle time percentage for today.
    public String idleTimePercentage;

    // The asset's fuel used by the asset today.
    public String fuelUsedLitres;

    // The time at which the above information was received.
    public Date timeReceived;

    /**
     * Holds only today's live values: there are no previous or target figures, so no differences
     * can be worked out from this class. timeReceived is stamped here, and the setters never
     * refresh it.
     */
    public DashboardInfoBluetooth(String id, String idleTimePercentage, String fuelUsedLitres) {
        this.id = id;
        this.idleTimePercentage = idleTimePercentage;
        this.fuelUsedLitres = fuelUsedLitres;

        // Save the time the data was received.
        this.timeReceived = FormatUtils.nowUtc();
    }

    /**
     * Returned as received, unrounded and unparsed.
     */
    public String getFuelUsedLitres() {
        return fuelUsedLitres;
    }

    // Get the asset's ID for which the information belongs to.
    public String getId() {
        return this.id;
    }

    // Gets the asset's idle time percentage for today.
    public String getIdleTimePercentage() {
        return idleTimePercentage;
    }

    // Get the time that this information was received.
    public Date getTimeReceived() {
        return timeReceived;
    }

    public void setFuelUsedLitres(String fuelUsedLitres) {
        this.fuelUsedLitres = fuelUsedLitres;
    }

    // Set the asset's ID for which the information belongs to.
    public void setId(String id) {
        this.id = id;
    }

    public void setIdleTimePercentage(String idleTimePercentage) {
        this.idleTimePercentage = idleTimePercentage;
    }

    // Set the time that this information was received.
    public void setTimeReceived(Date timeReceived) {
        this.timeReceived = timeReceived;
    }
}
