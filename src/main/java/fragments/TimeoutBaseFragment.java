package fragments;

import app.ui.startup.BindingFragment;

/**
 * Base of BluetoothSearchTimeoutFragment (a screen of another version of the app: nothing routes to it, and no component
 * injects it).
 */
public abstract class TimeoutBaseFragment extends BindingFragment {
}
