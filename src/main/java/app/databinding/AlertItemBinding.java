/*
 * Abstract data-binding base for one alert row, extending the ViewDataBinding from v0. The
 * constructor hands the binding component, root and observed-field count to the superclass and
 * keeps seven of the layout's views in final fields for direct access. The selected flag and the
 * Alert are held in mSelected and mAlert, and the two abstract setters leave it to a subclass how
 * new values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;

import com.jaldevik.jcboperator.data.entities.Alert;

public abstract class AlertItemBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public boolean mSelected;
    public Alert mAlert;
    public final ConstraintLayout dashboardAlertContainer;
    public final View dashboardAlertsDivider;
    public final LinearLayout dashboardAlertsItemDetails;
    public final TextView dashboardAlertsItemTitle;
    public final TextView dashboardAlertsSubtitle;
    public final TextView dashboardAlertsSummary;
    public final TextView dashboardAlertsTag;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The Guideline argument is accepted but not stored. Fields are filled by argument position,
     * so actionText becomes dashboardAlertsSummary and statusText becomes dashboardAlertsTag, and
     * a caller that swaps two TextViews puts the wrong view behind a field.
     */
    public AlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , View divider
        , LinearLayout detailsLayout
        , TextView titleText
        , TextView subtitleText
        , Guideline guideline
        , TextView actionText
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardAlertContainer = container;
        this.dashboardAlertsDivider = divider;
        this.dashboardAlertsItemDetails = detailsLayout;
        this.dashboardAlertsItemTitle = titleText;
        this.dashboardAlertsSubtitle = subtitleText;
        this.dashboardAlertsSummary = actionText;
        this.dashboardAlertsTag = statusText;
    }

    public abstract void setAlert(Alert Alert);

    public abstract void setSelected(boolean Selected);
}
