/*
 * Local model of one machine: its identity, product group, make, model, serial, VIN and telemetry
 * values kept as strings. Its methods turn these into display values: an icon drawable id, rounded
 * fuel and hour figures, a make and model label, and a VIN-or-serial identifier. localId comes
 * from BaseEntity. Numeric text is parsed or formatted only when read, so fields may hold null or
 * unparsable text, and each method has its own fallback.
 */
package com.jaldevik.jcboperator.data.entities;

import android.content.Context;

import java.time.Instant;

import utils.FormatUtils;

public class Asset extends BaseEntity {

    public String assetId;
    public String productGroup;
    public String productGroupDescription;
    public String productGroupId;
    public String make;
    public String model;
    public String serial;
    public String vin;
    /**
     * Hours and fuel level are kept as text and are only parsed or formatted by the getters below.
     */
    public String hours;
    public String fleetId;
    public String fuelRemainingPercentage;
    public Instant fuelUsedUpdated;
    public Instant idleTimeUpdated;

    /**
     * Maps productGroup to a drawable name and looks it up in this app's package; for example
     * "480" gives jcb_icon_wls. An unknown code, or a name with no matching drawable, gives 0,
     * which Android treats as no resource.
     */
    public int getJcbIconResourceName(Context context) {
        String resourceName = null;

        try {
            // A switch on a null String throws NullPointerException. The empty catch turns that
            // into the same 0 result as an unknown code.
            switch (productGroup) {
                case "P60":
                    resourceName = "jcb_icon_lt9";
                    break;
                case "VIB":
                case "300":
                case "310":
                case "320":
                case "330":
                case "340":
                case "321":
                case "400":
                    resourceName = "jcb_icon_vmt";
                    break;
                case "290":
                case "406":
                case "500":
                case "540":
                case "545":
                    resourceName = "jcb_icon_thl";
                    break;
                case "130":
                case "140":
                    resourceName = "jcb_icon_fst";
                    break;
                case "850":
                case "800":
                case "801":
                case "820":
                case "830":
                case "840":
                    resourceName = "jcb_icon_mini_ex";
                    break;
                case "560":
                case "565":
                case "570":
                    resourceName = "jcb_icon_access_a";
                    break;
                case "100":
                case "150":
                case "160":
                case "200":
                case "210":
                case "890":
                    resourceName = "jcb_icon_bhl";
                    break;
                case "880":
                case "881":
                    resourceName = "jcb_icon_ssl";
                    break;
                case "480":
                case "600":
                    resourceName = "jcb_icon_wls";
                    break;
                case "900":
                    resourceName = "jcb_icon_js";
                    break;
                case "250":
                    resourceName = "jcb_icon_tlt";
                    break;
                case "P10":
                case "P20":
                case "P30":
                case "P40":
                case "P50":
                case "P70":
                case "P90":
                case "GEN":
                    resourceName = "jcb_icon_generator";
                    break;
                case "720":
                case "721":
                case "750":
                case "810":
                    resourceName = "jcb_icon_dmp";
                    break;
                case "660":
                case "700":
                    resourceName = "jcb_icon_rtfl";
                    break;
                case "950":
                case "895":
                    resourceName = "jcb_icon_jsw";
                    break;
                case "ENG":
                    resourceName = "jcb_icon_engine";
                    break;
            }
        } catch (NullPointerException e) {
        }

        return resourceName != null ?
                context.getResources().getIdentifier(
                        resourceName,
                        "drawable",
                        context.getPackageName()) :
                0;
    }

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public String getFuelRemainingPercentage() {
        return fuelRemainingPercentage;
    }

    public void setFuelRemainingPercentage(String fuelRemainingPercentage) {
        this.fuelRemainingPercentage = fuelRemainingPercentage;
    }

    /**
     * Formatting and null handling are left to FormatUtils.
     */
    public String getFuelRemainingTo0dp() {
        return FormatUtils.toZeroDecimalPlaces(fuelRemainingPercentage);
    }

    /**
     * Rounds to the nearest ten: "67.4" gives 6.74, then 7, then 70. "65" gives 6.5, which
     * Math.round rounds up to 7, so 70. Null or unparsable text returns 0, because fuelRemaining
     * is still 0 when parsing throws.
     */
    public int getFuelRemainingToNearest10() {
        double fuelRemaining = 0;

        try {
            fuelRemaining = Double.parseDouble(fuelRemainingPercentage);

            return (int) Math.round(fuelRemaining / 10) * 10;
        } catch (NumberFormatException | NullPointerException e) {
            return (int) fuelRemaining;
        }
    }

    public Instant getFuelUsedUpdated() {
        return fuelUsedUpdated;
    }

    public void setFuelUsedUpdated(Instant fuelUsedUpdated) {
        this.fuelUsedUpdated = fuelUsedUpdated;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getHoursTo0dp() {
        return FormatUtils.toZeroDecimalPlaces(hours);
    }

    /**
     * The entity id is assetId, which is separate from BaseEntity's localId.
     */
    public String getId() {
        return assetId;
    }

    public void setId(String id) {
        this.assetId = id;
    }

    public Instant getIdleTimeUpdated() {
        return idleTimeUpdated;
    }

    public void setIdleTimeUpdated(Instant idleTimeUpdated) {
        this.idleTimeUpdated = idleTimeUpdated;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    /**
     * The separator is added whatever the parts hold. Make null and model "X" gives " - X", and
     * both null give " - ".
     */
    public String getMakeModelString() {
        try {
            final String[] components = {make, model};
            StringBuilder sb = new StringBuilder(32);

            for (int i = 0; i < components.length; i++) {
                if (i > 0) {
                    sb.append(" - ");
                }
                if (components[i] != null) {
                    sb.append(components[i]);
                }
            }

            return sb.toString();

        } catch (Exception e) {
            return "";
        }
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }

    public String getProductGroupDescription() {
        return productGroupDescription;
    }

    public void setProductGroupDescription(String productGroupDescription) {
        this.productGroupDescription = productGroupDescription;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the trimmed VIN when it has any non-space characters. Otherwise it returns the
     * trimmed serial, or "" when both are null or blank. Example: vin "  " and serial " AB1 " give
     * "AB1".
     */
    public String getVinOrSerial() {
        if (vin == null || vin.trim().length() <= 0) {
            if (serial != null && serial.trim().length() > 0) {
                return serial.trim();
            } else {
                return "";
            }
        } else {
            return vin.trim();
        }
    }

}
