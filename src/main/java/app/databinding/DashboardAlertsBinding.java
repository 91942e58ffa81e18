/*
 * Gives a layout bound to a DashboardAlertsViewModel and a DashboardAlertsHandler typed access to
 * its alert list, header, subtitle text and swipe-to-refresh container. Both bound values are held
 * in public fields, and subclasses set them through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import alerts.DashboardAlertsHandler;
import com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel;

public abstract class DashboardAlertsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public DashboardAlertsHandler mAlertsHandler;
    public com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel mViewModel;
    public final RecyclerView alertsList;
    public final ConstraintLayout alertsHeader;
    public final TextView alertsSubtitle;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters map to fields under other names: alertsLayout becomes alertsHeader and
     * messageText becomes alertsSubtitle, while alertsList and swipeRefresh keep their names.
     */
    public DashboardAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.Guideline guideline
            , androidx.recyclerview.widget.RecyclerView alertsList
            , androidx.constraintlayout.widget.ConstraintLayout alertsLayout
            , android.widget.TextView messageText
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertsList = alertsList;
        this.alertsHeader = alertsLayout;
        this.alertsSubtitle = messageText;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setHandler(DashboardAlertsHandler Handler);
    public abstract void setViewModel(com.jaldevik.jcboperator.viewmodel.DashboardAlertsViewModel ViewModel);
}
