/*
 * Binds the home empty state to a HomeViewModel, whose initialized LiveData, observed in slot 0,
 * decides whether the subtitle is shown and which of two title strings appears. Setting the view
 * model or a change of that LiveData marks a dirty bit and requests a rebind. executeBindings then
 * recomputes both views together. Bit 0x1 is the LiveData, 0x2 the view model and 0x4 a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

public class HomeEmptyStateBindingImpl extends HomeEmptyStateBinding {

    /**
     * The empty-case image is found by id in slot 3; the title, subtitle and root come from tagged
     * slots 1, 2 and 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_case_image, 3);
    }

    public HomeEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private HomeEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the initialized LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.subtitleText.setTag(null);
        this.title.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every bit is inside mask 0x7, so the first pass rewrites both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model causes slot 0 to be re-registered from its initialized LiveData on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInitialized((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInitialized(LiveData ViewModelInitialized, int fieldId) {
        // fieldId 0 is a change of the LiveData's value; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelInitialized = null;
        String titleAndroidStringHomeEmptyRecentTitleTitleAndroidStringHomeEmptySearchTitle = null;
        int viewGoneViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInitializedGetValue = false;
        Boolean viewModelInitializedGetValue = null;
        HomeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelInitialized = viewModel.initialized;
                    }
                    // With no view model, null is registered and the previous LiveData is no
                    // longer observed.
                    updateLiveDataRegistration(0, viewModelInitialized);

                    if (viewModelInitialized != null) {
                        viewModelInitializedGetValue = (Boolean) viewModelInitialized.getValue();
                    }
                    // safeUnbox turns a missing value into false. Example: true shows the subtitle
                    // and home_empty_recent_title; false or null sets the subtitle to GONE and
                    // shows home_empty_search_title.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInitializedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitializedGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInitializedGetValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                viewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInitializedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                titleAndroidStringHomeEmptyRecentTitleTitleAndroidStringHomeEmptySearchTitle = ((androidxDatabindingViewDataBindingSafeUnboxViewModelInitializedGetValue) ? (this.title.getResources().getString(R.string.home_empty_recent_title)) : (this.title.getResources().getString(R.string.home_empty_search_title)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are set together whenever this block runs, since any of the three bits
            // triggers it.
            this.subtitleText.setVisibility(viewGoneViewVisible);
            TextViewBindingAdapter.setText(this.title, titleAndroidStringHomeEmptyRecentTitleTitleAndroidStringHomeEmptySearchTitle);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
