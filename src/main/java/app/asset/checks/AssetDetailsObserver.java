/*
 * One Observer class serves two LiveData sources of the asset details fragment, with caseIndex
 * choosing how each emitted value is handled. Case 0 expects an AssetWithProductGroup and shows
 * the asset's fleet id as the host activity's action bar title. Any other index expects a List and
 * makes the fragment's sync-all control visible only when that list has entries.
 */
package app.asset.checks;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Objects;

public final class AssetDetailsObserver implements androidx.lifecycle.Observer {
    public final int caseIndex;
    public final AssetDetailsFragment fragment;

    public AssetDetailsObserver(AssetDetailsFragment tempFragment, int i) {
        this.caseIndex = i;
        this.fragment = tempFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is cast to the type of the chosen case, so an observer registered with the
        // wrong index fails with ClassCastException.
        switch (this.caseIndex) {
            case 0:
                AssetWithProductGroup group = (AssetWithProductGroup) obj;
                Asset asset = group.asset;
                // Shows the fleet id as the action bar text
                if (asset != null && asset.getFleetId() != null) {
                    String fleetId = asset.getFleetId();
                    FragmentActivity activity = fragment.getActivity();
                    // The title is set only when the host is an AppCompatActivity that has a
                    // support action bar; in any other case the update is dropped.
                    if (activity instanceof AppCompatActivity) {
                        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setTitle(fleetId);
                        }
                    }
                }
                return;
            default:
                AssetDetailsFragment assetDetailsFragment = fragment;
                List list = (List) obj;
                Objects.requireNonNull(assetDetailsFragment);
                // A list of three items shows the control; an empty list hides it.
                assetDetailsFragment.setSyncAllVisible(list.size() > 0);
                return;
        }
    }
}
