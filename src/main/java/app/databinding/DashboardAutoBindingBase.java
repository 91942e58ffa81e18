/*
 * Gives the two auto-dashboard layouts one binding type; the constructor used decides which fields
 * are set, so code reading a field must know which layout the binding was built for.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import v0.ViewDataBinding;

/**
 * Base of the auto dashboard's bindings: fragment_dashboard_auto keeps its four tab buttons,
 * fragment_dashboard_auto_angle_lock its enable button. Each constructor leaves the other
 * layout's views null.
 */
public abstract class DashboardAutoBindingBase extends ViewDataBinding {
    /**
     * Null when built with the angle-lock constructor.
     */
    public final Button angleLockTab;
    public final Button eFenceTab;
    public final Button posReturnTab;
    public final Button xyTab;
    /**
     * Null when built with the tabs constructor.
     */
    public final ImageButton enableButton;

    public DashboardAutoBindingBase(Object bindingComponent, View root, int localFieldCount,
            Button angleLockTab, Button eFenceTab, Button posReturnTab, Flow tabs, ViewPager2 viewPager,
            Button xyTab) {
        // tabs and viewPager are accepted but not kept in any field.
        super(bindingComponent, root, localFieldCount);
        this.angleLockTab = angleLockTab;
        this.eFenceTab = eFenceTab;
        this.posReturnTab = posReturnTab;
        this.xyTab = xyTab;
        this.enableButton = null;
    }

    public DashboardAutoBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView angleFork, ConstraintLayout angleForkWrapper, Guideline horizontalGuide,
            Guideline verticalGuide, ImageButton enableButton, TextView enableText) {
        // Only enableButton is kept; the fork image, its wrapper, both guidelines and enableText
        // are not stored.
        super(bindingComponent, root, localFieldCount);
        this.angleLockTab = null;
        this.eFenceTab = null;
        this.posReturnTab = null;
        this.xyTab = null;
        this.enableButton = enableButton;
    }
}
