/*
 * Binds one invitation row to an Invitation and an InvitationsListener. Setters mark bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits, derives the
 * message, date and visibilities from the invitation's expiry and whether its email matches the
 * user, and writes them to the views. The accept and decline buttons use CheckClickListeners with
 * source ids 2 and 1, which call back into _internalCallbackOnClick so the fragment's view model
 * can respond to the invitation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.CheckClickListeners;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;

import invitations.InvitationsListener;

public class ItemInvitationBindingImpl extends InvitationBinding implements CheckClickListeners.CheckClickCallback {

    /**
     * Ids with no bound expressions get slots 11 and 12 in the 13-view array returned by
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.invitation_item_info_icon, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    public final TextView invitedByText;
    public final TextView statusText;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ItemInvitationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this row is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Guideline) bindings[12]
            , (Button) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (Button) bindings[9]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[11]
            , (TextView) bindings[3]
            );
        this.acceptButton.setTag(null);
        this.messageText.setTag(null);
        this.createdText.setTag(null);
        this.declineButton.setTag(null);
        this.notLoggedInText.setTag(null);
        this.notLoggedInLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.organisationText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These two views are not passed to the superclass and are held only here; both receive
        // expiredVisibility.
        this.invitedByText = (TextView) bindings[2];
        this.invitedByText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks are built after all views are in place. invalidateAll then sets bit 0x4,
        // so the first pass attaches them to the buttons.
        mCallback1 = new CheckClickListeners(this, 1);
        mCallback2 = new CheckClickListeners(this, 2);
        invalidateAll();
    }

    // source 1 declines the invitation, source 2 accepts it
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both branches read mInvitation and mListener at click time, so a recycled row responds
        // for whichever invitation was bound last. With no listener the click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Invitation invitation = mInvitation;
                InvitationsListener listener = mListener;
                if (listener != null) {
                    ((InvitationsFragment) listener).viewModel.respondToInvitation(invitation.getId(), true);
                }
            }
        } else {
            Invitation invitation = mInvitation;
            InvitationsListener listener = mListener;
            if (listener != null) {
                ((InvitationsFragment) listener).viewModel.respondToInvitation(invitation.getId(), false);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Invitation invitation = mInvitation;
        int hiddenVisibility = 8;
        // Bit 0x2 (new invitation) and bit 0x4 (full invalidate) form the 6L mask; a new listener
        // alone (0x1) recomputes none of the text.
        long invitationFlags = dirtyFlags & 6L;
        boolean hasExpired;
        boolean emailSameAsUser;
        String created;
        int expiredVisibility;
        int actionsVisibility;
        String notLoggedInMessage;
        String organisationName;
        // A null invitation is treated as not expired and not matching the user, and it has no
        // texts.
        if (invitationFlags != 0L) {
            String email;
            if (invitation != null) {
                hasExpired = invitation.hasExpired();
                emailSameAsUser = invitation.isEmailSameAsUser();
                email = invitation.getEmail();
                organisationName = invitation.getOrganisationName();
                created = invitation.getCreated();
            } else {
                hasExpired = false;
                emailSameAsUser = false;
                created = null;
                email = null;
                organisationName = null;
            }
            if (invitationFlags != 0L) {
                long expiryFlags;
                long messageFlags;
                // The local bits record the branch taken. 0x10 (expired) selects the expired
                // message below and 0x8 selects the invited message, while 0x40 (email matches the
                // user) enables the hide check.
                if (hasExpired) {
                    expiryFlags = dirtyFlags | 0x10L | 0x400L;
                    messageFlags = 4096L;
                } else {
                    expiryFlags = dirtyFlags | 8L | 0x200L;
                    messageFlags = 2048L;
                }
                dirtyFlags = expiryFlags | messageFlags;
            }
            if ((6L & dirtyFlags) != 0L) {
                if (emailSameAsUser) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (hasExpired) {
                expiredVisibility = 0;
            } else {
                expiredVisibility = 8;
            }
            actionsVisibility = hasExpired ? 8 : 0;
            // The space comes from " ".concat, so the text reads the email, one space, then the
            // not-logged-in string.
            notLoggedInMessage = email + " ".concat(notLoggedInText.getResources().getString(R.string.invitation_not_logged_in_user));
        } else {
            expiredVisibility = 0;
            hasExpired = false;
            emailSameAsUser = false;
            actionsVisibility = 0;
            created = null;
            notLoggedInMessage = null;
            organisationName = null;
        }
        boolean hideNotLoggedIn;
        // Not expired with a matching email sets 0x8 and 0x40: the message is the organisation
        // name plus the has-invited string, hideNotLoggedIn is true, the not-logged-in layout is
        // GONE and the actions stay VISIBLE. An expired invitation gives the expired string
        // formatted with the organisation name, hides the actions and keeps the not-logged-in
        // layout VISIBLE whatever the email.
        if ((0x40L & dirtyFlags) != 0L) {
            hideNotLoggedIn = !hasExpired;
        } else {
            hideNotLoggedIn = false;
        }
        String invitedMessage = (8L & dirtyFlags) != 0L
                ? organisationName + " ".concat(messageText.getResources().getString(R.string.invitation_has_invited_to_connect))
                : null;
        String expiredMessage = (0x10L & dirtyFlags) != 0L
                ? String.format(messageText.getResources().getString(R.string.invitation_has_expired), organisationName) : null;
        long bindFlags = 6L & dirtyFlags;
        int notLoggedInVisibility;
        String message;
        if (bindFlags != 0L) {
            message = hasExpired ? expiredMessage : invitedMessage;
            // A non-matching email always shows the not-logged-in layout, overriding the value
            // computed above.
            if (!emailSameAsUser) {
                hideNotLoggedIn = false;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= hideNotLoggedIn ? 256L : 128L;
            }
            notLoggedInVisibility = !hideNotLoggedIn ? 0 : hiddenVisibility;
        } else {
            message = null;
            notLoggedInVisibility = 0;
        }

        // The callbacks are attached only when bit 0x4 is set: source 2 on accept and source 1 on
        // decline.
        if ((4L & dirtyFlags) != 0L) {
            this.acceptButton.setOnClickListener(mCallback2);
            this.declineButton.setOnClickListener(mCallback1);
        }
        // All row texts and visibilities are written together. invitedBy and status share
        // expiredVisibility, so they appear only for expired invitations.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.createdText, created);
            TextViewBindingAdapter.setText(this.notLoggedInText, notLoggedInMessage);
            this.notLoggedInLayout.setVisibility(notLoggedInVisibility);
            this.actionsLayout.setVisibility(actionsVisibility);
            TextViewBindingAdapter.setText(this.organisationText, organisationName);
            this.invitedByText.setVisibility(expiredVisibility);
            this.statusText.setVisibility(expiredVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits. 0x4 is in the 6L mask, so the next pass
                // rewrites every view and reattaches the callbacks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setListener(InvitationsListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setInvitation(Invitation Invitation) {
        this.mInvitation = Invitation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
