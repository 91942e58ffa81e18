package homesupport;

import com.jaldevik.jcboperator.ui.home.HomeFragment;

import app.databinding.HomeBinding2;

import androidx.lifecycle.Observer;

/**
 * Home screen reaction to a finished refresh: kind 0 for the assets, kind 1 for the invitations.
 * Either brings the asset list back to its top.
 */
public final class ItemCallback implements Observer<Object> {
    public final HomeFragment fragment;
    public final int kind;

    public ItemCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        HomeBinding2 binding = fragment.getBinding();
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
