/*
 * Abstract binding for the previous-checks screen. It exposes the RecyclerView that lists checks
 * and a view model slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel;

public abstract class PreviousChecksBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    // Bindables
    public PreviousChecksViewModel viewModel;

    public final RecyclerView checksList;

    static {
        DEFAULT_ID = 0;
    }

    public PreviousChecksBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView checksList) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list view is fixed at construction; only the view model can change afterwards.
        this.checksList = checksList;
    }

    public abstract void setViewModel(PreviousChecksViewModel ViewModel);

}
