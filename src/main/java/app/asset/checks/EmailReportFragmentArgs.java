package app.asset.checks;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Arguments of the email report screen (and of the save check screen, which shares its key),
 * read from a {@link Bundle}: the local id of the check, required.
 */
public class EmailReportFragmentArgs {
    public final HashMap values = new HashMap();

    public static EmailReportFragmentArgs fromBundle(Bundle bundle) {
        EmailReportFragmentArgs args = new EmailReportFragmentArgs();
        bundle.setClassLoader(EmailReportFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("checkLocalId")) {
            throw new IllegalArgumentException("Required argument \"checkLocalId\" is missing and does not have an android:defaultValue");
        }
        String checkLocalId = bundle.getString("checkLocalId");
        if (checkLocalId == null) {
            throw new IllegalArgumentException("Argument \"checkLocalId\" is marked as non-null but was passed a null value.");
        }
        args.values.put("checkLocalId", checkLocalId);
        return args;
    }

    public String getCheckLocalId() {
        return (String) this.values.get("checkLocalId");
    }
}
