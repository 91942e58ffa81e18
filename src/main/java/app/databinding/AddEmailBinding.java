/*
 * Binds the add-email layout to an EmailSettings object and an EmailReportViewModel. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind; executeBindings then reads and
 * clears those bits and updates only the views whose inputs changed. The send button gets a reused
 * SendClickListener aimed at the settings. The status text follows the view model's loading
 * LiveData, which is observed in slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.EmailReportViewModel;

import app.asset.checks.EmailRecipientDialogFragment;
import email.EmailSettings;

public class AddEmailBinding extends EmailReportBinding3 {

    /**
     * Slots 3 to 5 of the array that mapBindings fills are found by view ID; those views carry no
     * bound expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_email_title, 3);
        sViewsWithIds.put(R.id.add_email_supporting_notes_text, 4);
        sViewsWithIds.put(R.id.add_email_notes_edit_text, 5);
    }

    public SendClickListener mClickHandlerAndroidViewViewOnClickListener;

    public AddEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AddEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[2], (TextView) bindings[1], (EditText) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3]);
        this.sendButton.setTag(null);
        this.statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by the full-rebind bit.
        invalidateAll();
    }

    /**
     * Setting 0x8 alone is enough: both masks in executeBindings, 0xa and 0xd, include it, so one
     * pass refreshes the listener and the status visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is in mask 0xa but not in 0xd, so the next pass refreshes only the send button's
     * listener.
     */
    @Override
    public void setSettings(EmailSettings Settings) {
        this.settings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EmailReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Changes on the observed loading LiveData arrive with fieldId 0. Returning true after setting
     * 0x1 makes the binding schedule a rebind.
     */
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailSettings settings = this.settings;
        EmailReportViewModel viewModel = this.viewModel;
        SendClickListener settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener;
        int viewModelLoadingViewVISIBLEViewINVISIBLE = 0;

        // With settings null, the local listener stays null, and a set 0xa bit then clears the
        // button's listener. Otherwise the one cached SendClickListener is reused and pointed at
        // the current settings.
        if ((dirtyFlags & 0xaL) != 0 && settings != null) {
            settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener = mClickHandlerAndroidViewViewOnClickListener;
            if (settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener == null) {
                settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener = new SendClickListener();
                mClickHandlerAndroidViewViewOnClickListener = settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener;
            }
            settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener.value = settings;
        } else {
            settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            updateLiveDataRegistration(0, viewModelLoading);
            // safeUnbox turns a missing LiveData or a null value into false, so the status text is
            // then INVISIBLE.
            boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            viewModelLoadingViewVISIBLEViewINVISIBLE = ((viewModelLoadingGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.sendButton.setOnClickListener(settingsEmailRecipientDialogFragmentOnAddEmailClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.statusText.setVisibility(viewModelLoadingViewVISIBLEViewINVISIBLE);
        }
    }

    // Dirty flag bits: 0x1 viewModel.loading, 0x2 settings, 0x4 viewModel, 0x8 full rebind,
    // 0x10 / 0x20 loading false / true.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * onClick casts value to EmailRecipientDialogFragment, so settings of any other EmailSettings
     * type would throw ClassCastException on click.
     */
    public static class SendClickListener implements View.OnClickListener {
        public EmailSettings value;

        @Override
        public void onClick(View arg0) {
            // The finally keeps the Callback enter and exit calls paired even when
            // onAddEmailClicked throws.
            Callback.onClick_ENTER(arg0);
            try {
            ((EmailRecipientDialogFragment) this.value).onAddEmailClicked(arg0);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }
}
