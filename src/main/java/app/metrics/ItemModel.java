package app.metrics;

import android.view.View;

/** The dashboard settings screen that its back button reports to. */
public interface ItemModel {
    void onBackClick(View view);
}
