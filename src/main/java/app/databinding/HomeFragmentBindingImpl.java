/*
 * Binds the home screen layout to a HomeViewModel and a HomeListener, plus two included child
 * bindings for the empty-state and search panels. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, re-reads
 * only the LiveData streams whose bits are set, and registers each under local field ids 0 to 6,
 * so onFieldChange can map later changes back to bits 0x1 to 0x40. It then pushes visibilities,
 * click stubs, list contents and header text onto the views, and the child bindings are
 * invalidated, observed and executed alongside the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.AssetDiffCallback;
import app.assets.RecentAssetAdapter;
import app.diagnostics.LiveDataUtilsKt;
import mappers.ValueMappers;
import viewmodels.HomeStateCombiners;
import app.dashboard3.HomeMapper;
import viewmodels.SearchStateCombiners;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.home.HomeFragment;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

import app.home.HomeListener;

import java.util.List;
import java.util.Objects;

public class HomeFragmentBindingImpl extends HomeBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 3 contains the home_asset_empty and home_asset_search
        // includes, which mapBindings places at indices 5 and 6 of the 9-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3,
            new String[] {"home_asset_empty", "home_asset_search"},
            new int[] {5, 6},
            new int[] {R.layout.home_asset_empty, R.layout.home_asset_search});
        // Views that have ids but no bound expressions still need fixed slots, 7 and 8, so the
        // constructor can hand the search layout and the SearchView to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_search_layout, 7);
        sViewsWithIds.put(R.id.home_search_view, 8);
    }
    // included layouts
    public final HomeEmptyStateBinding assetEmptyBinding;
    public final HomeEmptyStateBinding assetSearchBinding;
    // listeners
    public ScannerClickListener mScannerListener;
    public SearchClickListener mSearchListener;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 9 views, indexed as
        // declared by sIncludes and sViewsWithIds; the private constructor then casts each slot to
        // its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches the local field ids 0 to 6 used by updateLiveDataRegistration in
        // executeBindings and dispatched by onFieldChange.
        super(bindingComponent, root, 7
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (SearchView) bindings[8]
            );
        // executeBindings fetches BindingAdapters from the binding component, so the component
        // must supply it before any binding runs.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        // These tags are cleared once mapping is done and each view is held in a field.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.bottomBar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // An included binding is registered as contained only when the layout produced it. Later
        // methods call both includes without a null check, so both must be present.
        this.assetEmptyBinding = (HomeEmptyStateBinding) bindings[5];
        if (this.assetEmptyBinding != null) {
            setContainedBinding(this.assetEmptyBinding);
        }
        this.assetSearchBinding = (HomeEmptyStateBinding) bindings[6];
        if (this.assetSearchBinding != null) {
            setContainedBinding(this.assetSearchBinding);
        }
        // Tagging the root with this binding lets later lookups from the view find it;
        // invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 replaces any pending bits, but every mask tested in
                // executeBindings includes 0x200, so the next pass recomputes every view. The
                // children are invalidated too, so they redraw in the same pass.
                mDirtyFlags = 0x200L;
        }
        assetEmptyBinding.invalidateAll();
        assetSearchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assetEmptyBinding.hasPendingBindings()) {
            return true;
        }
        if (assetSearchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(HomeListener Listener) {
        // Bit 0x80 marks a new listener; executeBindings rewires the click stubs only when 0x80 or
        // 0x200 is set.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // Bit 0x100 marks a new view model. Every LiveData section's mask contains it, so the next
        // pass re-reads and re-registers all six main streams from the new model, and also the
        // asset count when initialized is false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included bindings observe their own LiveData under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        assetEmptyBinding.setLifecycleOwner(lifecycleOwner);
        assetSearchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot a LiveData was registered under in executeBindings. The
        // matching handler turns a change into one dirty bit, and a true result asks the base
        // class for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSearch((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAssetsList((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelInitialized((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelShowRecentAssets((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelAssetCount((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelShowEmptyState((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelQueryEmpty((LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means that the whole observed value changed
    private boolean onChangeViewModelCanSearch(LiveData ViewModelCanSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssetsList(LiveData ViewModelAssetsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialized(LiveData ViewModelInitialized, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRecentAssets(LiveData ViewModelShowRecentAssets, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAssetCount(LiveData ViewModelAssetCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyState(LiveData ViewModelShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryEmpty(LiveData ViewModelQueryEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeListener listener = this.mListener;
        HomeViewModel viewModel = this.mViewModel;
        ScannerClickListener scannerListener;
        SearchClickListener searchListener;
        // Click stubs are reused across passes and only repointed at the current listener. With no
        // listener both stay null, and the apply step below then installs null to remove click
        // handling whenever 0x80 or 0x200 is set.
        if ((dirtyFlags & 0x280L) != 0L && listener != null) {
            scannerListener = mScannerListener;
            if (scannerListener == null) {
                scannerListener = new ScannerClickListener();
                mScannerListener = scannerListener;
            }
            scannerListener.value = listener;
            searchListener = mSearchListener;
            if (searchListener == null) {
                searchListener = new SearchClickListener();
                mSearchListener = searchListener;
            }
            searchListener.value = listener;
        } else {
            scannerListener = null;
            searchListener = null;
        }
        int searchVisibility;
        List assetsList;
        boolean initializedValue;
        int listVisibility;
        int scannerVisibility;
        int clearVisibility;
        int emptyVisibility;
        // 0x37f covers the seven LiveData bits plus 0x100 and 0x200. A pass triggered only by a
        // new listener (0x80) skips all view-model reads, and the zero defaults in the else branch
        // are never applied, because each apply step checks its own mask.
        if ((0x37fL & dirtyFlags) != 0L) {
            // canSearch is re-read when it changes (0x1), when the view model changes, or on a
            // full invalidate. safeUnbox turns a missing or null value into false, so the search
            // panel is GONE (8) until the stream holds true, and VISIBLE (0) after that.
            long canSearchFlags = dirtyFlags & 0x301L;
            if (canSearchFlags != 0L) {
                LiveData<Boolean> viewModelCanSearch;
                if (viewModel != null) {
                    viewModelCanSearch = viewModel.canSearch();
                } else {
                    viewModelCanSearch = null;
                }
                updateLiveDataRegistration(0, viewModelCanSearch);
                boolean canSearch = ViewDataBinding.safeUnbox(viewModelCanSearch != null ? viewModelCanSearch.getValue() : null);
                if (canSearchFlags != 0L) {
                    dirtyFlags |= canSearch ? 131072L : 65536L;
                }
                if (!canSearch) {
                    searchVisibility = 8;
                } else {
                    searchVisibility = 0;
                }
            } else {
                searchVisibility = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData viewModelAssetsList;
                if (viewModel != null) {
                    // A new switchMap over initialized is built on each pass through this section,
                    // and registering it under id 1 makes it the LiveData whose changes set bit
                    // 0x2. Its current value, which may be null before it has emitted, becomes the
                    // list for the adapter.
                    viewModelAssetsList = Transformations.switchMap(viewModel.initialized, new HomeMapper(viewModel, 0));
                } else {
                    viewModelAssetsList = null;
                }
                updateLiveDataRegistration(1, viewModelAssetsList);
                if (viewModelAssetsList != null) {
                    assetsList = (List) viewModelAssetsList.getValue();
                } else {
                    assetsList = null;
                }
            } else {
                assetsList = null;
            }
            // 0x314 also includes the asset count bit 0x10, so a count change re-reads
            // initialized. When initialized is false the local bit 0x100000 is set, and that bit
            // is what makes the asset count section below run.
            long initializedFlags = dirtyFlags & 0x314L;
            if (initializedFlags != 0L) {
                LiveData viewModelInitialized;
                if (viewModel != null) {
                    viewModelInitialized = viewModel.initialized;
                } else {
                    viewModelInitialized = null;
                }
                updateLiveDataRegistration(2, viewModelInitialized);
                initializedValue = ViewDataBinding.safeUnbox(viewModelInitialized != null ? (Boolean) viewModelInitialized.getValue() : null);
                if (initializedFlags != 0L) {
                    if (initializedValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                initializedValue = false;
            }
            long listFlags = dirtyFlags & 0x308L;
            if (listFlags != 0L) {
                LiveData viewModelShowRecentAssets;
                if (viewModel != null) {
                    // hideList combines the HomeMapper 2 stream with canSearch through
                    // HIDE_ASSET_LIST. True makes the RecyclerView GONE; false or no value keeps
                    // it VISIBLE.
                    viewModelShowRecentAssets = LiveDataUtilsKt.combineLatest(Transformations.switchMap(viewModel.initialized, new HomeMapper(viewModel, 2)), viewModel.canSearch(), HomeStateCombiners.HIDE_ASSET_LIST);
                } else {
                    viewModelShowRecentAssets = null;
                }
                updateLiveDataRegistration(3, viewModelShowRecentAssets);
                boolean hideList = ViewDataBinding.safeUnbox(viewModelShowRecentAssets != null ? (Boolean) viewModelShowRecentAssets.getValue() : null);
                if (listFlags != 0L) {
                    dirtyFlags |= hideList ? 8192L : 4096L;
                }
                if (hideList) {
                    listVisibility = 8;
                } else {
                    listVisibility = 0;
                }
            } else {
                listVisibility = 0;
            }
            long emptyStateFlags = dirtyFlags & 0x320L;
            if (emptyStateFlags != 0L) {
                LiveData viewModelShowEmptyState;
                if (viewModel != null) {
                    // The same two inputs go through SHOW_EMPTY_STATE. The empty-state include is
                    // VISIBLE only when this yields true, so a null value hides it.
                    viewModelShowEmptyState = LiveDataUtilsKt.combineLatest(Transformations.switchMap(viewModel.initialized, new HomeMapper(viewModel, 2)), viewModel.canSearch(), HomeStateCombiners.SHOW_EMPTY_STATE);
                } else {
                    viewModelShowEmptyState = null;
                }
                updateLiveDataRegistration(5, viewModelShowEmptyState);
                boolean showEmptyState = ViewDataBinding.safeUnbox(viewModelShowEmptyState != null ? (Boolean) viewModelShowEmptyState.getValue() : null);
                if (emptyStateFlags != 0L) {
                    dirtyFlags |= showEmptyState ? 2048L : 1024L;
                }
                if (!showEmptyState) {
                    emptyVisibility = 8;
                } else {
                    emptyVisibility = 0;
                }
            } else {
                emptyVisibility = 0;
            }
            long queryEmptyFlags = dirtyFlags & 0x340L;
            if (queryEmptyFlags != 0L) {
                LiveData viewModelQueryEmpty;
                if (viewModel != null) {
                    // showScanner comes from the search query and the loading state via
                    // SHOW_SCANNER. True shows the bottom bar and hides the title text with
                    // INVISIBLE (4), which keeps its space in the layout; false swaps the two.
                    viewModelQueryEmpty = LiveDataUtilsKt.combineLatest(viewModel.searchQuery, viewModel.loadingAssets, SearchStateCombiners.SHOW_SCANNER);
                } else {
                    viewModelQueryEmpty = null;
                }
                updateLiveDataRegistration(6, viewModelQueryEmpty);
                boolean showScanner = ViewDataBinding.safeUnbox(viewModelQueryEmpty != null ? (Boolean) viewModelQueryEmpty.getValue() : null);
                if (queryEmptyFlags != 0L) {
                    long visibilityFlags;
                    long textFlags;
                    if (showScanner) {
                        visibilityFlags = dirtyFlags | 0x8000L;
                        textFlags = 524288L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x4000L;
                        textFlags = 262144L;
                    }
                    dirtyFlags = visibilityFlags | textFlags;
                }
                scannerVisibility = showScanner ? 0 : 4;
                clearVisibility = showScanner ? 4 : 0;
            } else {
                clearVisibility = 0;
                scannerVisibility = 0;
            }
        } else {
            listVisibility = 0;
            initializedValue = false;
            assetsList = null;
            clearVisibility = 0;
            searchVisibility = 0;
            scannerVisibility = 0;
            emptyVisibility = 0;
        }
        String headerText;
        // The header is built from the asset count only when initialized was read as false in this
        // pass: for a mapped count of "3" it becomes home_asset_found formatted with "3".
        // Registering id 4 here means later count changes set 0x10 and come back through the
        // initialized section.
        if ((dirtyFlags & 0x100000L) != 0L) {
            LiveData viewModelAssetCount;
            if (viewModel != null) {
                viewModelAssetCount = Transformations.map(viewModel.assetCount, ValueMappers.ASSET_COUNT_TEXT);
            } else {
                viewModelAssetCount = null;
            }
            updateLiveDataRegistration(4, viewModelAssetCount);
            String assetCount = viewModelAssetCount != null ? (String) viewModelAssetCount.getValue() : null;
            headerText = String.format(this.recyclerView.getResources().getString(R.string.home_asset_found), assetCount);
        } else {
            headerText = null;
        }
        // When initialized is true, the header is replaced by the recent_assets string. If the
        // initialized section did not run, headerText is null and nothing is pushed to the
        // adapter.
        long headerFlags = dirtyFlags & 0x314L;
        if (headerFlags != 0L) {
            if (initializedValue) {
                headerText = this.recyclerView.getResources().getString(R.string.recent_assets);
            }
        } else {
            headerText = null;
        }

        // The title text gets the search stub, which clears the query, and the bottom bar gets the
        // scanner stub.
        if ((dirtyFlags & 0x280L) != 0L) {
            this.titleText.setOnClickListener(searchListener);
            this.bottomBar.setOnClickListener(scannerListener);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.titleText.setVisibility(clearVisibility);
            this.bottomBar.setVisibility(scannerVisibility);
        }
        // The list only reaches a RecentAssetAdapter that is already attached, and a null list
        // leaves it unchanged. The diff is computed against adapter.assets before that list is
        // cleared and refilled; computing it afterwards would compare the new contents with
        // themselves. The list is then scrolled back to the top through the fragment's binding.
        if ((dirtyFlags & 0x302L) != 0L) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            RecyclerView assetsView = this.recyclerView;
            Objects.requireNonNull(bindingAdapters);
            if (assetsView.getAdapter() instanceof RecentAssetAdapter) {
                RecentAssetAdapter adapter = (RecentAssetAdapter) assetsView.getAdapter();
                Objects.requireNonNull(adapter);
                if (assetsList != null) {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AssetDiffCallback(adapter.assets,
                            assetsList));
                    adapter.assets.clear();
                    adapter.assets.addAll(assetsList);
                    diffResult.dispatchUpdatesTo(adapter.rowUpdates());
                    ((HomeBinding2) ((HomeFragment) adapter.listener).getBinding()).recyclerView.scrollToPosition(0);
                }
            }
        }
        // The header travels through the adapter's searchQuery field, and only row 0 is notified
        // as changed.
        if (headerFlags != 0L) {
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            RecyclerView assetsView = this.recyclerView;
            Objects.requireNonNull(bindingAdapters);
            if (assetsView.getAdapter() instanceof RecentAssetAdapter) {
                ((RecentAssetAdapter) assetsView.getAdapter()).searchQuery = headerText;
                assetsView.getAdapter().notifyItemChanged(0);
            }
        }
        if ((0x308L & dirtyFlags) != 0L) {
            this.recyclerView.setVisibility(listVisibility);
        }
        // Both child bindings share this view model and receive it only when the model itself
        // changes or on a full invalidate.
        if ((0x300L & dirtyFlags) != 0L) {
            this.assetEmptyBinding.setViewModel(viewModel);
            this.assetSearchBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.assetEmptyBinding.getRoot().setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.assetSearchBinding.getRoot().setVisibility(searchVisibility);
        }
        // The children run after their view model was set above, so their own pending bits are
        // applied in this same pass.
        executeBindingsOn(this.assetEmptyBinding);
        executeBindingsOn(this.assetSearchBinding);
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements View.OnClickListener {
        public HomeListener value;

        @Override
        public void onClick(View view) {
            // The enter and exit hooks bracket the click on both paths; on a throw the exit hook
            // runs before the error is rethrown.
            Callback.onClick_ENTER(view);
            try {
                // value must be a HomeFragment. The query is cleared with submit set to false, so
                // nothing is searched, and focus is dropped only if the SearchView holds it.
                HomeBinding2 binding = (HomeBinding2) ((HomeFragment) value).getBinding();
                binding.searchView.setQuery("", false);
                if (binding.searchView.hasFocus()) {
                    binding.searchView.clearFocus();
                }
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    /**
     * Click stub for the bottom bar. It navigates from the view's NavController to the scanner
     * destination only when the fragment behind value reports canOpenScanner; otherwise the click
     * does nothing beyond the enter and exit hooks.
     */
    public static class ScannerClickListener implements View.OnClickListener {
        public HomeListener value;

        @Override
        public void onClick(View view) {
            Callback.onClick_ENTER(view);
            try {
                if (((HomeFragment) value).canOpenScanner()) {
                    Navigation.findNavController(view).navigate(R.id.action_home_to_scanner, null, null);
                }
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
