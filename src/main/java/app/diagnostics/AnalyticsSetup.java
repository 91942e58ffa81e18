package app.diagnostics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaldevik.jcboperator.R;

public class AnalyticsSetup {

    /**
     * Building this obtains the FirebaseAnalytics instance for the given context.
     */
    public AnalyticsSetup(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        boolean enabled = context.getResources().getBoolean(R.bool.firebase_analytics_enabled);
    }
}
