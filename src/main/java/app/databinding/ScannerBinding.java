/*
 * Abstract data-binding base, extending the ViewDataBinding from v0, that keeps direct references
 * to seven views: four image buttons, a title, a distance text and a progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import v0.ViewDataBinding;

public abstract class ScannerBinding extends ViewDataBinding {
    public final ImageButton dashboardAutoDistanceClose;
    public final TextView dashboardAutoDistanceTitle;
    public final ImageButton dashboardAutoEFenceDistanceDelete;
    public final ImageButton dashboardAutoEFenceDistanceSearch;
    public final TextView dashboardAutoEFenceDistanceText;
    public final ImageButton dashboardAutoEFenceHeightClose;
    public final ProgressBar dashboardAutoEFenceDistanceProgress;

    /**
     * Of the 23 views passed, only seven are stored; the barriers, backgrounds and other texts are
     * dropped. Each field takes the argument in its position, so menuButton becomes
     * dashboardAutoEFenceDistanceDelete and filterButton becomes dashboardAutoEFenceHeightClose,
     * and a caller must keep that order.
     */
    public ScannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView1
        , TextView footerText1
        , Barrier barrier
        , View spacerView
        , ImageButton closeButton
        , TextView labelText
        , TextView badgeText
        , ImageView backgroundView2
        , TextView titleText
        , ImageButton menuButton
        , TextView helperText
        , Barrier barrier2
        , View backgroundView3
        , ImageButton searchButton
        , TextView footerText2
        , TextView helperText2
        , ImageView backgroundView4
        , TextView subtitleText
        , ImageButton filterButton
        , TextView footerText3
        , View footerView
        , TextView footerText4
        , ProgressBar loadingIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardAutoDistanceClose = closeButton;
        this.dashboardAutoDistanceTitle = titleText;
        this.dashboardAutoEFenceDistanceDelete = menuButton;
        this.dashboardAutoEFenceDistanceSearch = searchButton;
        this.dashboardAutoEFenceDistanceText = subtitleText;
        this.dashboardAutoEFenceHeightClose = filterButton;
        this.dashboardAutoEFenceDistanceProgress = loadingIndicator;
    }
}
