/*
 * Turns the loading dialog destination's argument bundle into a typed holder.
 */
package navargs;

import android.os.Bundle;

/**
 * Arguments of the loading dialog destination: an optional message.
 */
public final class LoadingDialogArgs {
    public final String message;

    public LoadingDialogArgs(String message) {
        this.message = message;
    }

    public static LoadingDialogArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so bundled values unmarshal with the app's
        // classes.
        bundle.setClassLoader(LoadingDialogArgs.class.getClassLoader());
        // A missing "message" key gives a null message.
        return new LoadingDialogArgs(bundle.getString("message"));
    }

    public String getMessage() {
        return message;
    }
}
