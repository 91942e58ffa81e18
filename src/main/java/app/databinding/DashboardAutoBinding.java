/*
 * Binds the auto dashboard tab bar: four tab buttons get their selected state from a comparison
 * with the current tab and have their click listeners reset, while a Flow and a ViewPager2 are
 * passed to the base class without expressions. A change in the observed slot sets bit 0x1 and
 * invalidateAll sets 0x8; executeBindings snapshots and clears the bits, then does only the work
 * whose mask matches. Mask 0xd (bits 0x1, 0x4, 0x8) gates tab selection and mask 0xa (bits 0x2,
 * 0x8) gates the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.DashboardAutoViewModel;

import java.util.Objects;

public class DashboardAutoBinding extends DashboardAutoBindingBase {

    /**
     * Id-only views: the tabs Flow at binding index 5 and the view pager at 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_auto_tabs, 5);
        sViewsWithIds.put(R.id.dashboard_auto_view_pager, 6);
    }
    // All bits set: every binding is pending until the first executeBindings
    public long mDirtyFlags = -1;

    public DashboardAutoBinding(v0.e_2 bindingComponent, View root) {
        // Seven slots: 0 the root layout, 1 to 4 the tab buttons, 5 the Flow, 6 the ViewPager2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DashboardAutoBinding(v0.e_2 bindingComponent, View root, Object[] bindings)
    {
        // One local field slot, 0, for the current tab.
        super(bindingComponent, root, 1, (Button) bindings[3], (Button) bindings[1], (Button) bindings[4], (Flow) bindings[5], (ViewPager2) bindings[6], (Button) bindings[2]);
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        ((Button) this.angleLockTab).setTag(null);
        ((Button) this.eFenceTab).setTag(null);
        ((Button) this.posReturnTab).setTag(null);
        ((Button) this.xyTab).setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        constraintLayout2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets 0x8 over the initial -1, and 0x8 is in both masks, so the first pass
        // selects the tabs and resets their listeners.
        invalidateAll(); // mark everything dirty and request a rebind
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentTab(((LiveData) object), fieldId);

        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean POS_RETURN_viewModelCurrentTabPOS_RETURN;
        boolean X_Y_viewModelCurrentTabX_Y;
        boolean ANGLE_LOCK_viewModelCurrentTabANGLE_LOCK;
        boolean E_FENCE_viewModelCurrentTabE_FENCE;

        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, null);
            // The current tab is null here, so a tab is selected only if its constant is null
            ANGLE_LOCK_viewModelCurrentTabANGLE_LOCK = DashboardAutoViewModel.Tab.ANGLE_LOCK == null;
            X_Y_viewModelCurrentTabX_Y = DashboardAutoViewModel.Tab.X_Y == null;
            E_FENCE_viewModelCurrentTabE_FENCE = DashboardAutoViewModel.Tab.E_FENCE == null;
            POS_RETURN_viewModelCurrentTabPOS_RETURN = DashboardAutoViewModel.Tab.POS_RETURN == null;
        } else {
            POS_RETURN_viewModelCurrentTabPOS_RETURN = false;
            X_Y_viewModelCurrentTabX_Y = false;
            ANGLE_LOCK_viewModelCurrentTabANGLE_LOCK = false;
            E_FENCE_viewModelCurrentTabE_FENCE = false;
        }

        // Under 0xa all four tabs get a null click listener.
        if ((dirtyFlags & 0xaL) != 0) {
            ((Button) this.angleLockTab).setOnClickListener(null);
            ((Button) this.eFenceTab).setOnClickListener(null);
            ((Button) this.posReturnTab).setOnClickListener(null);
            ((Button) this.xyTab).setOnClickListener(null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each tab fetches BindingAdapters again and checks it for null before setting its own
            // selected state; every write touches only its own view, so the order of the four does
            // not matter.
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            View angleLockTabView = (Button) this.angleLockTab;
            Objects.requireNonNull(bindingAdapters);
            angleLockTabView.setSelected(ANGLE_LOCK_viewModelCurrentTabANGLE_LOCK);
            bindingAdapters = mBindingComponent.getBindingAdapters();
            View eFenceTabView = (Button) this.eFenceTab;
            Objects.requireNonNull(bindingAdapters);
            eFenceTabView.setSelected(E_FENCE_viewModelCurrentTabE_FENCE);
            bindingAdapters = mBindingComponent.getBindingAdapters();
            View posReturnTabView = (Button) this.posReturnTab;
            Objects.requireNonNull(bindingAdapters);
            posReturnTabView.setSelected(POS_RETURN_viewModelCurrentTabPOS_RETURN);
            bindingAdapters = mBindingComponent.getBindingAdapters();
            View xyTabView = (Button) this.xyTab;
            Objects.requireNonNull(bindingAdapters);
            xyTabView.setSelected(X_Y_viewModelCurrentTabX_Y);
        }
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
            // Replaces pending bits with 0x8, which matches both 0xd and 0xa.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only field id 0 sets bit 0x1, which falls inside the tab-selection mask 0xd.
     */
    private boolean onChangeViewModelCurrentTab(LiveData ViewModelCurrentTab, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
