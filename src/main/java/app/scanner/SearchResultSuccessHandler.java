package app.scanner;

import android.view.View;

/** The search-success screen that its edit button reports to. */
public interface SearchResultSuccessHandler {
    void openAssetDetails(View view);
}
