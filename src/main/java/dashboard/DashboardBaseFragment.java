package dashboard;

import app.ui.startup.BindingFragment;

/**
 * Base of the Bluetooth-disabled screen (a screen of another version of the app: nothing routes to
 * it, and no component injects it).
 */
public abstract class DashboardBaseFragment extends BindingFragment {
}
