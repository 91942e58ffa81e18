/*
 * Click listener that finishes the activity it holds when its view is clicked, wrapping the finish
 * call in the Callback enter and exit hooks.
 */
package app.preview;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.google.android.gms.appinvite.PreviewActivity;

/**
 * Closes the {@link PreviewActivity} when clicked.
 */
public final class FinishOnClickListener implements View.OnClickListener {

    public final PreviewActivity activity;

    public FinishOnClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            activity.finish();
        } finally {
            // The exit hook sits in finally, so it pairs with the enter hook even if finish
            // throws.
            Callback.onClick_EXIT();
        }
    }
}
