/*
 * Binds the dashboard alerts screen to a DashboardAlertsHandler and a DashboardAlertsViewModel.
 * The view model's alerts feed the list adapter, its alert count drives the header's visibility
 * and a plural subtitle, and the handler backs a click listener on the header. Two LiveData values
 * are observed in registration slots 0 and 1; when either changes, onFieldChange sets its dirty
 * bit and a rebind follows. executeBindings snapshots the bits and recomputes only the parts whose
 * masks match. Bits 0x1 and 0x2 are the two LiveData slots, 0x4 the handler, 0x8 the view model
 * and 0x10 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AlertsAdapter;
import alerts.DashboardAlertsHandler;
import com.jaldevik.jcboperator.data.entities.AlertKt;
import androidx.lifecycle.Transformations;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.dashboard.DashboardAlertsFragment;
import com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel;

import java.util.List;
import java.util.Objects;

public class DashboardAlertsBinding2 extends DashboardAlertsBinding {

    /**
     * Id-only views: the icon guideline in slot 4 and the swipe-refresh layout in slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_alerts_icon_guideline, 4);
        sViewsWithIds.put(R.id.dashboard_alerts_swipe, 5);
    }
    /**
     * The header click listener is created once and kept here; later passes only repoint it at the
     * current handler.
     */
    public DashboardAlertsBinding2.AlertsClickListener mAndroidViewViewOnClickListenerUiuiAlertsConstraintLayoutAndroidViewViewOnClickListener;

    public DashboardAlertsBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: 0 to 3 from tagged views and 4 to 5 from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DashboardAlertsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
            // Fails at construction without a binding component, since the list step fetches
            // BindingAdapters from it.
            this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.alertsList.setTag(null);
        this.alertsHeader.setTag(null);
        this.alertsSubtitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind with only the refresh bit, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    @Override
    public void setHandler(DashboardAlertsHandler Handler) {
        // Bit 0x4 is covered only by mask 0x14, so a new handler just rebinds the header's click
        // listener.
        this.mAlertsHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DashboardAlertsViewModel ViewModel) {
        // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model re-registers both LiveData
        // sources and rebinds the list, the header visibility and the subtitle.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the alerts LiveData and slot 1 the alert count; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlerts((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAlertCount((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlerts(LiveData ViewModelAlerts, int fieldId) {
        // fieldId 0 marks a change of the LiveData's value itself; returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertCount(LiveData ViewModelAlertCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DashboardAlertsHandler alertsHandler = mAlertsHandler;
        DashboardAlertsViewModel viewModel = mViewModel;
        String alertsSubtitleText = null;
        DashboardAlertsBinding2.AlertsClickListener androidViewViewOnClickListenerUiuiAlertsConstraintLayout = null;
        java.util.List viewModelAlertsGetValue = null;
        Integer viewModelAlertCountGetValue = null;
        boolean viewModelAlertCountGetValueNotNull = false;
        int viewGoneViewVisible = 0;

        // With a null handler the local listener stays null, so the header's click listener is
        // cleared further down.
        if ((dirtyFlags & 0x14L) != 0 && alertsHandler != null) {
            androidViewViewOnClickListenerUiuiAlertsConstraintLayout = mAndroidViewViewOnClickListenerUiuiAlertsConstraintLayoutAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListenerUiuiAlertsConstraintLayout == null) {
                androidViewViewOnClickListenerUiuiAlertsConstraintLayout = new DashboardAlertsBinding2.AlertsClickListener();
                mAndroidViewViewOnClickListenerUiuiAlertsConstraintLayoutAndroidViewViewOnClickListener = androidViewViewOnClickListenerUiuiAlertsConstraintLayout;
            }
            androidViewViewOnClickListenerUiuiAlertsConstraintLayout.mFragment = alertsHandler;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                    LiveData viewModelAlerts = null;
                    if (viewModel != null) {
                        // With no view model the source is null, and updateLiveDataRegistration
                        // then stops observing whatever slot 0 held.
                        viewModelAlerts = Transformations.map(viewModel.alerts, AlertKt::sortAlertList);
                    }
                    updateLiveDataRegistration(0, viewModelAlerts);

                    if (viewModelAlerts != null) {
                        viewModelAlertsGetValue = (List) viewModelAlerts.getValue();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<Integer> viewModelAlertCount = null;
                    if (viewModel != null) {
                        viewModelAlertCount = viewModel.alertCount;
                    }
                    // Registering the count keeps slot 1 observed, so later value changes come
                    // back through onFieldChange.
                    updateLiveDataRegistration(1, viewModelAlertCount);

                    if (viewModelAlertCount != null) {
                        viewModelAlertCountGetValue = viewModelAlertCount.getValue();
                    }
                    // safeUnbox turns a null count into 0. Example: a null count gives a GONE
                    // header and the plural for 0; a count of 3 gives VISIBLE and the plural for
                    // 3, formatted with 3.
                    int androidxDatabindingViewDataBindingSafeUnboxViewModelAlertCountGetValue = ViewDataBinding.safeUnbox(viewModelAlertCountGetValue);
                    viewModelAlertCountGetValueNotNull = viewModelAlertCountGetValue != null;
                    if(viewModelAlertCountGetValueNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    boolean viewModelAlertCountNonZero = androidxDatabindingViewDataBindingSafeUnboxViewModelAlertCountGetValue != 0;
                    if(viewModelAlertCountNonZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // the header is only shown while there are alerts
                    viewGoneViewVisible = ((viewModelAlertCountNonZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null count is formatted as 0, matching the unboxed value used for visibility.
            Integer alertCount = viewModelAlertCountGetValueNotNull ? viewModelAlertCountGetValue.intValue() : 0;
            this.alertsSubtitle.getResources().getQuantityString(R.plurals.dashboard_alert_count, alertCount.intValue(), alertCount);
            alertsSubtitleText = this.alertsSubtitle.getResources().getQuantityString(R.plurals.dashboard_alert_count, alertCount.intValue(), alertCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            RecyclerView alertsList = this.alertsList;
            // Throws if the component returns no BindingAdapters, before the adapter is touched.
            Objects.requireNonNull(bindingAdapters);
            // The list is pushed only into an AlertsAdapter and only for a non-null value, so
            // until the alerts have a value the adapter keeps its previous contents.
            if (alertsList.getAdapter() instanceof AlertsAdapter && viewModelAlertsGetValue != null) {
                ((AlertsAdapter) alertsList.getAdapter()).setAlerts(viewModelAlertsGetValue);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Applied on every handler or refresh pass, including with null when no handler is
            // set.
            this.alertsHeader.setOnClickListener(androidViewViewOnClickListenerUiuiAlertsConstraintLayout);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.alertsHeader.setVisibility(viewGoneViewVisible);
            TextViewBindingAdapter.setText(this.alertsSubtitle, alertsSubtitleText);
        }
    }
    /**
     * Click handler for the alerts header; mFragment is the handler assigned during
     * executeBindings.
     */
    public static class AlertsClickListener implements android.view.View.OnClickListener{
        public DashboardAlertsHandler mFragment;

        @Override
        public void onClick(View arg0) {
            // The enter and exit calls bracket the click, and the finally block makes the exit
            // call run even if the refresh throws.
            Callback.onClick_ENTER(arg0);
            try {
                // The handler must be a DashboardAlertsFragment; any other implementation fails
                // this cast when the header is clicked.
                DashboardAlertsFragment fragment = (DashboardAlertsFragment) this.mFragment;
                // Scrolls the list back to the top before asking the fragment to refresh.
                fragment.binding.alertsList.scrollToPosition(0);
                DashboardAlertsViewModel viewModel = fragment.viewModel;
                fragment.onRefresh();
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
