/*
 * Supplies ViewPager2 with the asset details' two pages as fragments, hosted by the given parent
 * fragment.
 */
package app.checklist;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.asset.checks.DocumentsFragment;
import app.asset.checks.PreviousChecksFragment;

/** The asset details pages: the documents first, then the previous checks. */
public class AssetDetailsPagerAdapter extends FragmentStateAdapter {
    public static final int DOCUMENTS = 0;
    public static final int PREVIOUS_CHECKS = 1;

    public AssetDetailsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than DOCUMENTS yields the previous checks; each call builds a new
        // fragment, and FragmentStateAdapter restores its saved state.
        return position == DOCUMENTS ? new DocumentsFragment() : new PreviousChecksFragment();
    }
}
