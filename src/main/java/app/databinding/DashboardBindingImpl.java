/*
 * Drives the dashboard header and footer from a DashboardViewModel and a DashboardPresenter. Five
 * live-data sources are registered as local fields 0–4: two mapped views of alertCount, plus
 * alertCountSource, subtitle and loadingState. When one changes, onFieldChange sets its bit
 * (0x1–0x10) and executeBindings recomputes only the views behind that bit. A new view model
 * (0x40) or a full invalidate (0x80) reruns every live-data branch, and a new presenter (0x20)
 * rebuilds the navigation button's listener. The alerts and home buttons go through
 * _internalCallbackOnClick, which sends the presenter to the matching destination.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.DashboardViewModel;

import java.util.Objects;

import callback.CheckClickListeners;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import app.dashboard3.BatteryAndStatusTextMapper;
import dashboard.DashboardPresenter;
import v0.e_2;
import app.ui.textbinding.TextViewBindings;

public class DashboardBindingImpl extends DashboardBindingBase implements CheckClickListeners.CheckClickCallback {

    /**
     * Puts the header, nav host, footer and alert-count guide at slots 9–12; the constructor casts
     * slots 1–8 to the bound buttons, texts and icons.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Cached so the navigation button keeps one listener, whose presenter is replaced on each
     * rebind that touches 0xa0.
     */
    public DashboardClickListener navigationListener;

    static {
        VIEWS_WITH_IDS.put(R.id.dashboard_header, 9);
        VIEWS_WITH_IDS.put(R.id.nav_host_fragment, 10);
        VIEWS_WITH_IDS.put(R.id.dashboard_footer, 11);
        VIEWS_WITH_IDS.put(R.id.dashboard_alerts_count_guide, 12);
    }

    // Bits 0x1-0x10 track the view model's live data, 0x20 the presenter, 0x40 the view model, 0x80 a full rebind
    public long dirtyFlags = -1L;

    /**
     * Both listeners are built once in the constructor and attached only on a full rebind (0x80).
     * They read mPresenter when clicked, so they need no refresh when the presenter changes.
     */
    public final View.OnClickListener alertsClickListener;
    public final View.OnClickListener homeClickListener;

    public DashboardBindingImpl(e_2 bindingComponent, View root) {
        // Thirteen slots are mapped: the root at 0 and twelve views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
    }

    // The root's views are mapped once and handed to the base binding
    private DashboardBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ImageButton) bindings[6], (TextView) bindings[7], (View) bindings[12],
                (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (ImageButton) bindings[8],
                (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[9], (ImageButton) bindings[5],
                (TextView) bindings[1], (FragmentContainerView) bindings[10]);
        // Needed because executeBindings calls mBindingComponent.getBindingAdapters() whenever the
        // loading state is rebound.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.AlertsButton.setTag(null);
        this.AlertsCountText.setTag(null);
        this.AlertsIcon.setTag(null);
        this.DashboardText.setTag(null);
        this.DashboardsIcon.setTag(null);
        this.NavigationButton.setTag(null);
        this.homeButton.setTag(null);
        this.subtitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ints 2 and 1 are the ids that _internalCallbackOnClick switches on: 2 opens the
        // alerts destination and 1 opens home.
        alertsClickListener = new CheckClickListeners(this, 2);
        homeClickListener = new CheckClickListeners(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration in executeBindings: 0
        // alert drawable, 1 unread count, 2 subtitle, 3 alert text, 4 loading state. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterGetViewModelAlertCount((LiveData) sender, fieldId);
            case 1 :
                return onChangePresenterGetViewModelUnreadCount((LiveData<Integer>) sender, fieldId);
            case 2 :
                return onChangePresenterGetViewModelSubtitle((MutableLiveData) sender, fieldId);
            case 3 :
                return onChangePresenterGetViewModelAlertCount2((LiveData) sender, fieldId);
            case 4 :
                return onChangePresenterGetViewModelLoadingState((MutableLiveData) sender, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterGetViewModelAlertCount(LiveData ViewModelAlertCount, int fieldId) {
        // Only fieldId 0 counts as a change; each of the five handlers follows this pattern with
        // its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetViewModelUnreadCount(LiveData<Integer> ViewModelUnreadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetViewModelSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetViewModelAlertCount2(LiveData ViewModelAlertCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetViewModelLoadingState(MutableLiveData ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 lies inside every mask that executeBindings tests (0xa0, 0xdf, 0xc1, 0xc2,
            // 0xc4, 0xc8, 0xd0), so a full rebind updates every view and reattaches all listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(DashboardPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 appears only in the 0xa0 mask, so a new presenter refreshes the navigation
            // listener and nothing else.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every live-data mask (0xc1 to 0xd0), so a new view model re-reads
            // and re-registers all five sources.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set while this
            // pass runs are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardPresenter presenter = mPresenter;
        DashboardViewModel viewModel = mViewModel;
        DashboardClickListener presenterOnNavigationClick;
        // 0xa0 means the presenter changed or a full rebind. With a null presenter the listener
        // stays null, and the navigation button's click handler is cleared below.
        if ((dirtyFlags & 0xa0L) != 0L && presenter != null) {
            presenterOnNavigationClick = navigationListener;
            if (presenterOnNavigationClick == null) {
                presenterOnNavigationClick = new DashboardClickListener();
                navigationListener = presenterOnNavigationClick;
            }
            presenterOnNavigationClick.value = presenter;
        } else {
            presenterOnNavigationClick = null;
        }
        Drawable alertCountDrawable;
        String subtitleText;
        int loadingStateColor;
        String alertCountText;
        String unreadCountText;
        int unreadCountVisibility;
        // 0xdf covers every bit except the presenter's 0x20, so a presenter-only change skips all
        // live-data work.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData alertCountDrawableData;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    // Each pass through this branch builds a new mapped LiveData from
                    // viewModel.alertCount. The mapper built with 0 yields the Drawable read
                    // below, and the one built with 1 yields the String read for the dashboard
                    // text.
                    alertCountDrawableData = Transformations.map(viewModel.alertCount, new BatteryAndStatusTextMapper(context, 0));
                } else {
                    alertCountDrawableData = null;
                }
                // Slot 0 here matches case 0 in onFieldChange, so later emissions of this source
                // set 0x1 and rerun only this branch and the icon update.
                updateLiveDataRegistration(0, alertCountDrawableData);
                if (alertCountDrawableData != null) {
                    // Before the mapped source has a value, getValue gives null and the icon is
                    // cleared.
                    alertCountDrawable = (Drawable) alertCountDrawableData.getValue();
                } else {
                    alertCountDrawable = null;
                }
            } else {
                alertCountDrawable = null;
            }
            long unreadCountFlags = dirtyFlags & 0xc2L;
            if (unreadCountFlags != 0L) {
                LiveData<Integer> viewModelUnreadCount;
                if (viewModel != null) {
                    viewModelUnreadCount = viewModel.alertCountSource;
                } else {
                    viewModelUnreadCount = null;
                }
                updateLiveDataRegistration(1, viewModelUnreadCount);
                Integer unreadCount;
                if (viewModelUnreadCount != null) {
                    unreadCount = viewModelUnreadCount.getValue();
                } else {
                    unreadCount = null;
                }
                int unreadCountValue = ViewDataBinding.safeUnbox(unreadCount);
                if (unreadCount != null) {
                    unreadCountText = unreadCount.toString();
                } else {
                    unreadCountText = null;
                }
                // A count of 0 hides the badge (GONE). For example, a value of 3 shows the text
                // "3" and makes the badge VISIBLE.
                boolean noUnread = unreadCountValue == 0;
                if (unreadCountFlags != 0L) {
                    dirtyFlags |= noUnread ? 0x200L : 0x100L;
                }
                unreadCountVisibility = noUnread ? View.GONE : View.VISIBLE;
            } else {
                unreadCountText = null;
                unreadCountVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitleText = (String) viewModelSubtitle.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData alertCountTextData;
                if (viewModel != null) {
                    Context context = getRoot().getContext();
                    alertCountTextData = Transformations.map(viewModel.alertCount, new BatteryAndStatusTextMapper(context, 1));
                } else {
                    alertCountTextData = null;
                }
                updateLiveDataRegistration(3, alertCountTextData);
                if (alertCountTextData != null) {
                    alertCountText = (String) alertCountTextData.getValue();
                } else {
                    alertCountText = null;
                }
            } else {
                alertCountText = null;
            }
            long loadingStateFlags = dirtyFlags & 0xd0L;
            if (loadingStateFlags != 0L) {
                LiveData viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.loadingState;
                } else {
                    viewModelLoadingState = null;
                }
                updateLiveDataRegistration(4, viewModelLoadingState);
                boolean loadingState = ViewDataBinding.safeUnbox(
                        viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
                if (loadingStateFlags != 0L) {
                    dirtyFlags |= loadingState ? 0x800L : 0x400L;
                }
                // true tints the status icon error_red and false tints it frog_green; the colour
                // is resolved through the icon view's resources.
                loadingStateColor = ViewDataBinding.getColorFromResource(this.DashboardsIcon,
                        loadingState ? R.color.error_red : R.color.frog_green);
            } else {
                loadingStateColor = 0;
            }
        } else {
            unreadCountVisibility = 0;
            loadingStateColor = 0;
            alertCountText = null;
            subtitleText = null;
            alertCountDrawable = null;
            unreadCountText = null;
        }
        // Only a full rebind attaches these two; they are the listeners built in the constructor.
        if ((dirtyFlags & 0x80L) != 0) {
            this.AlertsButton.setOnClickListener(alertsClickListener);
            this.homeButton.setOnClickListener(homeClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindings.setTextIfChanged(this.AlertsCountText, unreadCountText);
            this.AlertsCountText.setVisibility(unreadCountVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.AlertsIcon.setImageDrawable(alertCountDrawable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindings.setTextIfChanged(this.DashboardText, alertCountText);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingAdapters adapters = mBindingComponent.getBindingAdapters();
            ImageView statusIcon = this.DashboardsIcon;
            // Throws NullPointerException if the binding component returns no BindingAdapters.
            Objects.requireNonNull(adapters);
            statusIcon.setColorFilter(loadingStateColor);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.NavigationButton.setOnClickListener(presenterOnNavigationClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitle, subtitleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int p1, View arg1) {
        // The case value is the id given to CheckClickListeners in the constructor. The presenter
        // is read at click time, so a click before setPresenter does nothing.
        switch(p1) {
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                DashboardPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.navigate(R.id.dashboardAlertsFragment)
                    presenter.onDestinationSelected(R.id.dashboardAlertsFragment);
                }
                break;
            }
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                DashboardPresenter presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.navigate(R.id.dashboardHomeFragment)
                    presenter.onDestinationSelected(R.id.dashboardHomeFragment);
                }
                break;
            }
        }
    }

    /**
     * Listener for the navigation button. It is attached only after value is set to a non-null
     * presenter, and a null listener is attached otherwise, so onClick calls onRefresh without a
     * null check.
     */
    public static class DashboardClickListener implements View.OnClickListener{
        public DashboardPresenter value;
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            // The finally block makes sure Callback.onClick_EXIT runs even if onRefresh throws.
            try {
                this.value.onRefresh(arg0);
            } finally {
                Callback.onClick_EXIT();
            }
        }
    }
}
