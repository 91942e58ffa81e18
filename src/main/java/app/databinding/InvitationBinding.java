/*
 * Abstract binding for one invitation row: it keeps the accept and decline buttons, several texts
 * and two layouts, plus an invitation and a listener that concrete subclasses set through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import invitations.InvitationsListener;

import com.jaldevik.jcboperator.data.entities.Invitation;

public abstract class InvitationBinding extends ViewDataBinding {


    // Views
    public final Button acceptButton;
    public final TextView messageText;
    public final TextView createdText;
    public final Button declineButton;
    public final TextView notLoggedInText;
    public final ConstraintLayout notLoggedInLayout;
    public final ConstraintLayout actionsLayout;
    public final TextView organisationText;


    /**
     * Held for subclasses; this class never reads them.
     */
    public Invitation mInvitation;
    public InvitationsListener mListener;

    /**
     * Parameters land in fields with different names: organisationNameText becomes messageText,
     * identityText becomes createdText, expiresText becomes notLoggedInText, actionsLayout becomes
     * notLoggedInLayout, detailsLayout becomes actionsLayout, and emailText becomes
     * organisationText.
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
        this.messageText = organisationNameText;
        this.createdText = identityText;
        this.declineButton = declineButton;
        this.notLoggedInText = expiresText;
        this.notLoggedInLayout = actionsLayout;
        this.actionsLayout = detailsLayout;
        this.organisationText = emailText;
    }


    public abstract void setInvitation(Invitation invitation);

    public abstract void setListener(InvitationsListener listener);
}
