package homesupport;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaldevik.jcboperator.ui.home.HomeFragment;

/**
 * Hides the keyboard when the home screen's search view loses focus.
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
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
            }
        }
    }
}
