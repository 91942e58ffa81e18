/*
 * Binds the compact login layout with the same dirty-bit scheme as the full login binding.
 * setClickListener sets 0x1, setViewModel sets 0x2, and invalidateAll sets 0x4. executeBindings
 * applies the listener to loginButton under mask 0x5 and the view model's version label to
 * footerText under 0x6. It observes no LiveData, so onFieldChange never requests a rebind.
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

public class LoginCompactBinding extends AbstractLoginBinding {

    /**
     * Gives slots 3 to 6 to views found by id; slots 0 to 2 hold the root layout, footerText and
     * loginButton.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.login_gutter_left, 3);
        sViewIds.put(R.id.login_background, 4);
        sViewIds.put(R.id.login_jcb_logo, 5);
        sViewIds.put(R.id.login_login_instruction, 6);
    }

    public long mDirtyFlags = -1;

    public LoginCompactBinding(v0.e_2 bindingComponent, View root) {
        // 7 slots, indices 0 to 6, two fewer than the full login layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    // bindings holds the views mapped from the layout, indexed by binding position
    private LoginCompactBinding(v0.e_2 bindingComponent, View root, Object[] bindings) {
                // Passes null for the two views this layout does not map, so code reading those
                // superclass fields must handle null here.
                super(bindingComponent, root, 0
                    , (ConstraintLayout) bindings[0]
                    , (ImageView) bindings[4]
                    , (Guideline) bindings[3]
                    , (ImageView) bindings[5]
                    , (Button) bindings[2]
                    , (TextView) bindings[6]
                    , null
                    , null
                    , (TextView) bindings[1]
                );
                // Clears the mapping tags on the three views this binding updates.
                this.rootLayout.setTag(null);
                this.loginButton.setTag(null);
                this.footerText.setTag(null);
                // Lets DataBindingUtil find this binding from the root view; invalidateAll runs
                // last so the first pass sees every field.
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
                // 0x4 is in both masks, so the next pass sets both the listener and the footer
                // text.
                mDirtyFlags = 0x4L;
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
                    // Snapshot and clear under the lock, so a setter called during the pass
                    // schedules another pass.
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
    public void setClickListener(View.OnClickListener clickListener) {
                    this.mClickListener = clickListener;
                    synchronized(this) {
                                    // Touches only bit 0x1, so footerText is not rewritten by a
                                    // listener change.
                                    mDirtyFlags |= 0x1L;
                            }
                    notifyPropertyChanged(16);
                    requestRebind();
    }
    @Override
    public void setViewModel(LoginViewModel viewModel) {
                    this.mViewModel = viewModel;
                    synchronized(this) {
                                    // Touches only bit 0x2, so the button listener is not
                                    // reapplied by a view model change.
                                    mDirtyFlags |= 0x2L;
                            }
                    notifyPropertyChanged(22);
                    requestRebind();
    }
}
