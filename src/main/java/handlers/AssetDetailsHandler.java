package handlers;

import android.view.View;

/** What the asset details binding calls on its screen. */
public interface AssetDetailsHandler {
    void navigateToDetails(View view);
}
