/*
 * Abstract base for the documents binding that holds the RecyclerView passed by the subclass and
 * the view model that setViewModel implementations assign.
 */
package app.databinding;

import android.view.View;

import v0.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.jcboperator.viewmodel.DocumentsViewModel;

public abstract class DocumentsBindingBase extends ViewDataBinding {
	
	public static final int NO_ID = 0;
	public final RecyclerView recyclerView;
	public DocumentsViewModel viewModel;
	
	public DocumentsBindingBase(final Object p, final View root, final int n, final RecyclerView recyclerView) {
		super(p, root, n);
		this.recyclerView = recyclerView;
	}
	
	public abstract void setViewModel(final DocumentsViewModel p0);
}
