/*
 * Binds the no-organisation screen's two buttons to a NoOrganisationHandler. setModel stores the
 * handler and sets bit 0x1. On that bit or a full rebind, executeBindings points two cached click
 * listeners at the handler and attaches them: LoginNavClickListener goes to the primary button and
 * RetryClickListener to the secondary button. Both listeners treat the handler as a
 * NoOrganisationFragment. One clears its view model's preferences and returns to the login
 * destination; the other calls openWebDestination.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;

import onboarding.NoOrganisationHandler;

public class NoOrganisationBinding extends NoOrganisationBindingBase {

    /**
     * Slots 3 to 7 are filled by view ID; the two buttons take slots 1 and 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_organisation_graphic, 3);
        sViewsWithIds.put(R.id.no_organisation_title, 4);
        sViewsWithIds.put(R.id.no_organisation_description, 5);
        sViewsWithIds.put(R.id.no_organisation_gutter_start, 6);
        sViewsWithIds.put(R.id.no_organisation_gutter_end, 7);
    }

    public RetryClickListener mUiModelOpenWebDestinationAndroidViewViewOnClickListener;
    public LoginNavClickListener mUiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener;

    public NoOrganisationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private NoOrganisationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData observer slots, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5], (ImageView) bindings[3], (Guideline) bindings[7], (Guideline) bindings[6], (Button) bindings[2], (Button) bindings[1], (LinearLayout) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after field initializers and replaces the all-ones start value with the
        // full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Both 0x1 and the full-rebind bit fall in mask 0x3, so setting a model rewires both buttons
     * on the next pass.
     */
    @Override
    public void setModel(NoOrganisationHandler Model) {
        this.uiModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear the bits under the lock, so a setModel call during the pass triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoOrganisationHandler model = uiModel;
        // This starts null, so a null model detaches both buttons' listeners when the mask
        // matches.
        LoginNavClickListener uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener = null;
        RetryClickListener uiModelOpenWebDestinationAndroidViewViewOnClickListener;

        // Each listener is created once and kept in its field; later passes only swap its value.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            uiModelOpenWebDestinationAndroidViewViewOnClickListener = mUiModelOpenWebDestinationAndroidViewViewOnClickListener;
            if (uiModelOpenWebDestinationAndroidViewViewOnClickListener == null) {
                uiModelOpenWebDestinationAndroidViewViewOnClickListener = new RetryClickListener();
                mUiModelOpenWebDestinationAndroidViewViewOnClickListener = uiModelOpenWebDestinationAndroidViewViewOnClickListener;
            }
            uiModelOpenWebDestinationAndroidViewViewOnClickListener.value = model;
            uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener = mUiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener;
            if (uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener == null) {
                uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener = new LoginNavClickListener();
                mUiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener = uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener;
            }
            uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener.value = model;
        } else {
            uiModelOpenWebDestinationAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryButton.setOnClickListener(uiModelNavigationNavigateLoginFragmentFalseAndroidViewViewOnClickListener);
            this.secondaryButton.setOnClickListener(uiModelOpenWebDestinationAndroidViewViewOnClickListener);
        }
    }

    /**
     * Handler for the primary button. value must be a NoOrganisationFragment, because onClick
     * casts it; any other NoOrganisationHandler throws ClassCastException.
     */
    public static class LoginNavClickListener implements View.OnClickListener {
        public NoOrganisationHandler value;

        @Override
        public void onClick(View arg0) {
            // Preferences are cleared before navigation, so they are gone even if
            // findNavController then finds no controller for the view. The finally keeps the
            // Callback enter and exit calls paired.
            Callback.onClick_ENTER(arg0);
            try {
            ((NoOrganisationFragment) this.value).viewModel.preferences.clear();
            // Return to the login screen, keeping it on the back stack.
            Navigation.findNavController(arg0).popBackStack(R.id.loginFragment, false);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }

    /**
     * Handler for the secondary button. Like LoginNavClickListener, it casts value to
     * NoOrganisationFragment, here to call openWebDestination with the clicked view.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public NoOrganisationHandler value;

        @Override
        public void onClick(View arg0) {
            // The enter and exit pair brackets openWebDestination and stays paired through the
            // finally.
            Callback.onClick_ENTER(arg0);
            try {
            ((NoOrganisationFragment) this.value).openWebDestination(arg0);
            }
            finally {
               Callback.onClick_EXIT();
            }
        }
    }

    // Dirty flag bits: 0x1 model, 0x2 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
