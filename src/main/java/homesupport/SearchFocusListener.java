package homesupport;

import android.view.View;

import com.jaldevik.jcboperator.ui.home.HomeFragment;

/**
 * Tells the home view model whether the search view has focus: the search bar shows the scanner
 * button or the clear button from that flag and the query.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final HomeFragment fragment;
    public final View rootView;

    public SearchFocusListener(HomeFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.viewModel.loadingAssets.setValue(hasFocus);
    }
}
