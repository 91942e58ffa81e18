package app.checks;

import android.view.View;

/** The check-selection view that its buttons' binding reports to. */
public interface CheckSelectionHandler {
    void onResultButtonClick(View view);
}
