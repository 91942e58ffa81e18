package runnables;

import com.jaldevik.jcboperator.ui.home.HomeFragment;

/**
 * Starts the home screen's refresh spin once the menu is laid out.
 */
public final class RefreshRunnable implements Runnable {
    public final HomeFragment fragment;

    public RefreshRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startRefreshAnimation();
    }
}
