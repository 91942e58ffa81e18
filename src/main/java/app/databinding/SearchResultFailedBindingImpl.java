/*
 * Binds the failed-search view to a SearchResultFailedViewModel and a SearchResultItem. The view
 * model's network-error and search-string LiveData are observed as local fields 0 and 1. p() turns
 * their change notices into dirty bits, the setters add bits 4 and 8, and e() redraws only the
 * views whose masks overlap them. The network flag picks the title, description and button texts,
 * the search string is shown as it is, and the button's listener pops the navigation back stack.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import v0.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel;

import search.SearchResultItem;

public class SearchResultFailedBindingImpl extends SearchResultFailedBinding {

    /**
     * Covers slots 5 to 11 of the 12-slot bindings array. Slots 0 to 4 hold the root and the four
     * views that e() writes.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.search_result_left_gutter, 5);
        viewIdToIndex.put(R.id.search_result_right_gutter, 6);
        viewIdToIndex.put(R.id.search_result_failed_title, 7);
        viewIdToIndex.put(R.id.search_result_failed_coloured_pill_icon, 8);
        viewIdToIndex.put(R.id.search_result_failed_button_background, 9);
        viewIdToIndex.put(R.id.search_result_failed_background_guideline, 10);
        viewIdToIndex.put(R.id.search_result_failed_image, 11);
    }
    /**
     * Created on first use and reused on later passes; e() only replaces the result it holds.
     */
    public ClickHandler mViewModelPerformCheckAndroidViewViewOnClickListener;
    /**
     * Bits: 1 network error changed, 2 search string changed, 4 search result, 8 view model, 16
     * full rebind. Higher bits exist only in the local copy in e().
     */
    public long mDirtyFlags;

    public SearchResultFailedBindingImpl(v0.e_2 bindingComponent, View root) {
        this(bindingComponent, root, o(bindingComponent, root, 12, null, viewIdToIndex));
    }

    private SearchResultFailedBindingImpl(v0.e_2 bindingComponent, View root, Object[] bindings) {
        // Passes two observed local fields, matching the two field ids that p() accepts.
        super(bindingComponent, root, 2, (View) bindings[10], (View) bindings[9], (ImageView) bindings[8], (ImageView) bindings[11], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[1], (Guideline) bindings[5], (Guideline) bindings[6]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        l();
    }

    /**
     * Sets the flags to 16, which is in every mask e() tests (20, 25, 26 and 27), so the next pass
     * writes all four views.
     */
    @Override
    public void l() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        s();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Field 0 (network error) sets bit 1 and field 1 (search string) sets bit 2, but only for
     * variableId 0. Any other id returns false.
     */
    @Override
    public boolean p(int localFieldId, Object variable, int variableId) {
        boolean result = true;
        if (localFieldId == 0) {
            if (variableId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
            } else {
                result = false;
            }
            return result;
        } else if (localFieldId != 1) {
            return false;
        } else {
            if (variableId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * Bit 4 joins 16 only in mask 20, so a new search result refreshes just the button's listener.
     */
    @Override
    public void setSearchResult(SearchResultItem SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        b(9);
        super.s();
    }

    /**
     * Bit 8 is in masks 25 and 26, so a new view model refreshes all four texts but not the
     * listener.
     */
    @Override
    public void setViewModel(SearchResultFailedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        b(22);
        super.s();
    }

    @Override
    public void e() {
        long dirtyFlags;
        ClickHandler viewModelPerformCheckAndroidViewViewOnClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchResultItem searchResult = this.mSearchResult;
        SearchResultFailedViewModel viewModel = this.mViewModel;
        // With a null search result, or with neither bit 4 nor bit 16 set, the listener stays
        // null. When 20 is dirty, that null is then set on the button, which removes any earlier
        // listener.
        if ((dirtyFlags & 20) == 0 || searchResult == null) {
            viewModelPerformCheckAndroidViewViewOnClickListener = null;
        } else {
            viewModelPerformCheckAndroidViewViewOnClickListener = this.mViewModelPerformCheckAndroidViewViewOnClickListener;
            if (viewModelPerformCheckAndroidViewViewOnClickListener == null) {
                viewModelPerformCheckAndroidViewViewOnClickListener = new ClickHandler();
                this.mViewModelPerformCheckAndroidViewViewOnClickListener = viewModelPerformCheckAndroidViewViewOnClickListener;
            }
            viewModelPerformCheckAndroidViewViewOnClickListener.value = searchResult;
        }
        String buttonText = null;
        String errorText = null;
        String subtitle = null;
        String title = null;
        // 27 covers both LiveData bits, the view model bit and the full-rebind bit. The nested
        // masks split it into texts driven by the network flag (25) and text driven by the search
        // string (26).
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<Boolean> noInternetLiveData = null;
                if (viewModel != null) {
                    noInternetLiveData = viewModel.networkError;
                }
                this.x(0, noInternetLiveData);
                boolean noInternet = ViewDataBinding.u(noInternetLiveData != null ? noInternetLiveData.getValue() : null);
                if ((dirtyFlags & 25) != 0) {
                    if (noInternet) {
                        // Bits 32 to 1024 only record which branch was taken; nothing later reads
                        // them.
                        dirtyFlags = dirtyFlags | 64 | 256 | 1024;
                    } else {
                        dirtyFlags = dirtyFlags | 32 | 128 | 512;
                    }
                }
                // Without internet the search could not run, so offer to go back instead of retrying
                if (noInternet) {
                    title = this.titleText.getResources().getString(R.string.sorry_we_couldn_t_find_that_device_no_internet);
                    subtitle = this.descriptionText.getResources().getString(R.string.you_can_still_complete_a_check_which_we_ll_upload_when_internet_resumes);
                } else {
                    title = this.titleText.getResources().getString(R.string.sorry_we_couldn_t_find_that_vin_serial_number);
                    subtitle = this.descriptionText.getResources().getString(R.string.please_check_the_vin_serial_is_entered_correctly_or_continue_to_complete_a_check_on_this_asset);
                }
                // Example: when noInternet is true, the view shows the no-internet title and
                // description with the back label. When it is false, it shows the VIN/serial texts
                // with the retry label.
                buttonText = this.actionButton.getResources().getString(noInternet ? R.string.back : R.string.check_details_and_retry);
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> searchQuery2 = null;
                if (viewModel != null) {
                    searchQuery2 = viewModel.searchString;
                }
                this.x(1, searchQuery2);
                // Without a view model or LiveData the error text stays null, and that null is
                // written when 26 is dirty.
                if (searchQuery2 != null) {
                    errorText = searchQuery2.getValue();
                }
            }
        }
        // Writes the listener, possibly null, only when the search-result or full-rebind bit is
        // set.
        if ((dirtyFlags & 20) != 0) {
            this.actionButton.setOnClickListener(viewModelPerformCheckAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, subtitle);
        }
        if ((26 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorText);
        }
    }

    /**
     * Pops the navigation back stack found from the clicked view. The exit call sits in finally so
     * it still runs if navigation throws.
     */
    public static class ClickHandler implements View.OnClickListener {
        public SearchResultItem value;

        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0);
            try {
                Navigation.findNavController(arg0).popBackStack();
            } finally {
                Callback.onClick_EXIT();
            }
        }

    }

}
