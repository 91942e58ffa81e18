/*
 * Binds a SearchResultSuccessViewModel and a SearchResultSuccessHandler to the search result
 * screen. The setters and the LiveData change callbacks each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits, then uses masks to refresh only what depends on
 * them: make, model, serial and icon from the loaded asset, the title from the title LiveData, and
 * the click listeners from the handler. The two LiveData objects are registered as local fields 0
 * and 1, which onFieldChange turns back into flags 0x1 and 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.ui.scanner.SearchResultSuccessFragment;
import com.jaldevik.jcboperator.viewmodel.SearchResultSuccessViewModel;

import java.util.Objects;

import app.scanner.SearchResultSuccessHandler;

public class SearchResultSuccessBindingImpl extends SearchResultSuccessBinding  {

    /**
     * The guidelines, title label, background views and details table are found by id into slots 9
     * to 14; the constructor reads the other views from slots 0 to 8, so 15 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Listener objects are cached and reused; executeBindings only swaps the handler they call.
     */
    public SearchResultSuccessNavListener mItemNavigateOnClickListener;
    public SearchResultSuccessClickListener mItemOpenAssetDetailsOnClickListener;
    /**
     * -1L marks every bit dirty until invalidateAll in the constructor sets only 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Filled from slots 4, 5 and 6 and refreshed from the loaded asset's make, model and serial.
     */
    public final TextView makeText;
    public final TextView modelText;
    public final TextView serialText;
    /* flag mapping
        flag 0 (0x1L): viewModel.assetLiveData
        flag 1 (0x2L): viewModel.titleLiveData
        flag 2 (0x4L): item
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    static {
        sViewsWithIds.put(R.id.search_result_success_left_gutter, 9);
        sViewsWithIds.put(R.id.search_result_success_right_gutter, 10);
        sViewsWithIds.put(R.id.search_result_success_title, 11);
        sViewsWithIds.put(R.id.search_result_success_background_guideline, 12);
        sViewsWithIds.put(R.id.search_result_success_button_background, 13);
        sViewsWithIds.put(R.id.search_result_success_details_table, 14);
    }

    public SearchResultSuccessBindingImpl(v0.e_2 bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }
    private SearchResultSuccessBindingImpl(v0.e_2 bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // Two local fields: the asset LiveData and the title LiveData. Slots are cast in
        // base-constructor order, so the icon comes from slot 3, logo 2, edit 8, close 7 and title
        // text 1.
        super(bindingComponent, root, 2,
                (ImageView) bindings[3], (View) bindings[12], (View) bindings[13], (ImageView) bindings[2],
                (Button) bindings[8], (TableLayout) bindings[14], (Guideline) bindings[9], (Button) bindings[7],
                (Guideline) bindings[10], (TextView) bindings[11], (TextView) bindings[1]);
        // Checked here because executeBindings later asks the binding component for
        // BindingAdapters.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.makeText = (TextView) bindings[4];
        this.makeText.setTag(null);
        this.modelText = (TextView) bindings[5];
        this.modelText.setTag(null);
        this.serialText = (TextView) bindings[6];
        this.serialText.setTag(null);
        this.icon.setTag(null);
        this.logo.setTag(null);
        this.editButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter or LiveData callback that
        // arrives during the pass sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchResultSuccessHandler item = mItem;
        SearchResultSuccessViewModel viewModel = mViewModel;
        // 0x14 is item (0x4) or invalidate-all (0x10); a new view model or a new LiveData value
        // leaves the listeners as they are.
        long itemDirtyFlags = dirtyFlags & 0x14L;
        SearchResultSuccessNavListener itemNavigateOnClickListener;
        SearchResultSuccessClickListener itemOpenAssetDetailsOnClickListener;

        // A null item yields null listeners, so the logo, edit and close buttons end up with no
        // click listener.
        if (itemDirtyFlags != 0L && item != null) {
            // read item::navigate
            itemNavigateOnClickListener = mItemNavigateOnClickListener;
            if (itemNavigateOnClickListener == null) {
                itemNavigateOnClickListener = new SearchResultSuccessNavListener();
                mItemNavigateOnClickListener = itemNavigateOnClickListener;
            }
            itemNavigateOnClickListener.value = item;
            // read item::openAssetDetails
            itemOpenAssetDetailsOnClickListener = mItemOpenAssetDetailsOnClickListener;
            if (itemOpenAssetDetailsOnClickListener == null) {
                itemOpenAssetDetailsOnClickListener = new SearchResultSuccessClickListener();
                mItemOpenAssetDetailsOnClickListener = itemOpenAssetDetailsOnClickListener;
            }
            itemOpenAssetDetailsOnClickListener.value = item;
        } else {
            itemNavigateOnClickListener = null;
            itemOpenAssetDetailsOnClickListener = null;
        }
        String viewModelSerialString;
        Asset viewModelAssetLiveDataGetValueData;
        String viewModelModelString;
        String viewModelTitleLiveDataGetValue;
        String viewModelMakeString;
        // 0x1b is every flag except item, so the view model reads below are skipped when only
        // setItem ran.
        if ((dirtyFlags & 0x1bL) != 0L) {
            // 0x19 is asset LiveData, view model or invalidate-all. For example, a title change
            // (0x2) gives 0x2 & 0x19 = 0, so the asset is not reread.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData viewModelAssetLiveData;
                // The asset LiveData comes from the view model's repository resourceLiveData, not
                // from a field of the view model itself.
                if (viewModel != null) {
                    // read viewModel.assetLiveData
                    viewModelAssetLiveData = viewModel.repository.resourceLiveData;
                } else {
                    viewModelAssetLiveData = null;
                }
                // Called even when the LiveData is null, so local field 0 follows whatever the
                // current view model supplies; its changes come back through onFieldChange as
                // local field 0.
                updateLiveDataRegistration(0, viewModelAssetLiveData);
                Resource viewModelAssetLiveDataGetValue;
                if (viewModelAssetLiveData != null) {
                    // read viewModel.assetLiveData.getValue()
                    viewModelAssetLiveDataGetValue = (Resource) viewModelAssetLiveData.getValue();
                } else {
                    viewModelAssetLiveDataGetValue = null;
                }
                // Each link of the chain view model, LiveData, Resource, Asset falls back to null,
                // so a missing link clears make, model and serial instead of throwing.
                if (viewModelAssetLiveDataGetValue != null) {
                    // read viewModel.assetLiveData.getValue().data
                    viewModelAssetLiveDataGetValueData = (Asset) viewModelAssetLiveDataGetValue.data;
                } else {
                    viewModelAssetLiveDataGetValueData = null;
                }
                if (viewModelAssetLiveDataGetValueData != null) {
                    viewModelMakeString = viewModelAssetLiveDataGetValueData.getMake();
                    viewModelSerialString = viewModelAssetLiveDataGetValueData.getSerial();
                    viewModelModelString = viewModelAssetLiveDataGetValueData.getModel();
                } else {
                    viewModelMakeString = null;
                    viewModelSerialString = null;
                    viewModelModelString = null;
                }
            } else {
                viewModelAssetLiveDataGetValueData = null;
                viewModelMakeString = null;
                viewModelSerialString = null;
                viewModelModelString = null;
            }
            // 0x1a is title LiveData, view model or invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData viewModelTitleLiveData;
                if (viewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = viewModel.titleLiveData;
                } else {
                    viewModelTitleLiveData = null;
                }
                // Registers the title LiveData as local field 1, which matches the second case of
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelTitleLiveData);
                if (viewModelTitleLiveData != null) {
                    // read viewModel.titleLiveData.getValue()
                    viewModelTitleLiveDataGetValue = (String) viewModelTitleLiveData.getValue();
                } else {
                    viewModelTitleLiveDataGetValue = null;
                }
            } else {
                viewModelTitleLiveDataGetValue = null;
            }
        } else {
            viewModelModelString = null;
            viewModelAssetLiveDataGetValueData = null;
            viewModelMakeString = null;
            viewModelTitleLiveDataGetValue = null;
            viewModelSerialString = null;
        }
        // Make, model and serial are written even when null, which clears values left from an
        // earlier asset.
        if ((dirtyFlags & 0x19L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makeText, viewModelMakeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelText, viewModelModelString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialText, viewModelSerialString);
            BindingAdapters bindingAdapters = mBindingComponent.getBindingAdapters();
            ImageView icon = this.icon;
            // Throws NullPointerException if the binding component returns no BindingAdapters; the
            // icon itself is set directly below.
            Objects.requireNonNull(bindingAdapters);
            // the icon is only replaced once an asset has been loaded
            if (viewModelAssetLiveDataGetValueData != null) {
                // getJcbIconResourceName takes the icon's context, and its result is used as an
                // image resource id.
                icon.setImageResource(viewModelAssetLiveDataGetValueData.getJcbIconResourceName(icon.getContext()));
            }
        }
        if (itemDirtyFlags != 0L) {
            // The logo and close button share the navigate listener; the edit button gets the
            // asset details listener.
            this.logo.setOnClickListener(itemNavigateOnClickListener);
            this.editButton.setOnClickListener(itemOpenAssetDetailsOnClickListener);
            this.closeButton.setOnClickListener(itemNavigateOnClickListener);
        }
        // For example, a new title value sets 0x2, and 0x2 & 0x1a is non-zero, so titleText is
        // rewritten while the asset views are not.
        if ((dirtyFlags & 0x1aL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleLiveDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls, 0 for the asset LiveData and
        // 1 for the title; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAssetLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTitleLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelAssetLiveData(LiveData ViewModelAssetLiveData, int fieldId) {
        boolean changed = false;
        // Any other field id is ignored and reported as unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    /**
     * Same as the asset handler but sets 0x2, which of the inner masks only the title mask 0x1a
     * includes.
     */
    private boolean onChangeViewModelTitleLiveData(LiveData ViewModelTitleLiveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setItem(SearchResultSuccessHandler Item) {
        // Storing the item, setting 0x4 and requesting a rebind refreshes only the three click
        // listeners, because 0x4 lies outside 0x1b.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setViewModel(SearchResultSuccessViewModel ViewModel) {
        // Flag 0x8 lies inside both 0x19 and 0x1a, so a new view model rereads the asset and the
        // title and re-registers both LiveData fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SearchResultSuccessClickListener implements View.OnClickListener {
        /**
         * Stays null until the first bind with a non-null item, and keeps the last handler when
         * the item later becomes null.
         */
        public SearchResultSuccessHandler value;

        @Override
        public void onClick(View arg0) {
            // The handler must be a SearchResultSuccessFragment, or the cast throws
            // ClassCastException; EXIT is reported on both the normal and the throwing path.
            Callback.onClick_ENTER(arg0);
            try {
                ((SearchResultSuccessFragment) this.value).openAssetDetails(arg0);
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
    public static class SearchResultSuccessNavListener implements View.OnClickListener {
        public SearchResultSuccessHandler value;

        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                // Fails with NullPointerException when value is null; the navigation itself needs
                // only the clicked view.
                Objects.requireNonNull(this.value);
                // leaves this screen through the view's navigation controller
                Navigation.findNavController(arg0).popBackStack();
                Callback.onClick_EXIT();
                return;
            } catch (Throwable e) {
                Callback.onClick_EXIT();
                throw e;
            }
        }
    }
}
