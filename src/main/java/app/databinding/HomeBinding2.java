/*
 * Abstract binding for the home screen: it holds the title, root layout, list, bottom bar and
 * search view, plus a view model and a listener field for subclasses. Concrete subclasses
 * implement the two setters and decide how a new value leads to a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeListener;

import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

/**
 * Binding data for the home screen layout
 */
public abstract class HomeBinding2 extends ViewDataBinding {

    // Views
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout bottomBar;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    /**
     * Public fields with no logic at this level; this class never reads them.
     */
    public HomeViewModel mViewModel;
    public HomeListener mListener;

    public HomeBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, ConstraintLayout rootLayout, RecyclerView recyclerView, LinearLayout bottomBar, ConstraintLayout constraintLayout, SearchView searchView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
        this.searchView = searchView;
    }


    /**
     * Implementations store the value and decide which views must be refreshed.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
    public abstract void setListener(HomeListener listener);
}
