/*
 * Binds the weigh-load dashboard layout: the constructor takes 22 views out of the inflated root,
 * and e() later writes state into the title, subtitle, footer, buttons and progress bar. Seven
 * observed local fields each own one dirty bit, which p() sets. l() marks everything dirty with
 * bit 512, and j() reports whether work is pending. e() takes and clears the bits under the lock,
 * then writes only the views whose masks overlap them. Bits from 1024 upward are never stored; e()
 * adds them to its local copy to record which branch of a derived value it chose.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.bluetooth.WeighingState;

public class DashboardWeighloadBindingImpl extends AssetDetailsContentBinding {

    /**
     * Gives the fifteen views with fixed ids their slot, 7 to 21, in the 22-slot bindings array
     * that the constructor reads.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.dashboard_weighload_weight_bg, 7);
        viewIdToIndex.put(R.id.dashboard_weighload_bucket_icon, 8);
        viewIdToIndex.put(R.id.dashboard_weighload_current_divider, 9);
        viewIdToIndex.put(R.id.dashboard_weighload_current_hint, 10);
        viewIdToIndex.put(R.id.dashboard_weighload_zero_hint, 11);
        viewIdToIndex.put(R.id.dashboard_weighload_total_divider, 12);
        viewIdToIndex.put(R.id.dashboard_weighload_total_hint, 13);
        viewIdToIndex.put(R.id.dashboard_weighload_reset_hint, 14);
        viewIdToIndex.put(R.id.dashboard_weighload_history_bg, 15);
        viewIdToIndex.put(R.id.dashboard_weighload_bucket_history_title, 16);
        viewIdToIndex.put(R.id.dashboard_weighload_history_divider, 17);
        viewIdToIndex.put(R.id.dashboard_weighload_history, 18);
        viewIdToIndex.put(R.id.dashboard_weighload_section_guide, 19);
        viewIdToIndex.put(R.id.dashboard_weighload_horizontal_guide, 20);
        viewIdToIndex.put(R.id.dashboard_weighload_vertical_guide, 21);
    }

    /**
     * Progress bar taken from slot 3; e() sets its visibility.
     */
    public final ProgressBar progressbar;
    /**
     * Pending-update bits: 1, 2, 4 and so on up to 64 belong to local fields 0 to 6, and 512 means
     * rebind everything. Read and written only while holding this object's monitor.
     */
    public long mDirtyFlags;

    /**
     * Collects 22 views into a bindings array, using viewIdToIndex for slots 7 to 21, and hands it
     * to the private constructor.
     */
    public DashboardWeighloadBindingImpl(v0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, o(bindingComponent, root, 22, null, viewIdToIndex));
    }

    private DashboardWeighloadBindingImpl(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the number of observed local fields, matching the seven cases in p(). The
        // casts fix each slot's view type, so a layout with a different view in a slot fails here
        // with ClassCastException.
        super(bindingComponent, root, 7, (TextView) bindings[16], (ImageView) bindings[8], (TextView) bindings[1], (View) bindings[9], (TextView) bindings[10], (TextView) bindings[6], (RecyclerView) bindings[18], (View) bindings[15], (View) bindings[17], (Guideline) bindings[20], (ImageButton) bindings[5], (TextView) bindings[14], (Guideline) bindings[19], (TextView) bindings[4], (View) bindings[12], (TextView) bindings[13], (Guideline) bindings[21], (View) bindings[7], (ImageButton) bindings[2], (TextView) bindings[11]);
        // Starts with every bit set until l() below narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        this.d(BindingAdapters.class);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.backButton.setTag(null);
        this.footer.setTag(null);
        this.closeButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        this.progressbar = progressBar;
        progressBar.setTag(null);
        // Stores this binding on the root view under the R.id.dataBinding key, so code that holds
        // only the view can reach it.
        root.setTag(R.id.dataBinding, this);
        // Runs last so that the whole layout is marked dirty only after every view field has been
        // assigned.
        l();
    }

    /**
     * Reports whether any update is pending. Reading under the lock pairs with the locked writes
     * in p(), l() and e().
     */
    @Override
    public boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 512 instead of adding to them. Because 512 is part of 895 and of
     * each view mask in e(), the next e() rewrites every bound view; s() is called afterwards.
     */
    @Override
    public void l() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        s();
    }

    /**
     * Only variableId 0 counts, and it sets bit 1 shifted left by the field id; for example, field
     * 3 sets 8. Any other variableId, or a field id outside 0 to 6, returns false and changes
     * nothing.
     */
    @Override
    public boolean p(int localFieldId, Object variable, int variableId) {
        boolean result = true;
        switch (localFieldId) {
            case 0:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return result;
                }
                result = false;
                return result;
            case 1:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return result;
                }
                result = false;
                return result;
            case 2:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return result;
                }
                result = false;
                return result;
            case 3:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return result;
                }
                result = false;
                return result;
            case 4:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return result;
                }
                result = false;
                return result;
            case 5:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return result;
                }
                result = false;
                return result;
            case 6:
                if (variableId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                    return result;
                }
                result = false;
                return result;
        }
        return false;
    }

    /**
     * Each mask is a field bit plus 256 and 512; for example, 776 = 8 + 256 + 512. After p(3, …,
     * 0) leaves only 8, just the close button's enabled state is rewritten and the title is left
     * alone. After l() leaves 512, every branch runs.
     */
    @Override
    public void e() {
        int progressVisibility;
        String weightText;
        long dirtyFlags;
        int contentVisibility;
        boolean weightZeroWeight;
        boolean weightIsInvalid;
        // Taking and clearing the flags under the lock means a change reported while the views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 895 is the union of bits 1 to 64 with 256 and 512. When none of them is set, the locals
        // keep neutral defaults.
        if ((895 & dirtyFlags) != 0) {
            // Bit 2 or a full rebind sets the subtitle to INVISIBLE (4), which keeps its space in
            // the layout; 32768 only records the choice.
            if ((dirtyFlags & 770) != 0) {
                this.x(1, null);
                dirtyFlags |= 32768;
                contentVisibility = 4;
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 772) != 0) {
                this.x(2, null);
                boolean progressVisible = ViewDataBinding.u((Boolean) null);
                if (progressVisible) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
                // Maps the flag to VISIBLE (0) or GONE (8). Bits 131072 and 65536 only record
                // which value was chosen.
                progressVisibility = progressVisible ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 776) != 0) {
                this.x(3, null);
                weightZeroWeight = ViewDataBinding.u((Boolean) null);
            } else {
                weightZeroWeight = false;
            }
            // The title depends on field 0 as well as field 4, which is why 785 also contains bit
            // 1.
            if ((dirtyFlags & 785) != 0) {
                this.x(4, null);
                weightIsInvalid = WeighingState.NOT_WEIGHING == null;
                // A false result adds 4096, which lets the weighing check below run. A true result
                // adds 8192 and makes the invalid text win.
                if (weightIsInvalid) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            } else {
                weightIsInvalid = false;
            }
            if ((dirtyFlags & 800) != 0) {
                this.x(5, null);
            }
            if ((dirtyFlags & 832) != 0) {
                this.x(6, null);
                weightText = this.footer.getResources().getString(R.string.weight_decimal, new Object[] {null});
            } else {
                weightText = null;
            }
        } else {
            contentVisibility = 0;
            progressVisibility = 0;
            weightZeroWeight = false;
            weightIsInvalid = false;
            weightText = null;
        }
        // Title priority: the invalid-weight text overrides the weighing text, and the weighing
        // text replaces the formatted weight. The formatted weight is built only when bit 1024
        // shows that the state is neither.
        boolean weighing = false;
        if ((dirtyFlags & 4096) != 0) {
            weighing = WeighingState.WEIGHING == null;
            if (weighing) {
                dirtyFlags = dirtyFlags | 2048;
            } else {
                dirtyFlags = dirtyFlags | 1024;
            }
        }
        String weightString;
        if ((dirtyFlags & 1024) != 0) {
            this.x(0, null);
            weightString = this.title.getResources().getString(R.string.weight_decimal, new Object[] {null});
        } else {
            weightString = null;
        }
        // Without 4096, either the invalid branch was taken or no title work is due, so the
        // formatted weight is dropped here.
        if ((dirtyFlags & 4096) != 0) {
            if (weighing) {
                weightString = this.title.getResources().getString(R.string.dashboard_weighload_weight_weighing);
            }
        } else {
            weightString = null;
        }
        if ((dirtyFlags & 785) != 0) {
            if (weightIsInvalid) {
                weightString = this.title.getResources().getString(R.string.dashboard_weighload_weight_invalid);
            }
        } else {
            weightString = null;
        }
        // Uses the same mask as the invalid check, so the title is written exactly when its inputs
        // may have changed.
        if ((785 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, weightString);
        }
        if ((dirtyFlags & 770) != 0) {
            this.subtitle.setVisibility(contentVisibility);
            mBindingComponent.getBindingAdapters().bindTextView(this.subtitle, null);
        }
        // 640 is 128 plus 512, and p() never sets 128, so both click listeners are reset only on a
        // full rebind.
        if ((dirtyFlags & 640) != 0) {
            this.backButton.setOnClickListener((View.OnClickListener) null);
            this.closeButton.setOnClickListener((View.OnClickListener) null);
        }
        if ((dirtyFlags & 832) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, weightText);
        }
        // Runs for bit 8 or a full rebind.
        if ((dirtyFlags & 776) != 0) {
            this.closeButton.setEnabled(weightZeroWeight);
        }
        if ((dirtyFlags & 800) != 0) {
            mBindingComponent.getBindingAdapters().bindImageButton(this.closeButton, null);
        }
        if ((dirtyFlags & 772) != 0) {
            this.progressbar.setVisibility(progressVisibility);
        }
    }

}
