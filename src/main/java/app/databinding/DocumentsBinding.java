/*
 * Binds the documents layout to a DocumentsViewModel through three readings of the same documents
 * LiveData. An is-empty flag swaps the list with the container, the resource itself feeds the
 * RecyclerView's DocumentListAdapter, and an is-loading flag shows the progress bar. setViewModel
 * sets bit 0x8, and p sets 0x1, 0x2 or 0x4 for LiveData sources 0, 1 and 2. e reads and clears
 * these bits and updates only the views whose group is dirty, while l sets 0x10, which every group
 * tests, to force a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.checklist.DocumentListAdapter;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.viewmodel.DocumentsViewModel;
import component.BindingComponent;
import androidx.lifecycle.Transformations;
import mappers.IsEmptyMapper;
import mappers.IsLoadingMapper;

import java.util.List;
import java.util.Objects;

public class DocumentsBinding extends DocumentsBindingBase {
	
	public final LinearLayout documentsContainer;
	public final ProgressBar progressBar;
	public long dirtyFlags;
	
	public DocumentsBinding(final BindingComponent p, final View root) {
		// Four slots: the root FrameLayout at 0, the container at 1, the RecyclerView at 2 and the
		// progress bar at 3. No viewIds are passed.
		this(p, root, ViewDataBinding.o(p, root, 4, null, null));
	}
	
	private DocumentsBinding(final BindingComponent p, final View root, final Object[] bindings) {
		super(p, root, 3, (RecyclerView) bindings[2]);
		this.dirtyFlags = -1L;
		this.d(BindingAdapters.class);
		this.recyclerView.setTag((Object)null);
		((FrameLayout) bindings[0]).setTag((Object)null);
		this.documentsContainer = (LinearLayout) bindings[1];
		this.documentsContainer.setTag((Object)null);
		this.progressBar = (ProgressBar) bindings[3];
		this.progressBar.setTag((Object)null);
		root.setTag(R.id.dataBinding, (Object)this);
		this.l();
	}
	
	/**
	 * Dispatches on the source index (0 empty flag, 1 documents, 2 loading); any other index
	 * returns false. Each handler accepts only change code 0.
	 */
	@Override
	public boolean p(int n, final Object o, final int n_2) {
		if (n != 0) {
			if (n != 1)
				return n == 2 && this.onLoadingChange(n_2, o);
			return this.onDocumentsChange(n_2, o);
		}
		return this.onEmptyChange(n_2, o);
	}
	
	private boolean onEmptyChange(final int n, final Object o) {
		final LiveData liveData = (LiveData)o;
		switch (n) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	
	private boolean onDocumentsChange(final int n, final Object o) {
		final LiveData liveData = (LiveData)o;
		switch (n) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	
	private boolean onLoadingChange(final int n, final Object o) {
		final LiveData liveData = (LiveData)o;
		switch (n) {
			case 0: {
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Example: a change on source 2 sets 0x4, so e skips the 0x19 and 0x1A groups, leaving
	 * visibility and the adapter untouched, and only recomputes the loading flag and the progress
	 * bar.
	 */
	@Override
	public void e() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final DocumentsViewModel viewModel = this.viewModel;
		int containerVisibility;
		Resource resource;
		int progressVisibility;
		int listVisibility;
		if ((dirtyFlags & 0x1FL) != 0x0L) {
			final long n = dirtyFlags & 0x19L;
			if (n != 0x0L) {
				LiveData liveData;
				// A new mapped LiveData is created each time this group runs; the loading flag
				// below is built the same way.
				if (viewModel != null)
					liveData = Transformations.map(viewModel.documents, IsEmptyMapper.INSTANCE);
				else
					liveData = null;
				this.x(0, liveData);
				// The Boolean handed to u is null when there is no view model or the mapping holds
				// no value.
				final boolean empty = ViewDataBinding.u(liveData != null ? (Boolean) liveData.getValue() : null);
				if (n != 0x0L) {
					long n2;
					long n3;
					if (empty) {
						n2 = (dirtyFlags | 0x40L);
						n3 = 1024L;
					}
					else {
						n2 = (dirtyFlags | 0x20L);
						n3 = 512L;
					}
					dirtyFlags = (n2 | n3);
				}
				// 8 is View.GONE and 0 is View.VISIBLE: when empty, the list hides and the
				// container shows, and otherwise the reverse.
				if (empty)
					listVisibility = 8;
				else
					listVisibility = 0;
				containerVisibility = empty ? 0 : 8;
			}
			else {
				containerVisibility = 0;
				listVisibility = 0;
			}
			if ((dirtyFlags & 0x1AL) != 0x0L) {
				LiveData<Resource<List<Document>>> documents;
				if (viewModel != null)
					documents = viewModel.documents;
				else
					documents = null;
				this.x(1, documents);
				if (documents != null) {
					resource = documents.getValue();
				}
				else {
					resource = null;
				}
			}
			else {
				resource = null;
			}
			final long n1 = dirtyFlags & 0x1CL;
			if (n1 != 0x0L) {
				LiveData liveData2;
				if (viewModel != null)
					liveData2 = Transformations.map(viewModel.documents, IsLoadingMapper.INSTANCE);
				else
					liveData2 = null;
				this.x(2, liveData2);
				final boolean loading = ViewDataBinding.u(liveData2 != null ? (Boolean) liveData2.getValue() : null);
				if (n1 != 0x0L) {
					dirtyFlags |= loading ? 0x100L : 0x80L;
				}
				progressVisibility = loading ? 0 : 8;
			}
			else {
				progressVisibility = 0;
			}
		}
		else {
			progressVisibility = 0;
			containerVisibility = 0;
			resource = null;
			listVisibility = 0;
		}
		// Uses the same 0x19 mask as the computation above, so the placeholder 0 values from
		// skipped branches never reach the views; the adapter and progress bar checks below match
		// their groups in the same way.
		if ((dirtyFlags & 0x19L) != 0x0L) {
			this.recyclerView.setVisibility(listVisibility);
			this.documentsContainer.setVisibility(containerVisibility);
		}
		if ((dirtyFlags & 0x1AL) != 0x0L) {
			final BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
			final RecyclerView recyclerView = this.recyclerView;
			// Throws NullPointerException if the component returns no binding adapters.
			Objects.requireNonNull(bindingAdapters);
			// Push the loaded documents into the list adapter
			if (recyclerView.getAdapter() instanceof DocumentListAdapter) {
				final DocumentListAdapter adapter = (DocumentListAdapter) recyclerView.getAdapter();
				// A null resource or null data empties the adapter's current list; otherwise the
				// adapter takes the status and the data list object as given, then redraws
				// everything. If the RecyclerView has no DocumentListAdapter, nothing is pushed.
				if (resource != null) {
					adapter.status = resource.status;
					final Object data = resource.data;
					if (data != null) {
						adapter.documents = (List) data;
					}
					else {
						adapter.documents.clear();
					}
				}
				else {
					adapter.documents.clear();
				}
				adapter.notifyDataSetChanged();
			}
		}
		if ((dirtyFlags & 0x1CL) != 0x0L) {
			this.progressBar.setVisibility(progressVisibility);
		}
	}
	
	@Override
	public boolean j() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}
	
	/**
	 * Overwrites any pending bits with 0x10, which all three masks contain, so the next e
	 * recomputes every view.
	 */
	@Override
	public void l() {
		synchronized (this) {
			this.dirtyFlags = 16L;
		}
		this.s();
	}
	
	/**
	 * 0x8 is also in all three masks, so a new view model refreshes visibility, the list and the
	 * progress bar.
	 */
	@Override
	public void setViewModel(final DocumentsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x8L;
		}
		this.b(22);
		this.s();
	}
}
