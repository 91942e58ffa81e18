package invitationsupport;

import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;

/**
 * The fragment component implements this so that BaseListFragment can inject InvitationsFragment.
 */
public interface InvitationsFragmentInjector {
    void inject(InvitationsFragment fragment);
}
