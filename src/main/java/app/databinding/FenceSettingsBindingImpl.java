/*
 * Binds a scanner settings panel with height and distance e-fence sections. Eight LiveData slots
 * feed dirty bits 0x1 through 0x80 via onFieldChange. executeBindings copies the bits, derives
 * enabled, selected, visibility and text values, then writes only the views whose masks match.
 * Every mask includes 0x400, so invalidateAll refreshes everything. In the computations shown,
 * each slot is registered with null and each Boolean comes from safeUnbox of null, which yields
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;

import java.util.Objects;

public class FenceSettingsBindingImpl extends ScannerBinding  {

    /**
     * The ids listed here fill slots 9 to 24 of the 25-slot array. The lower slots come from views
     * that mapBindings locates by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dashboard_auto_height_bg, 9);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_height_enable_text, 10);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_height_set_text, 11);
        sViewsWithIds.put(R.id.dashboard_auto_height_title, 12);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_height_image, 13);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_height_divider, 14);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_height_hint, 15);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_height_barrier, 16);
        sViewsWithIds.put(R.id.dashboard_auto_distance_bg, 17);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_distance_enable_text, 18);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_distance_set_text, 19);
        sViewsWithIds.put(R.id.dashboard_auto_distance_title, 20);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_distance_image, 21);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_distance_divider, 22);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_distance_hint, 23);
        sViewsWithIds.put(R.id.dashboard_auto_e_fence_distance_barrier, 24);
    }
    /**
     * The height progress bar at slot 3 is kept in this class rather than the base class; its
     * visibility follows the height-search state.
     */
    public final ProgressBar dashboardAutoEFenceHeightProgress;

    public FenceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots in total: the tagged views below slot 9 and the id-mapped views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FenceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 8 reserves LiveData registration slots 0 to 7, which onFieldChange and
        // updateLiveDataRegistration index. The casts follow ScannerBinding's parameter order, so
        // reordering either side miswires views or throws on a cast.
        super(bindingComponent, root, 8
            , (View) bindings[17]
            , (TextView) bindings[20]
            , (Barrier) bindings[24]
            , (View) bindings[22]
            , (ImageButton) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[23]
            , (ImageView) bindings[21]
            , (TextView) bindings[8]
            , (ImageButton) bindings[6]
            , (TextView) bindings[19]
            , (Barrier) bindings[16]
            , (View) bindings[14]
            , (ImageButton) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (ImageView) bindings[13]
            , (TextView) bindings[4]
            , (ImageButton) bindings[2]
            , (TextView) bindings[11]
            , (View) bindings[9]
            , (TextView) bindings[12]
            , (ProgressBar) bindings[7]
            );
        // Required because several writes in executeBindings fetch BindingAdapters from the
        // component before touching the view.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.dashboardAutoDistanceClose.setTag(null);
        this.dashboardAutoDistanceTitle.setTag(null);
        this.dashboardAutoEFenceDistanceDelete.setTag(null);
        this.dashboardAutoEFenceDistanceSearch.setTag(null);
        this.dashboardAutoEFenceDistanceText.setTag(null);
        this.dashboardAutoEFenceHeightClose.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dashboardAutoEFenceHeightProgress = (ProgressBar) bindings[3];
        this.dashboardAutoEFenceHeightProgress.setTag(null);
        this.dashboardAutoEFenceDistanceProgress.setTag(null);
        // Lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so the next pass rewrites all
                // bound views.
                mDirtyFlags = 0x400L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n, from slot 0 to 0x1 up to slot 7 to 0x80. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchRunningData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedScannerData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHeightScanState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelHeightStoredLimit((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelFilterInProgressData((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelMenuEnabledData((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCloseSelectedData((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelDistanceStoredLimit((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchRunningData(LiveData ViewModelSearchRunningData, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed, and returning true asks the base
        // class to rebind. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedScannerData(LiveData ViewModelSelectedScannerData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightScanState(androidx.lifecycle.MutableLiveData ViewModelHeightScanState, int fieldId) {
        // Slot 2 is a MutableLiveData, but only a whole-value change (fieldId 0) marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeightStoredLimit(androidx.lifecycle.MutableLiveData ViewModelHeightStoredLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterInProgressData(LiveData ViewModelFilterInProgressData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMenuEnabledData(LiveData ViewModelMenuEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseSelectedData(LiveData ViewModelCloseSelectedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceStoredLimit(androidx.lifecycle.MutableLiveData ViewModelDistanceStoredLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean distanceCloseSelected;
        boolean distanceTitleNull;
        boolean distanceCloseEnabled;
        boolean distanceSearchEnabled;
        boolean heightCloseEnabled;
        boolean distanceDeleteEnabled;
        boolean distanceSearchSelected;
        int distanceProgressVisibility;
        boolean distanceTextNull;
        int heightProgressVisibility;

        // 0x6ff covers all eight field bits plus 0x200 and 0x400. If none of them is set, every
        // derived value falls back to false or 0 in the else branch.
        if ((dirtyFlags & 0x6ffL) != 0) {
            // Slot 0 is re-registered with null, dropping any earlier observation. safeUnbox then
            // turns the null Boolean into false for the distance close button's selected state.
            if ((dirtyFlags & 0x601L) != 0) {
                updateLiveDataRegistration(0, null);
                distanceCloseSelected = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                distanceCloseSelected = false;
            }
            // When mask 0x602 matches, distanceTitleNull becomes true, which later swaps in the
            // default limit string for the title.
            long distanceTitleFlags = dirtyFlags & 0x602L;
            if (distanceTitleFlags != 0) {
                updateLiveDataRegistration(1, null);
                if (distanceTitleFlags != 0) {
                    dirtyFlags |= 0x1000L;
                }
                distanceTitleNull = true;
            } else {
                distanceTitleNull = false;
            }
            // Slots 2 and 3 give the distance close and search buttons' enabled flags, both false
            // via safeUnbox of null.
            if ((dirtyFlags & 0x604L) != 0) {
                updateLiveDataRegistration(2, null);
                distanceCloseEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                distanceCloseEnabled = false;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                updateLiveDataRegistration(3, null);
                distanceSearchEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                distanceSearchEnabled = false;
            }
            // Example: slot 4 changes and onFieldChange sets 0x10, so this block runs.
            // heightSearching is false, giving View.GONE for the height progress and true for
            // heightCloseEnabled. The 0x610 block at the end applies both.
            long heightSearchFlags = dirtyFlags & 0x610L;
            if (heightSearchFlags != 0) {
                updateLiveDataRegistration(4, null);
                boolean heightSearching = ViewDataBinding.safeUnbox((Boolean) null);
                if (heightSearchFlags != 0) {
                    if (heightSearching) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                heightProgressVisibility = heightSearching ? View.VISIBLE : View.GONE;
                heightCloseEnabled = ViewDataBinding.safeUnbox(!heightSearching);
            } else {
                // These defaults are placeholders only; the writes that would use them check the
                // same 0x610 mask.
                heightCloseEnabled = false;
                heightProgressVisibility = 0;
            }
            // Same derivation for the distance search: not searching hides the distance progress
            // and enables the delete button.
            long distanceSearchFlags = dirtyFlags & 0x620L;
            if (distanceSearchFlags != 0) {
                updateLiveDataRegistration(5, null);
                boolean distanceSearching = ViewDataBinding.safeUnbox((Boolean) null);
                if (distanceSearchFlags != 0) {
                    if (distanceSearching) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                distanceProgressVisibility = distanceSearching ? View.VISIBLE : View.GONE;
                distanceDeleteEnabled = ViewDataBinding.safeUnbox(!distanceSearching);
            } else {
                distanceDeleteEnabled = false;
                distanceProgressVisibility = 0;
            }
            // Slot 6 drives the distance search button's selected state through mask 0x640.
            if ((dirtyFlags & 0x640L) != 0) {
                updateLiveDataRegistration(6, null);
                distanceSearchSelected = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                distanceSearchSelected = false;
            }
            // Mask 0x680 marks the distance text for the default string, mirroring the title logic
            // above.
            long distanceTextFlags = dirtyFlags & 0x680L;
            if (distanceTextFlags != 0) {
                updateLiveDataRegistration(7, null);
                if (distanceTextFlags != 0) {
                    dirtyFlags |= 0x10000L;
                }
                distanceTextNull = true;
            } else {
                distanceTextNull = false;
            }
        } else {
            // No relevant bit is set, so every local gets a default and is definitely assigned.
            // None of them is written, because each write checks a narrower mask.
            distanceCloseEnabled = false;
            distanceCloseSelected = false;
            distanceTitleNull = false;
            distanceSearchEnabled = false;
            heightCloseEnabled = false;
            distanceProgressVisibility = 0;
            heightProgressVisibility = 0;
            distanceDeleteEnabled = false;
            distanceSearchSelected = false;
            distanceTextNull = false;
        }
        // read @string/distance_meters
        String distanceTitleText = (dirtyFlags & 0x800L) != 0 ? dashboardAutoDistanceTitle.getResources().getString(R.string.distance_meters, new Object[]{null}) : null;
        // The formatted distance strings are built only when 0x800 or 0x8000 is in the copied
        // flags, with a single null format argument. Otherwise they start as null.
        String distanceText = (dirtyFlags & 0x8000L) != 0 ? dashboardAutoEFenceDistanceText.getResources().getString(R.string.distance_meters, new Object[]{null}) : null;
        long distanceTitleFlags = dirtyFlags & 0x602L;
        // With 0x602 set and distanceTitleNull true, the default limit string replaces the
        // formatted one. Without 0x602 the title stays null and is not written.
        if (distanceTitleFlags != 0) {
            if (distanceTitleNull) {
                // read @string/dashboard_auto_e_fence_limit_default
                distanceTitleText = dashboardAutoDistanceTitle.getResources().getString(R.string.dashboard_auto_e_fence_limit_default);
            }
        } else {
            distanceTitleText = null;
        }
        long distanceTextFlags = dirtyFlags & 0x680L;
        // Same rule for the distance text under mask 0x680.
        if (distanceTextFlags != 0) {
            if (distanceTextNull) {
                distanceText = dashboardAutoEFenceDistanceText.getResources().getString(R.string.dashboard_auto_e_fence_limit_default);
            }
        } else {
            distanceText = null;
        }
        if ((dirtyFlags & 0x604L) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            View view = this.dashboardAutoDistanceClose;
            // requireNonNull throws NullPointerException if the component returns no
            // BindingAdapters, before the button state changes.
            Objects.requireNonNull(adapters);
            view.setEnabled(distanceCloseEnabled);
        }
        // Mask 0x500 passes null to setOnClickListener on all four buttons, detaching any handlers
        // they had.
        if ((dirtyFlags & 0x500L) != 0) {
                this.dashboardAutoDistanceClose.setOnClickListener(null);
                this.dashboardAutoEFenceDistanceDelete.setOnClickListener(null);
                this.dashboardAutoEFenceDistanceSearch.setOnClickListener(null);
                this.dashboardAutoEFenceHeightClose.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            View view = this.dashboardAutoDistanceClose;
            Objects.requireNonNull(adapters);
            view.setSelected(distanceCloseSelected);
        }
        // Reuses the mask computed just above, so the title is written only when its bits were
        // dirty.
        if (distanceTitleFlags != 0) {
                TextViewBindingAdapter.setText(this.dashboardAutoDistanceTitle, distanceTitleText);
        }
        // The delete button and the distance progress share mask 0x620. The button is therefore
        // enabled exactly while the progress is hidden.
        if ((dirtyFlags & 0x620L) != 0) {
            this.dashboardAutoEFenceDistanceDelete.setEnabled(distanceDeleteEnabled);
            this.dashboardAutoEFenceDistanceProgress.setVisibility(distanceProgressVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            View view = this.dashboardAutoEFenceDistanceSearch;
            Objects.requireNonNull(adapters);
            view.setEnabled(distanceSearchEnabled);
        }
        // The search button's selection follows slot 6 under mask 0x640.
        if ((dirtyFlags & 0x640L) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            View view = this.dashboardAutoEFenceDistanceSearch;
            Objects.requireNonNull(adapters);
            view.setSelected(distanceSearchSelected);
        }
        if (distanceTextFlags != 0) {
                TextViewBindingAdapter.setText(this.dashboardAutoEFenceDistanceText, distanceText);
        }
        // The height close button and height progress are written together, so the button is
        // enabled exactly while the progress is hidden.
        if ((dirtyFlags & 0x610L) != 0) {
            this.dashboardAutoEFenceHeightClose.setEnabled(heightCloseEnabled);
            this.dashboardAutoEFenceHeightProgress.setVisibility(heightProgressVisibility);
        }
    }
    // dirty flags: 0x1..0x80 observed fields 0..7, 0x400 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
