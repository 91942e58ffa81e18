/*
 * Abstract base for the dashboard home screen's binding. It keeps the view model and presenter
 * bindables behind plain getters and stores sixteen of the constructor's views for the fuel and
 * idle panels. A subclass implements setHandler and setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel;

import home.DashboardHomePresenter;

public abstract class DashboardHomeBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_ID;

    // Bindables
    public DashboardHomeViewModel mViewModel;
    /**
     * Returned by getHandler; it stays null until a subclass stores a presenter through
     * setHandler.
     */
    public DashboardHomePresenter mHandler;

    // Views
    public final TextView fuelDifferenceValue;
    public final TextView fuelHeaderDateText;
    public final TextView fuelPreviousLabel;
    public final TextView fuelPreviousValue;
    public final LinearLayout fuelDetailsButton;
    public final TextView fuelDetailsText;
    public final TextView fuelTodayValue;
    public final ImageView idleTrendIcon;
    public final ImageView fuelTrendIcon;
    public final TextView idleDifferenceValue;
    public final TextView idleHeaderDateText;
    public final TextView idlePreviousLabel;
    public final TextView idlePreviousValue;
    public final LinearLayout idleDetailsButton;
    public final TextView idleDetailsText;
    public final TextView idleTodayValue;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Many views are passed in but only sixteen are stored. Position, not parameter name, decides
     * the field: headerTime becomes fuelDifferenceValue, footerCheckButton becomes fuelTodayValue
     * and telemetryStatus becomes idleTodayValue. A caller must therefore keep this argument order
     * exactly.
     */
    public DashboardHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineHalfStart, Guideline guidelineHalfEnd, TextView headerTitle, View headerDivider, TextView headerSubtitle, TextView headerTime, ConstraintLayout headerRow, TextView footerStatus, TextView footerText, ImageView footerIcon, TextView footerBadge, TextView footerCount, TextView footerLabel, TextView footerValue, LinearLayout footerValueRow, TextView footerMeta, TextView footerNote, View footerDivider, TextView footerLabel2, TextView footerCheckButton, ConstraintLayout alertsRow, ImageView alertsIcon, ImageView alertsBadge, View alertsDivider, ConstraintLayout metricsRow, ConstraintLayout telemetryRow, ConstraintLayout telemetryLabelRow, TextView telemetrySerial, View telemetrySerialDivider, TextView assetNumber, TextView alertsTitle, TextView alertsCount, TextView utilTitle, ImageView utilIcon, TextView utilCount, TextView metricsTitle, TextView telemetryToggle, TextView telemetryLabel, LinearLayout telemetryValueRow, TextView telemetryValue, TextView telemetryEdit, View topBar, TextView telemetryNote, TextView telemetryStatus, ConstraintLayout headerFooterRow, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineLeftInner, Guideline guidelineRightInner, Guideline guidelineLeftMetrics, Guideline guidelineRightMetrics, Guideline guidelineHalfStartAuto, Guideline guidelineHalfEndAuto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fuelDifferenceValue = headerTime;
        this.fuelHeaderDateText = footerText;
        this.fuelPreviousLabel = footerCount;
        this.fuelPreviousValue = footerValue;
        this.fuelDetailsButton = footerValueRow;
        this.fuelDetailsText = footerMeta;
        this.fuelTodayValue = footerCheckButton;
        // The trend icons come from adjacent parameters in this order: alertsIcon becomes
        // idleTrendIcon and alertsBadge becomes fuelTrendIcon, so swapping them would swap the
        // panels' icons.
        this.idleTrendIcon = alertsIcon;
        this.fuelTrendIcon = alertsBadge;
        this.idleDifferenceValue = alertsTitle;
        this.idleHeaderDateText = utilTitle;
        this.idlePreviousLabel = metricsTitle;
        this.idlePreviousValue = telemetryLabel;
        this.idleDetailsButton = telemetryValueRow;
        this.idleDetailsText = telemetryValue;
        this.idleTodayValue = telemetryStatus;
    }

    /**
     * Returns the stored field directly, so it is null until setHandler has run.
     */
    public DashboardHomePresenter getHandler() {
        return mHandler;
    }

    /**
     * Returns the stored field directly, so it is null until setViewModel has run.
     */
    public DashboardHomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so how storing the presenter leads to a rebind is decided by the subclass.
     */
    public abstract void setHandler(DashboardHomePresenter handler);

    public abstract void setViewModel(DashboardHomeViewModel viewModel);
}
