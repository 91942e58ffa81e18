package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import app.invitation.InvitationListener;

import com.jaldevik.jcboperator.data.entities.Invitation;

/**
 * Base for an invitation binding. It holds the views plus the invitation and listener that
 * subclass setters store.
 */
public abstract class InvitationBinding extends ViewDataBinding {


    // Views
    public final Button acceptButton;
    public final TextView organisationNameText;
    public final TextView identityText;
    public final Button declineButton;
    public final TextView expiresText;
    public final ConstraintLayout actionsLayout;
    public final ConstraintLayout detailsLayout;
    public final TextView emailText;


    public Invitation invitation;
    public InvitationListener listener;

    /**
     * Arguments are positional and several share a type: two Buttons, four TextViews and two
     * ConstraintLayouts. A subclass that passes them out of order still compiles, so keep accept
     * before decline, organisation name before identity, and actions before details.
     */
    public InvitationBinding(Object bindingComponent, View root, int localFieldCount,
                                Guideline guideline,
                                Button acceptButton,
                                TextView organisationNameText,
                                TextView identityText,
                                Button declineButton,
                                TextView expiresText,
                                ConstraintLayout actionsLayout,
                                ConstraintLayout detailsLayout,
                                ImageView icon,
                                TextView emailText) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.organisationNameText = organisationNameText;
        this.identityText = identityText;
        this.declineButton = declineButton;
        this.expiresText = expiresText;
        this.actionsLayout = actionsLayout;
        this.detailsLayout = detailsLayout;
        this.emailText = emailText;
    }


    public abstract void setInvitation(Invitation invitation);

    public abstract void setListener(InvitationListener listener);
}
