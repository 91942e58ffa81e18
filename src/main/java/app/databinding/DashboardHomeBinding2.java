/*
 * Binds the dashboard home screen's idle-time and fuel-use panels to a view model's dashboard info
 * LiveData and to a presenter. Setters and the LiveData observer each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, reads the current DashboardInfo,
 * and for each metric chooses either its formatted value or a placeholder string, recording the
 * choice as an extra flag bit. Values, dates, labels and trend icons are rewritten together when
 * the info, the view model or a full invalidate is pending. The two details buttons are rewired
 * only when the presenter changes or on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import home.DashboardHomePresenter;
import app.dashboard3.DashboardInfo;
import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel;

public class DashboardHomeBinding2 extends DashboardHomeBinding {
    /**
     * Maps layout view ids to binding slots 17 to 53 for views that have an id but no binding tag;
     * slots 0 to 16 come from the views the layout tags for binding.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created on first need and then kept, and pointed at whichever presenter is current, so both
     * details buttons share one listener instance.
     */
    public DashboardHomeClickListener homeClickListener;
    // Bit 1: dashboard info, 2: handler, 4: view model, 8: invalidate all; higher bits pick value or placeholder.
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.dashboard_home_idle_panel, 17);
        VIEW_IDS.put(R.id.dashboard_home_header, 18);
        VIEW_IDS.put(R.id.dashboard_idle_header_icon, 19);
        VIEW_IDS.put(R.id.dashboard_idle_header_title, 20);
        VIEW_IDS.put(R.id.dashboard_idle_header_date, 21);
        VIEW_IDS.put(R.id.dashboard_idle_values, 22);
        VIEW_IDS.put(R.id.dashboard_idle_today_unit, 23);
        VIEW_IDS.put(R.id.dashboard_idle_today_text, 24);
        VIEW_IDS.put(R.id.dashboard_idle_today_underscore, 25);
        VIEW_IDS.put(R.id.guideline_middle_vertical, 26);
        VIEW_IDS.put(R.id.dashboard_idle_previous_unit, 27);
        VIEW_IDS.put(R.id.dashboard_idle_difference_underscore, 28);
        VIEW_IDS.put(R.id.dashboard_idle_difference_unit, 29);
        VIEW_IDS.put(R.id.dashboard_idle_difference_text, 30);
        VIEW_IDS.put(R.id.start_gutter_idle, 31);
        VIEW_IDS.put(R.id.end_gutter_idle, 32);
        VIEW_IDS.put(R.id.top_gutter_idle, 33);
        VIEW_IDS.put(R.id.bottom_gutter_idle, 34);
        VIEW_IDS.put(R.id.dashboard_home_divider, 35);
        VIEW_IDS.put(R.id.dashboard_home_fuel_panel, 36);
        VIEW_IDS.put(R.id.dashboard_fuel_header, 37);
        VIEW_IDS.put(R.id.dashboard_fuel_header_icon, 38);
        VIEW_IDS.put(R.id.dashboard_fuel_header_title, 39);
        VIEW_IDS.put(R.id.dashboard_fuel_header_date, 40);
        VIEW_IDS.put(R.id.dashboard_fuel_values, 41);
        VIEW_IDS.put(R.id.dashboard_fuel_today_unit, 42);
        VIEW_IDS.put(R.id.dashboard_fuel_today_text, 43);
        VIEW_IDS.put(R.id.dashboard_fuel_today_underscore, 44);
        VIEW_IDS.put(R.id.guideline_middle_vertical_fuel, 45);
        VIEW_IDS.put(R.id.dashboard_fuel_previous_unit, 46);
        VIEW_IDS.put(R.id.dashboard_fuel_difference_underscore, 47);
        VIEW_IDS.put(R.id.dashboard_fuel_difference_unit, 48);
        VIEW_IDS.put(R.id.dashboard_fuel_difference_text, 49);
        VIEW_IDS.put(R.id.start_gutter_fuel, 50);
        VIEW_IDS.put(R.id.end_gutter_fuel, 51);
        VIEW_IDS.put(R.id.top_gutter_fuel, 52);
        VIEW_IDS.put(R.id.bottom_gutter_fuel, 53);
    }

    public DashboardHomeBinding2(DataBindingComponent bindingComponent, View root) {
        // 54 slots, indices 0 to 53, matching the highest slot in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, VIEW_IDS));
    }

    private DashboardHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for the dashboard info LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1, (Guideline) bindings[53], (Guideline) bindings[34], (TextView) bindings[49],
                (View) bindings[47], (TextView) bindings[48], (TextView) bindings[14], (ConstraintLayout) bindings[37],
                (TextView) bindings[40], (TextView) bindings[9], (ImageView) bindings[38], (TextView) bindings[39],
                (TextView) bindings[12], (TextView) bindings[46], (TextView) bindings[11], (LinearLayout) bindings[15],
                (TextView) bindings[16], (TextView) bindings[43], (View) bindings[44], (TextView) bindings[42],
                (TextView) bindings[10], (ConstraintLayout) bindings[41], (ImageView) bindings[5],
                (ImageView) bindings[13], (View) bindings[35], (ConstraintLayout) bindings[36],
                (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[17], (TextView) bindings[30],
                (View) bindings[28], (TextView) bindings[29], (TextView) bindings[6], (TextView) bindings[21],
                (TextView) bindings[1], (ImageView) bindings[19], (TextView) bindings[20], (TextView) bindings[4],
                (TextView) bindings[27], (TextView) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[8],
                (TextView) bindings[24], (View) bindings[25], (TextView) bindings[23], (TextView) bindings[2],
                (ConstraintLayout) bindings[22], (Guideline) bindings[51], (Guideline) bindings[32],
                (Guideline) bindings[26], (Guideline) bindings[45], (Guideline) bindings[50], (Guideline) bindings[31],
                (Guideline) bindings[52], (Guideline) bindings[33]);
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Clears the binding markers on the tagged views now that they are mapped; the root then
        // carries this binding under R.id.dataBinding for lookup from the view.
        fuelDifferenceValue.setTag(null);
        fuelHeaderDateText.setTag(null);
        fuelPreviousLabel.setTag(null);
        fuelPreviousValue.setTag(null);
        fuelDetailsButton.setTag(null);
        fuelDetailsText.setTag(null);
        fuelTodayValue.setTag(null);
        idleTrendIcon.setTag(null);
        fuelTrendIcon.setTag(null);
        idleDifferenceValue.setTag(null);
        idleHeaderDateText.setTag(null);
        idlePreviousLabel.setTag(null);
        idlePreviousValue.setTag(null);
        idleDetailsButton.setTag(null);
        idleDetailsText.setTag(null);
        idleTodayValue.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with a full invalidate, so the first pass binds all values and both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both mask 0xa and mask 0xd, so a full invalidate rewires the buttons
            // and rebinds every value.
            mDirtyFlags = 8L;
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
        // Only local field 0, the dashboard info LiveData, is registered, so any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDashboardInfo((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDashboardInfo(LiveData<DashboardInfo> liveData, int fieldId) {
        switch (fieldId) {
            // LiveData reports a new value with field id 0; that sets bit 1, so only the value
            // views are rebound and the buttons are left alone.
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
    public void setHandler(DashboardHomePresenter handler) {
        // Bit 2 lies only in mask 0xa, so a new presenter rewires the buttons without reformatting
        // any value.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setViewModel(DashboardHomeViewModel viewModel) {
        // Bit 4 lies in mask 0xd: a new view model brings a new LiveData to observe and fresh
        // values to show.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are taken and zeroed in one locked step, a setter or LiveData
            // update during this pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardHomePresenter handler = this.mHandler;
        DashboardHomeViewModel viewModel = this.mViewModel;
        DashboardHomeClickListener clickListener;
        // With no presenter the listener stays null, and the buttons' listeners are replaced with
        // null below whenever bit 2 or 8 is set.
        if ((dirtyFlags & 0xaL) != 0L && handler != null) {
            clickListener = homeClickListener;
            if (clickListener == null) {
                clickListener = new DashboardHomeClickListener();
                homeClickListener = clickListener;
            }
            clickListener.handler = handler;
        } else {
            clickListener = null;
        }
        // Mask 0xd is the dashboard info (1), the view model (4) and a full invalidate (8).
        long infoFlags = dirtyFlags & 0xdL;
        int previousLabelRes;
        Float idleToday;
        Integer fuelTrendIconRes;
        Float idleDifference;
        Float fuelPrevious;
        Float fuelDifference;
        Float idlePrevious;
        Float fuelToday;
        Integer idleTrendIconRes;
        boolean hasIdleToday;
        boolean hasIdleDifference;
        boolean hasFuelPrevious;
        boolean hasFuelDifference;
        boolean hasIdlePrevious;
        boolean fuelUpdatedMissing;
        boolean hasFuelToday;
        boolean idleUpdatedMissing;
        CharSequence fuelUpdated;
        CharSequence idleUpdated;
        if (infoFlags != 0L) {
            LiveData<DashboardInfo> dashboardInfoData;
            if (viewModel != null) {
                dashboardInfoData = viewModel.dashboardInfo;
            } else {
                dashboardInfoData = null;
            }
            // Registers on every value pass, so replacing the view model moves the observation to
            // its LiveData; passing null drops the old registration.
            updateLiveDataRegistration(0, dashboardInfoData);
            DashboardInfo dashboardInfo;
            if (dashboardInfoData != null) {
                dashboardInfo = dashboardInfoData.getValue();
            } else {
                dashboardInfo = null;
            }
            if (dashboardInfo != null) {
                previousLabelRes = dashboardInfo.getMetricsRangeLabelRes();
                idleToday = dashboardInfo.getIdleTimePercentToday();
                fuelTrendIconRes = dashboardInfo.getFuelTrendIconRes();
                idleDifference = dashboardInfo.getIdleTimeDifference();
                fuelPrevious = dashboardInfo.getFuelUsageComparisonRounded();
                fuelDifference = dashboardInfo.getFuelUsageDifference();
                idlePrevious = dashboardInfo.getIdleTimePercentComparison();
                fuelUpdated = dashboardInfo.getFuelUsedUpdatedText();
                fuelToday = dashboardInfo.getFuelUsageTodayRounded();
                idleTrendIconRes = dashboardInfo.getIdleTrendIconRes();
                idleUpdated = dashboardInfo.getIdleTimeUpdatedText();
            } else {
                // With no view model, no LiveData or no value yet, every metric is null and the
                // range label falls back to the placeholder string, so every value view below
                // shows a placeholder.
                idlePrevious = null;
                fuelUpdated = null;
                fuelToday = null;
                idleUpdated = null;
                idleDifference = null;
                fuelPrevious = null;
                fuelDifference = null;
                fuelTrendIconRes = null;
                idleTrendIconRes = null;
                previousLabelRes = R.string.dashboard_value_placeholder;
                idleToday = null;
            }
            hasIdleToday = idleToday != null;
            hasIdleDifference = idleDifference != null;
            hasFuelPrevious = fuelPrevious != null;
            hasFuelDifference = fuelDifference != null;
            hasIdlePrevious = idlePrevious != null;
            fuelUpdatedMissing = fuelUpdated == null;
            hasFuelToday = fuelToday != null;
            idleUpdatedMissing = idleUpdated == null;
            // Branch bits pairing absent and present: 0x10/0x20 idle today, 0x40/0x80 fuel
            // previous, 0x400/0x800 fuel difference, 0x1000/0x2000 idle difference,
            // 0x10000/0x20000 idle previous, 0x40000/0x80000 fuel today. The present bit is what
            // later allows formatting.
            if (infoFlags != 0L) {
                if (hasIdleToday) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasIdleDifference) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasFuelPrevious) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasFuelDifference) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasIdlePrevious) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= fuelUpdatedMissing ? 512L : 256L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (hasFuelToday) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= idleUpdatedMissing ? 32768L : 16384L;
            }
        } else {
            // No value update is pending; these defaults are never shown, because every value view
            // update below is gated on the same 0xd mask.
            idlePrevious = null;
            fuelUpdated = null;
            fuelToday = null;
            idleUpdated = null;
            idleDifference = null;
            fuelPrevious = null;
            fuelDifference = null;
            fuelTrendIconRes = null;
            idleTrendIconRes = null;
            hasIdleToday = false;
            previousLabelRes = 0;
            idleToday = null;
            hasIdleDifference = false;
            hasFuelPrevious = false;
            hasFuelDifference = false;
            hasIdlePrevious = false;
            fuelUpdatedMissing = false;
            hasFuelToday = false;
            idleUpdatedMissing = false;
        }
        String fuelPreviousFormatted;
        // Formatting runs only when the present bit was set above, so a null metric is never
        // passed into the dashboard_value string.
        if ((dirtyFlags & 0x80L) != 0L) {
            fuelPreviousFormatted = fuelPreviousValue.getResources().getString(R.string.dashboard_value, fuelPrevious);
        } else {
            fuelPreviousFormatted = null;
        }
        String fuelDifferenceFormatted;
        if ((dirtyFlags & 0x800L) != 0L) {
            fuelDifferenceFormatted = fuelDifferenceValue.getResources().getString(R.string.dashboard_value,
                    fuelDifference);
        } else {
            fuelDifferenceFormatted = null;
        }
        String idleDifferenceFormatted;
        if ((dirtyFlags & 0x2000L) != 0L) {
            idleDifferenceFormatted = idleDifferenceValue.getResources().getString(R.string.dashboard_value,
                    idleDifference);
        } else {
            idleDifferenceFormatted = null;
        }
        long bindFlags = 0xdL & dirtyFlags;
        CharSequence fuelDate;
        CharSequence idleDate;
        if (bindFlags != 0L) {
            // A missing update text shows the time placeholder. For example, a null fuel updated
            // text sets the fuel header date to dashboard_time_placeholder while the idle header
            // still shows its own text.
            fuelDate = fuelUpdatedMissing
                    ? fuelHeaderDateText.getResources().getString(R.string.dashboard_time_placeholder)
                    : fuelUpdated;
            idleDate = idleUpdatedMissing
                    ? idleHeaderDateText.getResources().getString(R.string.dashboard_time_placeholder)
                    : idleUpdated;
        } else {
            idleDate = null;
            fuelDate = null;
        }
        String idleTodayFormatted;
        if ((dirtyFlags & 0x20L) != 0L) {
            idleTodayFormatted = idleTodayValue.getResources().getString(R.string.dashboard_value, idleToday);
        } else {
            idleTodayFormatted = null;
        }
        String fuelTodayFormatted;
        if ((dirtyFlags & 0x80000L) != 0L) {
            fuelTodayFormatted = fuelTodayValue.getResources().getString(R.string.dashboard_value, fuelToday);
        } else {
            fuelTodayFormatted = null;
        }
        String idlePreviousFormatted = (dirtyFlags & 0x20000L) != 0L
                ? idlePreviousValue.getResources().getString(R.string.dashboard_value, idlePrevious)
                : null;
        String fuelPreviousShown;
        String fuelTodayShown;
        String idlePreviousShown;
        String idleTodayShown;
        String fuelDifferenceShown;
        String idleDifferenceShown;
        if (bindFlags != 0L) {
            // For example, idle today 12.5 set 0x20, so the view shows dashboard_value formatted
            // with 12.5; a null idle difference set 0x1000, so that view shows
            // dashboard_value_placeholder.
            idleTodayShown = hasIdleToday ? idleTodayFormatted
                    : idleTodayValue.getResources().getString(R.string.dashboard_value_placeholder);
            fuelPreviousShown = hasFuelPrevious ? fuelPreviousFormatted
                    : fuelPreviousValue.getResources().getString(R.string.dashboard_value_placeholder);
            fuelDifferenceShown = hasFuelDifference ? fuelDifferenceFormatted
                    : fuelDifferenceValue.getResources().getString(R.string.dashboard_value_placeholder);
            idleDifferenceShown = hasIdleDifference ? idleDifferenceFormatted
                    : idleDifferenceValue.getResources().getString(R.string.dashboard_value_placeholder);
            idlePreviousShown = hasIdlePrevious ? idlePreviousFormatted
                    : idlePreviousValue.getResources().getString(R.string.dashboard_value_placeholder);
            fuelTodayShown = hasFuelToday ? fuelTodayFormatted
                    : fuelTodayValue.getResources().getString(R.string.dashboard_value_placeholder);
        } else {
            fuelDifferenceShown = null;
            fuelTodayShown = null;
            idleDifferenceShown = null;
            fuelPreviousShown = null;
            idlePreviousShown = null;
            idleTodayShown = null;
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(fuelDifferenceValue, fuelDifferenceShown);
            TextViewBindingAdapter.setText(fuelHeaderDateText, fuelDate);
            // TextView.setText(int) loads the id as a string resource, so previousLabelRes must be
            // a valid id here; it is either the info's range label or the placeholder string.
            fuelPreviousLabel.setText(previousLabelRes);
            TextViewBindingAdapter.setText(fuelPreviousValue, fuelPreviousShown);
            // The details texts and trend icons go through the component's BindingAdapters with
            // raw resource ids; the icon ids are null when no info is present.
            mBindingComponent.getBindingAdapters().bindText(fuelDetailsText, previousLabelRes);
            TextViewBindingAdapter.setText(fuelTodayValue, fuelTodayShown);
            mBindingComponent.getBindingAdapters().bindImage(idleTrendIcon, idleTrendIconRes);
            mBindingComponent.getBindingAdapters().bindImage(fuelTrendIcon, fuelTrendIconRes);
            TextViewBindingAdapter.setText(idleDifferenceValue, idleDifferenceShown);
            TextViewBindingAdapter.setText(idleHeaderDateText, idleDate);
            idlePreviousLabel.setText(previousLabelRes);
            TextViewBindingAdapter.setText(idlePreviousValue, idlePreviousShown);
            mBindingComponent.getBindingAdapters().bindText(idleDetailsText, previousLabelRes);
            TextViewBindingAdapter.setText(idleTodayValue, idleTodayShown);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Both buttons get the same listener, or both lose theirs when there is no presenter.
            fuelDetailsButton.setOnClickListener(clickListener);
            idleDetailsButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Forwards any details-button click to the presenter's onMetricsClick; the ENTER call is
     * paired with EXIT in finally, so the exit is reported even if the presenter throws.
     */
    public static class DashboardHomeClickListener implements View.OnClickListener {
        /**
         * Given a non-null presenter by executeBindings before the listener is attached to any
         * button.
         */
        public DashboardHomePresenter handler;

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                handler.onMetricsClick(view);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
