package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import v0.ViewDataBinding;

/**
 * Abstract holder for the scanner screen's views. It declares no bindable variables.
 */
public abstract class ScannerBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final TextView titleText;
    public final ImageButton menuButton;
    public final ImageButton searchButton;
    public final TextView subtitleText;
    public final ImageButton filterButton;
    public final ProgressBar loadingIndicator;

    /**
     * Twenty-three views are passed in, but only seven are kept as fields. The rest, such as the
     * barriers, helpers and footer texts, cannot be reached through this class.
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
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.subtitleText = subtitleText;
        this.filterButton = filterButton;
        this.loadingIndicator = loadingIndicator;
    }
}
