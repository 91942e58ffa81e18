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

/**
 * Base binding for the dashboard home layout. It holds the view model, the presenter, and the
 * sixteen views kept for binding.
 */
public abstract class DashboardHomeBinding extends ViewDataBinding {
    /**
     * Always 0; it is assigned once in the static block below.
     */
    public static final int DEFAULT_ID;

    // Bindables
    public DashboardHomeViewModel viewModel;
    public DashboardHomePresenter handler;

    // Views
    public final TextView headerTime;
    public final TextView footerText;
    public final TextView footerCount;
    public final TextView footerValue;
    public final LinearLayout footerValueRow;
    public final TextView footerMeta;
    public final TextView footerCheckButton;
    public final ImageView alertsIcon;
    public final ImageView alertsBadge;
    public final TextView alertsTitle;
    public final TextView utilTitle;
    public final TextView metricsTitle;
    public final TextView telemetryLabel;
    public final LinearLayout telemetryValueRow;
    public final TextView telemetryValue;
    public final TextView telemetryStatus;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Views are passed by position, so callers must keep this argument order exactly. Only sixteen
     * of the views are stored. The guidelines, rows, dividers and the remaining text views are
     * accepted and dropped.
     */
    public DashboardHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineHalfStart, Guideline guidelineHalfEnd, TextView headerTitle, View headerDivider, TextView headerSubtitle, TextView headerTime, ConstraintLayout headerRow, TextView footerStatus, TextView footerText, ImageView footerIcon, TextView footerBadge, TextView footerCount, TextView footerLabel, TextView footerValue, LinearLayout footerValueRow, TextView footerMeta, TextView footerNote, View footerDivider, TextView footerLabel2, TextView footerCheckButton, ConstraintLayout alertsRow, ImageView alertsIcon, ImageView alertsBadge, View alertsDivider, ConstraintLayout metricsRow, ConstraintLayout telemetryRow, ConstraintLayout telemetryLabelRow, TextView telemetrySerial, View telemetrySerialDivider, TextView assetNumber, TextView alertsTitle, TextView alertsCount, TextView utilTitle, ImageView utilIcon, TextView utilCount, TextView metricsTitle, TextView telemetryToggle, TextView telemetryLabel, LinearLayout telemetryValueRow, TextView telemetryValue, TextView telemetryEdit, View topBar, TextView telemetryNote, TextView telemetryStatus, ConstraintLayout headerFooterRow, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineLeftInner, Guideline guidelineRightInner, Guideline guidelineLeftMetrics, Guideline guidelineRightMetrics, Guideline guidelineHalfStartAuto, Guideline guidelineHalfEndAuto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTime = headerTime;
        this.footerText = footerText;
        this.footerCount = footerCount;
        this.footerValue = footerValue;
        this.footerValueRow = footerValueRow;
        this.footerMeta = footerMeta;
        this.footerCheckButton = footerCheckButton;
        this.alertsIcon = alertsIcon;
        this.alertsBadge = alertsBadge;
        this.alertsTitle = alertsTitle;
        this.utilTitle = utilTitle;
        this.metricsTitle = metricsTitle;
        this.telemetryLabel = telemetryLabel;
        this.telemetryValueRow = telemetryValueRow;
        this.telemetryValue = telemetryValue;
        this.telemetryStatus = telemetryStatus;
    }

    public abstract void setHandler(DashboardHomePresenter handler);

    public abstract void setViewModel(DashboardHomeViewModel viewModel);
}
