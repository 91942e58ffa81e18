/*
 * Binds the delete-check dialog's cancel and confirm buttons to a presenter, which both click
 * handlers cast to DeleteCheckDialogFragment. setPresenter stores the presenter, sets dirty bit 1
 * and requests a rebind. executeBindings then creates each listener once, points both at the
 * current presenter and attaches them. Cancel only dismisses the dialog. Confirm marks the
 * fragment as confirmed, queues a DeleteCheckTask for the fragment's check on the repository's
 * background executor, and then dismisses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;

import app.asset.checks.DeleteCheckDialogFragment;
import com.jaldevik.jcboperator.repository.AssetRepository;
import app.presenters.DeleteCheckPresenter;
import app.tasks.DeleteCheckTask;

public class DeleteCheckDialogBinding extends DeleteCheckDialogBindingBase {
    /**
     * Slots 3 to 6 hold the two guidelines and the title and text views, which have ids but no
     * binding tag; slots 0 to 2 are the root and the two buttons.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Both listeners are kept across rebinds and re-pointed at the current presenter rather than
     * recreated.
     */
    public DeleteCheckCancelClickListener cancelClickListener;
    public DeleteCheckConfirmClickListener confirmClickListener;
    // Bit 1: presenter, 2: invalidate all.
    public long mDirtyFlags = -1L;

    static { VIEW_IDS.put(R.id.delete_check_gutter_left, 3); VIEW_IDS.put(R.id.delete_check_gutter_right, 4); VIEW_IDS.put(R.id.delete_check_title, 5); VIEW_IDS.put(R.id.delete_check_text, 6); }

    public DeleteCheckDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private DeleteCheckDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange returns false and only
        // setPresenter or an invalidate marks this binding dirty.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (Guideline) bindings[3],
                (Guideline) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies in mask 3, so the pass after construction attaches the listeners if a
            // presenter has been set by then.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void setPresenter(DeleteCheckPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeleteCheckPresenter handler = this.presenter;
        DeleteCheckCancelClickListener handlerCancelClickListener = null;
        DeleteCheckConfirmClickListener handlerConfirmClickListener;
        long dirtyFlags2 = dirtyFlags & 3L;
        // Without a presenter both listeners stay null, and the buttons are cleared of listeners
        // whenever mask 3 is dirty.
        if (dirtyFlags2 != 0L && handler != null) {
            handlerCancelClickListener = this.cancelClickListener;
            if (handlerCancelClickListener == null) {
                handlerCancelClickListener = new DeleteCheckCancelClickListener();
                this.cancelClickListener = handlerCancelClickListener;
            }
            handlerCancelClickListener.presenter = handler;
            handlerConfirmClickListener = this.confirmClickListener;
            if (handlerConfirmClickListener == null) {
                handlerConfirmClickListener = new DeleteCheckConfirmClickListener();
                this.confirmClickListener = handlerConfirmClickListener;
            }
            handlerConfirmClickListener.presenter = handler;
        } else {
            handlerConfirmClickListener = null;
        }
        if (dirtyFlags2 != 0L) {
            this.cancelButton.setOnClickListener(handlerCancelClickListener);
            this.confirmButton.setOnClickListener(handlerConfirmClickListener);
        }
    }

    public static class DeleteCheckConfirmClickListener implements View.OnClickListener {
        public DeleteCheckPresenter presenter;

        @Override
        public void onClick(View v) {
            Callback.onClick_ENTER(v);
            try {
                // The presenter must be the DeleteCheckDialogFragment itself, or this cast throws
                // ClassCastException.
                DeleteCheckDialogFragment fragment = (DeleteCheckDialogFragment) this.presenter;
                // Set before dismiss() runs, so the flag is already true while the dialog is being
                // dismissed.
                fragment.confirmed = true;
                AssetDetailsViewModel viewModel = fragment.viewModel;
                String checkLocalId = fragment.checkToDeleteLocalId;
                // The check id is read here on the click's thread and handed to the task;
                // dismiss() below does not wait for the background task.
                AssetRepository repository = viewModel.repository;
                // Delete off the main thread.
                repository.executors.background.execute(new DeleteCheckTask(repository, checkLocalId));
                fragment.dismiss();
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }

    public static class DeleteCheckCancelClickListener implements View.OnClickListener {
        public DeleteCheckPresenter presenter;

        @Override
        public void onClick(View v) {
            Callback.onClick_ENTER(v);
            try {
                ((DeleteCheckDialogFragment) presenter).dismiss();
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
