package app.diagnostics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaldevik.jcboperator.R;

public class AnalyticsSetup {

    /**
     * Building this obtains the FirebaseAnalytics instance for the given context and turns its
     * collection on or off as R.bool.firebase_analytics_enabled says.
     */
    public AnalyticsSetup(Context context) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        boolean enabled = context.getResources().getBoolean(R.bool.firebase_analytics_enabled);
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
    }
}
