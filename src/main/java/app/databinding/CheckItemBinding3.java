/*
 * Binds one check row: a status icon, a created-date text, an upload-pending label, and a click on
 * the row that navigates with an AssetDetailsToDailyChecksAction carrying the check's local id.
 * setCheck and setItemHandler store their value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views those
 * bits cover. The row's click listener is attached on the full-invalidate pass. It reads the
 * current handler and check only when a click happens, so a new handler needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Check;

import app.asset.checks.AssetDetailsToDailyChecksAction;
import app.asset.checks.PreviousChecksFragment;
import callback.CheckClickListeners;
import app.listeners.CheckItemPresenter;

import java.util.Objects;

public class CheckItemBinding3 extends CheckItemBinding2 implements CheckClickListeners.CheckClickCallback {
    // Bit 1: item handler, 2: check, 4: invalidate all.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener rootClickListener;

    public CheckItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Four binding slots: slot 0 is the root ConstraintLayout and slots 1 to 3 hold the icon
        // and the two text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CheckItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false
        // and only the setters mark this binding dirty.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Fails at construction if the binding component cannot supply BindingAdapters, which
        // executeBindings fetches on every check update.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Clears the layout's binding markers from the mapped views; the root instead carries this
        // binding under R.id.dataBinding so it can be found from the view.
        this.statusIcon.setTag(null);
        this.uploadPendingText.setTag(null);
        this.createdDateText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.rootClickListener = new CheckClickListeners(this, 1);
        // Marks a full rebind, so the first executeBindings both fills the row and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 4 alone covers the check views and the click
            // listener in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter or invalidate until executeBindings next zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCheck(Check check) {
        this.check = check;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setItemHandler(CheckItemPresenter handler) {
        this.itemHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both values are read at click time, so the latest setter values are used even if no
        // rebind has run since.
        CheckItemPresenter checksItemHandler = this.itemHandler;
        Check checksItemCheck = this.check;
        if (checksItemHandler != null) {
            // The handler must be a PreviousChecksFragment; any other CheckItemPresenter makes
            // this cast throw ClassCastException.
            Objects.requireNonNull((PreviousChecksFragment) checksItemHandler);
            AssetDetailsToDailyChecksAction action = new AssetDetailsToDailyChecksAction();
            String localId = checksItemCheck.getLocalId();
            action.values.put("checkLocalId", localId);
            // disableEditing is put only for a completed check; for an open check the key is left
            // out of the action's values.
            if (checksItemCheck.getCompletedAtUtc() != null) {
                action.values.put("disableEditing", Boolean.TRUE);
            }
            // A tap that arrives after the controller has moved to another destination sees a
            // different current id and does nothing.
            NavController navController = Navigation.findNavController(view);
            // Only navigate while the asset details screen is shown.
            if (navController.getCurrentDestination() != null
                    && navController.getCurrentDestination().getId() == R.id.assetDetailsFragment) {
                navController.navigate(action);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are taken and zeroed in one locked step, a setter call made while
            // the views update sets fresh bits and triggers another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String checkFormattedCreatedDate = null;
        Check check = this.check;
        int canUploadCheckViewVisibility = 0;
        // Mask 6 covers a new check (2) and a full invalidate (4); a handler change (1) alone
        // skips every view update here.
        long dirtyFlags2 = dirtyFlags & 6L;
        if (dirtyFlags2 != 0L) {
            boolean canUploadCheck;
            if (check != null) {
                checkFormattedCreatedDate = check.getFormattedCreatedDate();
                canUploadCheck = check.isWaitingForUpload();
            } else {
                canUploadCheck = false;
            }
            if (dirtyFlags2 != 0L) {
                dirtyFlags |= canUploadCheck ? 16L : 8L;
            }
            // 8 is View.GONE and the default 0 is View.VISIBLE, so the label shows only for a
            // check waiting for upload; a null check hides it.
            if (!canUploadCheck) {
                canUploadCheckViewVisibility = 8;
            }
        }
        if ((6L & dirtyFlags) != 0L) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            ImageView icon = this.statusIcon;
            Objects.requireNonNull(bindingAdapters);
            // A missing completion time gives the pencil, a completed check with a null id gives
            // cloud-upload, and a completed check with an id gives cloud-uploaded. For example,
            // completedAtUtc set and id null picks ic_icon_cloud_upload.
            int acCheckIcon = check.getCompletedAtUtc() == null ? R.drawable.ic_pencil_icon
                    : check.getId() == null ? R.drawable.ic_icon_cloud_upload : R.drawable.ic_icon_cloud_uploaded;
            icon.setImageDrawable(icon.getContext().getDrawable(acCheckIcon));
            this.uploadPendingText.setVisibility(canUploadCheckViewVisibility);
            TextViewBindingAdapter.setText(this.createdDateText, checkFormattedCreatedDate);
        }
        // The listener object never changes, so it is only reattached on a full invalidate such as
        // the one the constructor starts.
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.rootClickListener);
        }
    }
}
