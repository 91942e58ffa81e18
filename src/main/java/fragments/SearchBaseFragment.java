package fragments;

import app.ui.startup.BindingFragment;

/**
 * Base of BluetoothSearchFragment (a screen of another version of the app: nothing routes to it, and no component
 * injects it).
 */
public abstract class SearchBaseFragment extends BindingFragment {
}
