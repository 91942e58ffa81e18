/*
 * Abstract data-binding base for the invitations screen, extending the ViewDataBinding from v0.
 * The constructor passes the component, root and field count up, and keeps only the empty-state
 * image and the RecyclerView; the title, spacer and footer views it receives are dropped. The view
 * model and listener are held in mViewModel and mListener and filled through setters a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;

import invitations.InvitationItem;

public abstract class InvitationsBinding extends ViewDataBinding {
    public InvitationsViewModel mViewModel;
    public InvitationItem mListener;
    public final ImageView invitationEmpty;
    public final RecyclerView invitationsList;

    public InvitationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyImage
        , TextView emptyTitle
        , View spacerView
        , RecyclerView invitationsList
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invitationEmpty = emptyImage;
        this.invitationsList = invitationsList;
    }

    public abstract void setListener(InvitationItem Listener);

    public abstract void setViewModel(InvitationsViewModel ViewModel);
}
