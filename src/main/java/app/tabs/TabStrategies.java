package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jaldevik.jcboperator.R;

/**
 * Tab titles of the asset details pager: DEFAULT names page 0 documents and page 1 previous checks.
 */
public final class TabStrategies implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabStrategies DEFAULT = new TabStrategies();

    private TabStrategies() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.asset_details_tab_documents : R.string.asset_details_tab_previous_checks);
    }
}
