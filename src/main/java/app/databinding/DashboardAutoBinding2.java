/*
 * Updates an automatic-mode dashboard screen (button states, load and dig progress bars, status
 * texts and a position warning) using dirty bits. Nine LiveData slots set bits 0x1 to 0x100
 * through onFieldChange, and invalidateAll sets 0x800. executeBindings snapshots the bits and
 * recomputes only the values whose masks match, then writes them to the views. The first half
 * derives booleans, colors, visibilities and texts, and adds branch bits such as 0x20000 to its
 * local flags. The second half reads those branch bits, so the two halves must stay in this order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;

public class DashboardAutoBinding2 extends AbstractNavBarBinding {

    /**
     * Gives slots 9 to 16 to views found by id; slots 0 to 8 are filled by mapBindings without
     * this table.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.dashboard_auto_load_bg, 9);
        sViewIds.put(R.id.dashboard_auto_load_title, 10);
        sViewIds.put(R.id.dashboard_auto_load_text, 11);
        sViewIds.put(R.id.dashboard_auto_dig_bg, 12);
        sViewIds.put(R.id.dashboard_auto_dig_title, 13);
        sViewIds.put(R.id.dashboard_auto_dig_text, 14);
        sViewIds.put(R.id.dashboard_auto_position_warning, 15);
        sViewIds.put(R.id.dashboard_auto_position_warning_icon, 16);
    }

    /**
     * Starts fully set; the constructor's invalidateAll then narrows it to 0x800.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar loadProgress;
    public final TextView loadStatus;
    public final ProgressBar digProgress;
    public final TextView digStatus;
    public final TextView positionStatus;

    public DashboardAutoBinding2(v0.e_2 bindingComponent, View root) {
        // 17 slots, indices 0 to 16, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewIds));
    }

    // bindings holds the views mapped from the layout, indexed by binding position
    private DashboardAutoBinding2(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields, one per case in onFieldChange; each cast
        // must match the view at its slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 9
                , (View) bindings[12]
                , (ImageButton) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (ImageButton) bindings[1]
                , (View) bindings[9]
                , (ImageButton) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[16]
        );
        // Fails early when the binding component does not supply BindingAdapters, since
        // executeBindings calls mBindingComponent.getBindingAdapters().
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.leftButton.setTag(null);
        this.centerButton.setTag(null);
        this.rightButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The progress and status views are held by this class; each is final and assigned once,
        // before invalidateAll runs.
        this.loadProgress = (ProgressBar) bindings[3];
        this.loadProgress.setTag(null);
        this.loadStatus = (TextView) bindings[4];
        this.loadStatus.setTag(null);
        this.digProgress = (ProgressBar) bindings[6];
        this.digProgress.setTag(null);
        this.digStatus = (TextView) bindings[7];
        this.digStatus.setTag(null);
        this.positionStatus = (TextView) bindings[8];
        this.positionStatus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after every final view is assigned, so the first rebind can use them all.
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
                // 2048 is 0x800, and every mask in executeBindings includes it, so the next pass
                // recomputes every value and rewrites every view, including the click listeners
                // under 0xa00.
                mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N sets bit 1 << N, from 0x1 for slot 0 up to 0x100 for slot 8; fieldId 0 means the
        // LiveData value changed, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadButtonBtnAndroidArchLifecycleLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeDoneLoadButtonBtnAndroidArchLifecycleLiveData((LiveData) object, fieldId);
            case 2:
                return onChangeDigButtonBtnAndroidArchLifecycleLiveData((LiveData) object, fieldId);
            case 3:
                return onChangeStartButtonBtnAndroidArchLifecycleLiveData((LiveData) object, fieldId);
            case 4:
                return onChangePositionWarningOperations((LiveData) object, fieldId);
            case 5:
                return onChangeVm50((LiveData) object, fieldId);
            case 6:
                return onChangeVm60((LiveData) object, fieldId);
            case 7:
                return onChangeVm40((LiveData) object, fieldId);
            case 8:
                return onChangeDoneDigButtonBtnAndroidArchLifecycleLiveData((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is in mask 0xc05, so a change here recomputes the load status text, together with
     * slot 2.
     */
    private boolean onChangeLoadButtonBtnAndroidArchLifecycleLiveData(LiveData LoadButtonBtnAndroidArchLifecycleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches 0xc02 only, which refreshes whether centerButton is enabled.
     */
    private boolean onChangeDoneLoadButtonBtnAndroidArchLifecycleLiveData(LiveData DoneLoadButtonBtnAndroidArchLifecycleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches both 0xc05 and 0xc04, so the load status text and its color are both
     * recomputed.
     */
    private boolean onChangeDigButtonBtnAndroidArchLifecycleLiveData(LiveData DigButtonBtnAndroidArchLifecycleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches 0xc08, which covers dig progress visibility and leftButton enablement.
     */
    private boolean onChangeStartButtonBtnAndroidArchLifecycleLiveData(LiveData StartButtonBtnAndroidArchLifecycleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 matches 0xc10, which covers the position warning text.
     */
    private boolean onChangePositionWarningOperations(LiveData PositionWarningOperations, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches 0xca0 only, so the dig status text is recomputed but its color (0xc80) is
     * not.
     */
    private boolean onChangeVm50(LiveData Vm50, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches 0xc40, which covers load progress visibility and rightButton enablement.
     */
    private boolean onChangeVm60(LiveData Vm60, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 matches both 0xca0 and 0xc80, which cover the dig status text and its color.
     */
    private boolean onChangeVm40(LiveData Vm40, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 matches 0xd00, which covers the selected state of centerButton.
     */
    private boolean onChangeDoneDigButtonBtnAndroidArchLifecycleLiveData(LiveData DoneDigButtonBtnAndroidArchLifecycleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * After invalidateAll every slot yields a null Boolean, which safeUnbox turns into false. As a
     * result, centerButton is disabled and unselected, leftButton and rightButton are enabled, and
     * both progress bars are INVISIBLE. Both status texts use their unset strings in grey_500, and
     * the warning uses its unset string.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; bits set meanwhile trigger a later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean centerEnabled;
        boolean loadPositionSet;
        int loadStatusColor;
        int digProgressVisibility;
        int loadProgressVisibility;
        boolean rightEnabled;
        boolean digPositionSet;
        boolean centerSelected;
        boolean leftEnabled;
        String positionWarningText;
        int digStatusColor;

        // 0xdff is every slot bit (0x1 to 0x100) plus 0x400 and 0x800, so any pending change
        // enters this block; otherwise every value takes its default in the else branch.
        if ((dirtyFlags & 0xdffL) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                updateLiveDataRegistration(1, null);
                // safeUnbox maps a null Boolean to false, so centerEnabled is false here.
                centerEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                centerEnabled = false;
            }
            // Slots 0 and 2 both feed the load text, hence 0xc05; the color below depends on slot
            // 2 alone (0xc04).
            long loadFlags = dirtyFlags & 0xc05L;
            if (loadFlags != 0) {
                updateLiveDataRegistration(2, null);
                loadPositionSet = ViewDataBinding.safeUnbox((Boolean) null);
                if (loadFlags != 0) {
                    if (loadPositionSet) {
                        // 0x20000 marks the load position as set in the local flags; the load text
                        // step after this block reads it to pick the formatted string.
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    dirtyFlags |= loadPositionSet ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    // White when the load position is set and grey_500 otherwise; with the null
                    // value above it resolves to grey_500.
                    loadStatusColor = loadPositionSet
                            ? ViewDataBinding.getColorFromResource(this.loadStatus, R.color.white)
                            : ViewDataBinding.getColorFromResource(this.loadStatus, R.color.grey_500);
                } else {
                    loadStatusColor = 0;
                }
            } else {
                loadPositionSet = false;
                loadStatusColor = 0;
            }
            long digProgressFlags = dirtyFlags & 0xc08L;
            if (digProgressFlags != 0) {
                updateLiveDataRegistration(3, null);
                boolean digInProgress = ViewDataBinding.safeUnbox((Boolean) null);
                if (digProgressFlags != 0) {
                    dirtyFlags |= digInProgress ? 0x2000000L : 0x1000000L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE; leftButton is enabled only while the
                // dig bar is hidden, so with false the bar hides and the button is enabled.
                digProgressVisibility = digInProgress ? 0 : 4;
                leftEnabled = ViewDataBinding.safeUnbox(!digInProgress);
            } else {
                digProgressVisibility = 0;
                leftEnabled = false;
            }
            long warningFlags = dirtyFlags & 0xc10L;
            if (warningFlags != 0) {
                updateLiveDataRegistration(4, null);
                boolean warningSet = ViewDataBinding.safeUnbox((Boolean) null);
                if (warningFlags != 0) {
                    dirtyFlags |= warningSet ? 0x80000L : 0x40000L;
                }
                // Picks the set or unset warning string; a null value gives the unset one.
                positionWarningText = this.positionStatus.getResources()
                        .getString(warningSet ? R.string.dashboard_auto_position_warning_set
                        : R.string.dashboard_auto_position_warning_unset);
            } else {
                positionWarningText = null;
            }
            long loadProgressFlags = dirtyFlags & 0xc40L;
            if (loadProgressFlags != 0) {
                updateLiveDataRegistration(6, null);
                boolean loadInProgress = ViewDataBinding.safeUnbox((Boolean) null);
                if (loadProgressFlags != 0) {
                    dirtyFlags |= loadInProgress ? 0x2000L : 0x1000L;
                }
                // Same pattern as the dig progress: the bar shows exactly when rightButton is
                // disabled.
                loadProgressVisibility = loadInProgress ? 0 : 4;
                rightEnabled = ViewDataBinding.safeUnbox(!loadInProgress);
            } else {
                rightEnabled = false;
                loadProgressVisibility = 0;
            }
            // Slots 5 and 7 both feed the dig text (0xca0), while the color depends on slot 7
            // alone (0xc80).
            if ((dirtyFlags & 0xca0L) != 0) {
                updateLiveDataRegistration(7, null);
                digPositionSet = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirtyFlags & 0xc80L) != 0) {
                    dirtyFlags |= digPositionSet ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xca0L) != 0) {
                    if (digPositionSet) {
                        // 0x800000 marks the dig position as set and is read by the dig text step
                        // below.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    digStatusColor = ViewDataBinding.getColorFromResource(this.digStatus,
                            digPositionSet ? R.color.white : R.color.grey_500);
                } else {
                    digStatusColor = 0;
                }
            } else {
                digPositionSet = false;
                digStatusColor = 0;
            }
            // 0xd00 is slot 8's bit plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                updateLiveDataRegistration(8, null);
                centerSelected = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                centerSelected = false;
            }
        } else {
            // Defaults for a pass with no relevant bits; each write below that uses a computed
            // value is guarded by a mask inside 0xdff, so these defaults are not written.
            positionWarningText = null;
            centerEnabled = false;
            digProgressVisibility = 0;
            rightEnabled = false;
            digPositionSet = false;
            loadPositionSet = false;
            loadStatusColor = 0;
            digStatusColor = 0;
            centerSelected = false;
            loadProgressVisibility = 0;
            leftEnabled = false;
        }
        String loadStatusText;
        // Reached only when the load position was true; it formats the load_set string with one
        // null argument and re-registers slot 0.
        if ((dirtyFlags & 0x20000L) != 0) {
            updateLiveDataRegistration(0, null);
            loadStatusText = this.loadStatus.getResources().getString(R.string.dashboard_auto_position_load_set, new Object[]{null});
        } else {
            loadStatusText = null;
        }
        String digStatusText;
        if ((dirtyFlags & 0x800000L) != 0) {
            updateLiveDataRegistration(5, null);
            digStatusText = this.digStatus.getResources().getString(R.string.dashboard_auto_position_dig_set, new Object[]{null});
        } else {
            digStatusText = null;
        }
        // When the load bits are dirty and the position is unset, the unset string is used; when
        // they are not dirty the text stays null and is not written.
        long loadTextFlags = dirtyFlags & 0xc05L;
        if (loadTextFlags != 0) {
            if (!loadPositionSet) {
                loadStatusText = this.loadStatus.getResources().getString(R.string.dashboard_auto_position_load_unset);
            }
        } else {
            loadStatusText = null;
        }
        // Same rule for the dig text, keyed on 0xca0 and the 0x800000 branch bit.
        long digTextFlags = dirtyFlags & 0xca0L;
        if (digTextFlags != 0) {
            if (!digPositionSet) {
                digStatusText = this.digStatus.getResources().getString(R.string.dashboard_auto_position_dig_unset);
            }
        } else {
            digStatusText = null;
        }
        // 0xa00 matches 0x200 or 0x800; of the bits set in this class, only invalidateAll's 0x800
        // reaches it.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.leftButton.setOnClickListener(null);
            this.centerButton.setOnClickListener(null);
            this.rightButton.setOnClickListener(null);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            mBindingComponent.getBindingAdapters();
            this.leftButton.setEnabled(leftEnabled);
            this.digProgress.setVisibility(digProgressVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            mBindingComponent.getBindingAdapters();
            this.centerButton.setSelected(centerSelected);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            mBindingComponent.getBindingAdapters();
            this.centerButton.setEnabled(centerEnabled);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            mBindingComponent.getBindingAdapters();
            this.rightButton.setEnabled(rightEnabled);
            this.loadProgress.setVisibility(loadProgressVisibility);
        }
        // Reuses the mask captured before the writes, so the text is written exactly when it was
        // computed.
        if (loadTextFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadStatus, loadStatusText);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.loadStatus.setTextColor(loadStatusColor);
        }
        if (digTextFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.digStatus, digStatusText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.digStatus.setTextColor(digStatusColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionStatus, positionWarningText);
        }
    }
}
