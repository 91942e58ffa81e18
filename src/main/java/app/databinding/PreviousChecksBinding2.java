/*
 * Binds the previous-checks list by observing the view model's checks LiveData and copying the
 * current list into the RecyclerView's PreviousCheckAdapter. A LiveData change or a new view model
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits,
 * re-registers the observer and replaces the adapter's contents.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel;

import app.checklist.PreviousCheckAdapter;

import java.util.List;
import java.util.Objects;

public class PreviousChecksBinding2 extends PreviousChecksBinding {
    // Bit 1: checks list, 2: view model, 4: invalidate all.
    public long mDirtyFlags = -1L;

    public PreviousChecksBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.checksList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChecks((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChecks(LiveData<List<Check>> liveData, int fieldId) {
        switch (fieldId) {
            // LiveData reports a new value with field id 0, which sets bit 1 so the next pass
            // reloads the list.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(PreviousChecksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PreviousChecksViewModel viewModel = this.viewModel;
        List<Check> list = null;
        // Mask 7 covers every bit, so any pending change, including a LiveData update alone,
        // reloads the list.
        long dirtyFlags2 = dirtyFlags & 7L;
        if (dirtyFlags2 != 0L) {
            LiveData<List<Check>> viewModelChecks = viewModel != null ? viewModel.checks : null;
            // Moves the observation to the current view model's LiveData; a null view model drops
            // it and leaves list null.
            updateLiveDataRegistration(0, viewModelChecks);
            if (viewModelChecks != null) {
                list = viewModelChecks.getValue();
            }
        }
        if (dirtyFlags2 != 0L) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            RecyclerView recyclerView = this.checksList;
            Objects.requireNonNull(bindingAdapters);
            // Acts only when a PreviousCheckAdapter is already attached; with no adapter or
            // another adapter type, the list is skipped until a later rebind.
            if (recyclerView.getAdapter() instanceof PreviousCheckAdapter) {
                PreviousCheckAdapter adapter = (PreviousCheckAdapter) recyclerView.getAdapter();
                // Clearing before copying means a null list, from no view model or no value yet,
                // leaves the adapter empty; notifyDataSetChanged then redraws every row.
                adapter.checks.clear();
                if (list != null) {
                    adapter.checks.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
