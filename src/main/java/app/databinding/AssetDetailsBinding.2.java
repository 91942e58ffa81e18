package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;

import app.asset.AssetItem;

public abstract class AssetDetailsBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant. Other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public AssetDetailsViewModel mViewModel;
    public AssetItem mItem;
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
    public AssetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Button backButton
        , Button editButton
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.editButton = editButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setItem(AssetItem Item);

    public abstract void setViewModel(AssetDetailsViewModel ViewModel);
}
