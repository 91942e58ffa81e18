/*
 * Injects InvitationsFragment by casting generatedComponent to InvitationsFragmentInjector; the
 * inherited injected flag keeps this to one injection.
 */
package invitationsupport;

import app.ui.startup.InjectingStartupFragment;

import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;

/** Injection base for InvitationsFragment: its injector injects it, once. */
public abstract class BaseListFragment extends InjectingStartupFragment {
    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((InvitationsFragmentInjector) generatedComponent()).inject((InvitationsFragment) this);
        }
    }
}
