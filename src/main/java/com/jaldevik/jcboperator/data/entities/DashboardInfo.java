package com.jaldevik.jcboperator.data.entities;

import com.jaldevik.jcboperator.data.api.dto.DashboardInfoDto;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import utils.FormatUtils;

// Latest available information for each dashboard cell.
public class DashboardInfo {

    // Asset's ID.
    public String id;

    // The asset's idle time percentage for today.
    public String idleTimePercentage;

    // The asset's idle time percentage for yesterday.
    public String previousIdleTimePercentage;

    // The asset's target idle time percentage for today.
    public String targetIdleTimePercentage;

    // The asset's fuel used for today.
    public String fuelUsedLitres;

    // The asset's fuel used for yesterday.
    public String previousFuelUsedLitres;

    // The asset's target fuel used for today.
    public String targetFuelUsedLitres;

    // The time at which the above information was received.
    public Date timeReceived;

    /**
     * Values are kept as the strings received and are parsed only by the getters, so malformed
     * text is stored here and later comes out as null or as whatever the formatters return.
     * timeReceived is stamped here, not taken from the payload.
     */
    public DashboardInfo(String id, String idleTimePercentage, String previousIdleTimePercentage, String targetIdleTimePercentage, String fuelUsedLitres, String previousFuelUsedLitres, String targetFuelUsedLitres) {
        this.id = id;
        this.idleTimePercentage = idleTimePercentage;
        this.previousIdleTimePercentage = previousIdleTimePercentage;
        this.targetIdleTimePercentage = targetIdleTimePercentage;
        this.fuelUsedLitres = fuelUsedLitres;
        this.previousFuelUsedLitres = previousFuelUsedLitres;
        this.targetFuelUsedLitres = targetFuelUsedLitres;

        // Save the time the data was received.
        this.timeReceived = FormatUtils.nowUtc();
    }

    /**
     * Throws NullPointerException if either metrics object is null. Current values and targets
     * come from today's metrics, previous values from yesterday's.
     */
    public static DashboardInfo fromDto(DashboardInfoDto dto) {
        return new DashboardInfo(
                dto.getAssetId(),
                dto.getMetricsToday().getIdleTimePercentage(),
                dto.getMetricsYesterday().getIdleTimePercentage(),
                dto.getMetricsToday().getTargetIdleTimePercentage(),
                dto.getMetricsToday().getFuelUsedLitres(),
                dto.getMetricsYesterday().getFuelUsedLitres(),
                dto.getMetricsToday().getTargetFuelUsageLitres()
        );
    }

    /**
     * Returns the hour and minute of timeReceived on a 24-hour clock, e.g. "14:05". Throws if
     * timeReceived has been set to null.
     */
    public String getFormattedTime(){
        // Construct the format.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // A new SimpleDateFormat is built on every call because instances are not thread-safe and
        // cannot be shared.
        sdf.setTimeZone(TimeZone.getDefault());

        // Format and return the time.
        return sdf.format(this.timeReceived);
    }

    // Gets the difference between the amount of fuel used yesterday and today, expressed as a percentage.
    public String getFuelUsedDifferenceFromPrevious() {
        String resultString;

        // Attempt to convert fuel used and previous fuel used values to double.
        try {
            // parseDouble throws NullPointerException on a null string and NumberFormatException
            // on malformed text; both are caught below and give null.
            double fuelUsedDouble = Double.parseDouble(fuelUsedLitres);
            double previousFuelUsedDouble = Double.parseDouble(previousFuelUsedLitres);

            // Make the calculation.
            double result = ((fuelUsedDouble / previousFuelUsedDouble) - 1) * 100;

            // Cap the value at 9999.
            if (result > 9999) {
                // Only an upper cap is applied: when both values are non-negative the result
                // cannot fall below -100.
                result = 9999;
            }

            // Format the number as fuel to 0 d.p. and store the string.
            resultString = FormatUtils.toZeroDecimalPlaces(Double.toString(result));
        }
        // One or both of the fuel used values is invalid, return invalid.
        catch (NumberFormatException | NullPointerException e) {
            return null;
        }

        // Attempt to convert the result to double before rounding it.
        try {
            // Format the number according to the pattern.
            DecimalFormat df = new DecimalFormat("+#;-#");
            // "+#;-#" adds an explicit sign and drops the fraction with half-even rounding: "20"
            // becomes "+20", "2.5" becomes "+2" and "-17" stays "-17". formatFuel must return
            // plain numeric text, or this parse fails and null is returned.
            resultString = df.format(Double.parseDouble(resultString));
        }
        // The value is invalid, return invalid.
        catch (NumberFormatException | NullPointerException e) {
            return null;
        }


        // Return the string.
        return resultString;
    }

    // Gets the amount of fuel used today.
    public String getFuelUsedLitres() {
        return fuelUsedLitres;
    }

    public String getFuelUsedTo0dp() {
        return FormatUtils.toZeroDecimalPlaces(fuelUsedLitres);
    }

    // Get the asset's ID for which the information belongs to.
    public String getId() {
        return this.id;
    }

    /**
     * Signed difference in percentage points between today and yesterday. A parse failure does not
     * return early: resultString stays null and is still passed to formatIdleTime, and null is
     * returned only if the final parse fails.
     */
    public String getIdleTimeDifferenceFromPrevious() {
        double previousDouble;
        String resultString = null;

        // Attempt to convert the idle-time and previous-idle-time values to double.
        try {
            previousDouble = Double.parseDouble(previousIdleTimePercentage);
            // With 35 today and 28 yesterday this stores "7.0", which later becomes "+7".
            resultString = Double.toString(Double.parseDouble(idleTimePercentage) - previousDouble);
        }
        // One or both of the idle-time values is invalid, the difference stays unset.
        catch (NumberFormatException | NullPointerException e) {
        }

        // Format as a percentage to 0 d.p. and store the string.
        resultString = FormatUtils.toZeroDecimalPlaces(resultString);

        // Attempt to convert the resultString to double before rounding it.
        try {
            // Format the number according to the pattern.
            DecimalFormat df = new DecimalFormat("+#;-#");
            resultString = df.format(Double.parseDouble(resultString));
        }
        // The value is invalid, return invalid.
        catch (NumberFormatException | NullPointerException e) {
            return null;
        }


        // Return the resultString.
        return resultString;
    }

    /**
     * Today's idle time minus the target, e.g. 35 - 40 gives "-5.0". The result only goes through
     * formatIdleTime, so a positive value gets no "+" sign, unlike
     * getIdleTimeDifferenceFromPrevious. On a parse failure formatIdleTime receives null.
     */
    public String getIdleTimeDifferenceFromTarget() {
        double targetDouble;
        String resultString = null;

        // Attempt to convert the idle-time and target-idle-time values to double.
        try {
            targetDouble = Double.parseDouble(targetIdleTimePercentage);
            resultString = Double.toString(Double.parseDouble(idleTimePercentage) - targetDouble);
        }
        // One or both of the idle-time values is invalid, the difference stays unset.
        catch (NumberFormatException | NullPointerException e) {
        }

        // Return the result, rounded and formatted to 0 d.p.
        return FormatUtils.toZeroDecimalPlaces(resultString);
    }

    // Gets the asset's idle time percentage for today.
    public String getIdleTimePercentage() {
        return idleTimePercentage;
    }

    public String getIdleTimeTo0dp() {
        return FormatUtils.toZeroDecimalPlaces(idleTimePercentage);
    }

    // Get the amount of fuel used previously.
    public String getPreviousFuelUsedLitres() {
        return previousFuelUsedLitres;
    }

    // Gets the asset's idle time percentage for the previous day.
    public String getPreviousIdleTimePercentage() {
        return previousIdleTimePercentage;
    }

    public String getTargetFuelUsedLitres() {
        return targetFuelUsedLitres;
    }

    public String getTargetFuelUsedTo0dp() {
        return FormatUtils.toZeroDecimalPlaces(targetFuelUsedLitres);
    }

    // Gets the assets target idle time percentage for today.
    public String getTargetIdleTimePercentage() {
        return targetIdleTimePercentage;
    }

    public String getTargetIdleTimeTo0dp() {
        return FormatUtils.toZeroDecimalPlaces(targetIdleTimePercentage);
    }

    // Get the time that this information was received.
    public Date getTimeReceived() {
        return timeReceived;
    }

    /**
     * None of the setters refresh timeReceived; only the constructor stamps it.
     */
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

    public void setPreviousFuelUsedLitres(String previousFuelUsedLitres) {
        this.previousFuelUsedLitres = previousFuelUsedLitres;
    }

    public void setPreviousIdleTimePercentage(String previousIdleTimePercentage) {
        this.previousIdleTimePercentage = previousIdleTimePercentage;
    }

    public void setTargetFuelUsedLitres(String targetFuelUsedLitres) {
        this.targetFuelUsedLitres = targetFuelUsedLitres;
    }

    public void setTargetIdleTimePercentage(String targetIdleTimePercentage) {
        this.targetIdleTimePercentage = targetIdleTimePercentage;
    }

    // Set the time that this information was received.
    public void setTimeReceived(Date timeReceived) {
        this.timeReceived = timeReceived;
    }
}
