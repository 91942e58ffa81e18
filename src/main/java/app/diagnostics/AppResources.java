package app.diagnostics;

import android.content.Context;

/** The application's resources, bound once in AppComponent. */
public final class AppResources {
    public final Context context;

    public AppResources(Context context) {
        this.context = context;
    }
}
