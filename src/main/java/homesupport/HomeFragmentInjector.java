package homesupport;

import com.jaldevik.jcboperator.ui.home.HomeFragment;

/**
 * The fragment component implements this so that BaseSearchFragment can inject HomeFragment.
 */
public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
