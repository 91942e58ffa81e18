/*
 * Binds the login screen. setClickListener sets bit 0x1, setViewModel sets 0x2, and invalidateAll
 * sets 0x4. executeBindings attaches the click listener to loginButton under mask 0x5 and writes
 * the view model's version label into footerText under 0x6. It observes no LiveData, so
 * onFieldChange never requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

public class LoginBinding extends AbstractLoginBinding {

    /**
     * Gives slots 3 to 8 to views found by id; slots 0 to 2 hold the root layout, footerText and
     * loginButton.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.login_gutter_left, 3);
        sViewIds.put(R.id.login_background, 4);
        sViewIds.put(R.id.login_jcb_logo, 5);
        sViewIds.put(R.id.login_quote, 6);
        sViewIds.put(R.id.login_lord_bamford, 7);
        sViewIds.put(R.id.login_login_instruction, 8);
    }

    public long mDirtyFlags = -1L;

    public LoginBinding(v0.e_2 bindingComponent, View root) {
        // 9 slots, indices 0 to 8, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
    }

    // bindings holds the views mapped from the layout, indexed by binding position
    private LoginBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; each cast must match the view at its slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (Guideline) bindings[3]
                , (ImageView) bindings[5]
                , (Button) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.footerText.setTag(null);
        // Lets DataBindingUtil find this binding from the root view; invalidateAll runs afterwards
        // so the first pass sees every field.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls in both masks, so the next pass applies both the listener and the
                // footer text.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        String viewModelGetVersionLabel = null;
        LoginViewModel viewModel = mViewModel;
        long clickListenerFlags = dirtyFlags & 0x5L;
        long viewModelFlags = dirtyFlags & 0x6L;

        // A null view model leaves the label null, so footerText receives null text.
        if (viewModelFlags != 0 && viewModel != null) {
            viewModelGetVersionLabel = viewModel.getVersionLabel();
        }
        if (clickListenerFlags != 0) {
            this.loginButton.setOnClickListener(clickListener);
        }
        if (viewModelFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelGetVersionLabel);
        }
    }
    @Override
    public void setClickListener(View.OnClickListener Listener) {
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Touches only bit 0x1, so the next pass rewires loginButton without rewriting footerText.
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Touches only bit 0x2, so the next pass rewrites footerText without rewiring the button.
        notifyPropertyChanged(22);
        requestRebind();
    }
}
