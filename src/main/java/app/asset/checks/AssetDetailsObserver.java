package app.asset.checks;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;

import java.util.List;
import java.util.Objects;

/**
 * One observer class serves two streams. caseIndex decides how the value is cast, so a mismatched
 * index throws ClassCastException.
 */
public final class AssetDetailsObserver implements j1.a0_2 {
    public final int caseIndex;
    public final AssetDetailsFragment fragment;

    public AssetDetailsObserver(AssetDetailsFragment tempFragment, int i) {
        this.caseIndex = i;
        this.fragment = tempFragment;
    }

    @Override
    public final void a(Object obj) {
        switch (this.caseIndex) {
            case 0:
                AssetWithProductGroup group = (AssetWithProductGroup) obj;
                Asset asset = group.asset;
                // Shows the fleet id as the action bar text
                if (asset != null && asset.getFleetId() != null) {
                    String fleetId = asset.getFleetId();
                    e1.g_2 activity = fragment.r();
                    // The title stays unchanged when the activity is not this type or has no
                    // action bar.
                    if (activity instanceof i.i_2) {
                        i.a_2 actionBar = ((i.i_2) activity).v();
                        if (actionBar != null) {
                            actionBar.r(fleetId);
                        }
                    }
                }
                return;
            default:
                AssetDetailsFragment assetDetailsFragment = fragment;
                List list = (List) obj;
                int i2 = AssetDetailsFragment.DEFAULT_FLAG;
                Objects.requireNonNull(assetDetailsFragment);
                // Sync-all is visible only while the list is non-empty. A null list throws here.
                assetDetailsFragment.setSyncAllVisible(list.size() > 0);
                return;
        }
    }
}
