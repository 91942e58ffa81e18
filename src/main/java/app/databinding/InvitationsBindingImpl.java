/*
 * Binds the invitations screen: a progress bar, a list and an empty-state image. The view model
 * supplies two LiveData sources: a mapped loading flag in slot 0 and the invitation list in slot
 * 1, which set bits 0x1 and 0x2 when they change. The listener and view model setters set 0x4 and
 * 0x8. executeBindings turns these into progress visibility, list adapter contents and a click
 * handler on the empty image that triggers back navigation on the listener fragment's activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import invitations.InvitationItem;
import app.invitation.InvitationsAdapter;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;

import java.util.List;
import java.util.Objects;

public class InvitationsBindingImpl extends InvitationsBinding  {

    /**
     * Title, divider and body are found by id into slots 4 to 6. Slots 0 to 3 hold the root,
     * progress, list and empty image.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.invitations_title, 4);
        sViewsWithIds.put(R.id.invitations_divider, 5);
        sViewsWithIds.put(R.id.invitations_body, 6);
    }
    public final ProgressBar invitationsProgress;
    /**
     * Created on the first bind that has a listener and reused afterwards; only its value field is
     * swapped.
     */
    public InvitationsClickListener invitationEmptyClickListener;

    public InvitationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private InvitationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots are reserved, and the casts must follow InvitationsBinding's
        // parameter order.
        super(bindingComponent, root, 2
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.invitationEmpty.setTag(null);
        this.invitationsList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.invitationsProgress = (ProgressBar) bindings[1];
        this.invitationsProgress.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so all views rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setListener(@Nullable InvitationItem Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 re-sets the empty-state click handler, and property id 10 is reported to
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InvitationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model marks 0x8. That bit is in both LiveData masks, so both sources are
            // read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to 0x2; other slots change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvitationsResourceData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelInvitations((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvitationsResourceData(LiveData ViewModelInvitationsResourceData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the bit and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitations(LiveData ViewModelInvitations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so setters running mid-pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitationItem listener = mListener;
        InvitationsViewModel viewModel = mViewModel;
        List viewModelInvitationsGet = null;
        InvitationsClickListener clickListener;
        // A null listener yields a null handler, and setOnClickListener below then removes any
        // previous one. Otherwise the shared handler receives the listener as its value.
        if ((dirtyFlags & 0x14L) != 0 && listener != null) {
            // reuse the click listener instance
            clickListener = invitationEmptyClickListener;
            if (clickListener == null) {
                clickListener = new InvitationsClickListener();
                invitationEmptyClickListener = clickListener;
            }
            clickListener.value = listener;
        } else {
            clickListener = null;
        }
        int progressVisibility = 0;

        // Mask 0x1b covers the loading flag, the list, the view model and rebind-all.
        if ((dirtyFlags & 0x1bL) != 0) {
            long resourceFlags = dirtyFlags & 0x19L;
            if (resourceFlags != 0) {
                    LiveData viewModelInvitationsResourceData;
                    if (viewModel != null) {
                        // Transformations.map builds a new LiveData on every pass through here.
                        // Registering it in slot 0 replaces the one observed before.
                        viewModelInvitationsResourceData = androidx.lifecycle.Transformations.map(viewModel.invitationsResource, r1.f_2.j);
                    } else {
                        viewModelInvitationsResourceData = null;
                    }
                    updateLiveDataRegistration(0, viewModelInvitationsResourceData);
                    // A null LiveData or a null value unboxes to false. Example: value true leaves
                    // progressVisibility at 0 (View.VISIBLE), while false or null gives
                    // View.INVISIBLE.
                    boolean viewModelInvitationsResourceDataGet = ViewDataBinding.safeUnbox(viewModelInvitationsResourceData != null ? (Boolean) viewModelInvitationsResourceData.getValue() : null);
                if (resourceFlags != 0) {
                    if(viewModelInvitationsResourceDataGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (!viewModelInvitationsResourceDataGet) {
                    progressVisibility = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData viewModelInvitations;
                    if (viewModel != null) {
                        // read viewModel.invitations
                        viewModelInvitations = viewModel.invitations;
                    } else {
                        viewModelInvitations = null;
                    }

                    // Registering slot 1 makes later list changes set bit 0x2. A null view model
                    // unregisters the slot and leaves the list null.
                    updateLiveDataRegistration(1, viewModelInvitations);


                    if (viewModelInvitations != null) {
                        // read viewModel.invitations.getValue()
                        viewModelInvitationsGet = (List) viewModelInvitations.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.invitationEmpty.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            RecyclerView recyclerView = this.invitationsList;
            Objects.requireNonNull(adapters);
            // Contents are copied only into an InvitationsAdapter; any other or missing adapter is
            // left alone. Items are cleared first, so a null list empties the adapter, and
            // notifyDataSetChanged redraws every row.
            if (recyclerView.getAdapter() instanceof InvitationsAdapter) {
                InvitationsAdapter adapter = (InvitationsAdapter) recyclerView.getAdapter();
                adapter.items.clear();
                if (viewModelInvitationsGet != null) {
                    adapter.items.addAll(viewModelInvitationsGet);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // The progress bar follows only the loading flag and the view model, not list changes.
        if ((dirtyFlags & 0x19L) != 0) {
                this.invitationsProgress.setVisibility(progressVisibility);
        }
    }
    /**
     * Click handler for the empty-state image; value holds the bound listener.
     */
    public  static class InvitationsClickListener implements android.view.View.OnClickListener{
        public InvitationItem value;
        @Override
        public void onClick(View arg0) {
            // onClick_EXIT runs on both the normal and the throwing path, and the throwable is
            // rethrown.
            Callback.onClick_ENTER(arg0);
            try {
                // value must be an InvitationsFragment, or the cast throws ClassCastException. A
                // fragment with no activity makes the click do nothing.
                InvitationsFragment fragment = (InvitationsFragment) this.value;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().onBackPressed();
                }
                Callback.onClick_EXIT();
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    // dirty flags: 0x1 loading state, 0x2 invitations, 0x4 listener, 0x8 viewModel, 0x10 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
