/*
 * Base of the data binding for fragment_asset_details: it keeps the back and edit buttons, the tab
 * strip and the view pager, and holds a view model and handler set through abstract setters a
 * subclass implements. inflate goes through DataBindingUtil, which picks the concrete binding
 * class for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import v0.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;

import handlers.AssetDetailsHandler;

public abstract class AssetDetailsBinding3 extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant. Other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public AssetDetailsViewModel viewModel;
    public AssetDetailsHandler item;
    public final Button backButton;
    public final Button editButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * appBar is accepted but not stored.
     */
    public AssetDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Button backButton
        , Button editButton
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        // The binding component and local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editButton = editButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setItem(AssetDetailsHandler Item);

    public abstract void setViewModel(AssetDetailsViewModel ViewModel);

    public static AssetDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root at once; pass false when a
        // parent such as a fragment attaches it later.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_asset_details, root, attachToRoot);
    }
}
