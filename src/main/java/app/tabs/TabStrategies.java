package app.tabs;

import com.google.android.material.tabs.TabLayoutMediator;
import com.jaldevik.jcboperator.R;

import app.checklist.AssetDetailsPagerAdapter;

/** Tab titles of the asset details pager. */
public final class TabStrategies {
    private TabStrategies() {}

    public static final TabLayoutMediator.TabConfigurationStrategy DEFAULT = (tab, position) ->
            tab.setText(position == AssetDetailsPagerAdapter.DOCUMENTS
                    ? R.string.asset_details_tab_documents : R.string.asset_details_tab_previous_checks);
}
