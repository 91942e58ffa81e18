/*
 * Binds the asset-download screen to a DownloadingAssetsHandler and a DownloadingAssetsViewModel.
 * The view model's fetch state LiveData, observed in slot 0, switches between a loading group and
 * a failure group. The handler backs the retry and login button listeners. Setters and LiveData
 * changes mark bits in mDirtyFlags and request a rebind, and executeBindings snapshots them and
 * redoes only the matching parts. Bit 0x1 is the fetch state, 0x2 the handler, 0x4 the view model
 * and 0x8 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import assetsync.DownloadingAssetsHandler;

import com.dynatrace.android.callback.Callback;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment;
import com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel;

public class DownloadingAssetsBinding2 extends DownloadingAssetsBinding {

    /**
     * Views found by id only fill slots 5 to 10; slots 0 to 4 come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downloading_assets_please_wait, 5);
        sViewsWithIds.put(R.id.downloading_assets_spinner, 6);
        sViewsWithIds.put(R.id.downloading_assets_spinner_image, 7);
        sViewsWithIds.put(R.id.downloading_assets_sync_failed, 8);
        sViewsWithIds.put(R.id.downloading_assets_sync_failed_description, 9);
        sViewsWithIds.put(R.id.downloading_assets_sync_failed_image, 10);
    }
    /**
     * Both button listeners are created once, cached in these two fields and repointed at the
     * current handler on each handler pass.
     */
    public DownloadingAssetsBinding2.LoginClickListener mAndroidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener;
    public DownloadingAssetsBinding2.RetryClickListener mAndroidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener;

    public DownloadingAssetsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DownloadingAssetsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (Group) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (Button) bindings[1]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (Group) bindings[3]
            , (ImageView) bindings[10]
            );
        this.loadingGroup.setTag(null);
        this.loginButton.setTag(null);
        this.retryButton.setTag(null);
        this.failedGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first bind uses only the refresh bit, which both masks 0xa and 0xd include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setItem(DownloadingAssetsHandler Item) {
        // Bit 0x2 falls only under mask 0xa, so a new handler rebinds just the two button
        // listeners.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DownloadingAssetsViewModel ViewModel) {
        // Bit 0x4 falls under mask 0xd: the fetch state is re-registered from the new view model
        // and the group visibility is recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fetch state; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFetchState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFetchState(LiveData ViewModelFetchState, int fieldId) {
        // fieldId 0 means the LiveData's value changed; returning true asks the base class for a
        // rebind.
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
        DownloadingAssetsHandler item = mItem;
        DownloadingAssetsViewModel viewModel = mViewModel;
        DownloadingAssetsBinding2.RetryClickListener androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment = null;
        DownloadingAssetsBinding2.LoginClickListener androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener = null;
        DownloadingAssetsViewModel.AssetFetchedState viewModelFetchStateGetValue = null;
        int viewVisibleViewGone = 0;
        int viewGoneViewVisible = 0;

        // With a null handler neither local listener is set, so both buttons get a null listener
        // below.
        if ((dirtyFlags & 0xaL) != 0 && item != null) {
            androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment = mAndroidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment == null) {
                androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment = new DownloadingAssetsBinding2.RetryClickListener();
                mAndroidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener = androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment;
            }
            androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment.mFragment = item;
            androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener = mAndroidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener;
            if (androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener == null) {
                androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener = new DownloadingAssetsBinding2.LoginClickListener();
                mAndroidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener = androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener;
            }
            androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener.mFragment = item;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelFetchState = null;
            if (viewModel != null) {
                viewModelFetchState = viewModel.fetchState;
            }
            // Passing null when there is no view model stops observing the previous fetch state.
            updateLiveDataRegistration(0, viewModelFetchState);
            if (viewModelFetchState != null) {
                viewModelFetchStateGetValue = (DownloadingAssetsViewModel.AssetFetchedState) viewModelFetchState.getValue();
            }
            // Comparing the enum with == is null-safe, so a null state, a missing view model or
            // any state other than FAILED counts as not failed. Example: FAILED gives a GONE
            // loading group and a VISIBLE failure group; null gives the reverse.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFetchStateGetValueViewGoneViewVisible =
                    viewModelFetchStateGetValue == DownloadingAssetsViewModel.AssetFetchedState.FAILED;
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelFetchStateGetValueViewGoneViewVisible) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }

            // a failed fetch hides the loading views and shows the failure views
            viewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFetchStateGetValueViewGoneViewVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            viewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFetchStateGetValueViewGoneViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Exactly one of the two groups is visible after every fetch-state pass.
            this.loadingGroup.setVisibility(viewVisibleViewGone);
            this.failedGroup.setVisibility(viewGoneViewVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loginButton.setOnClickListener(androidViewViewOnClickListenerLoginuiDownloadassetsDownloadingAssetsFragmentAndroidViewViewOnClickListener);
            this.retryButton.setOnClickListener(androidViewViewOnClickListenerRetryuiDownloadassetsDownloadingAssetsFragment);
        }
    }
    /**
     * Retry click: the handler must be a DownloadingAssetsFragment, and the click starts a new
     * fetch through its view model.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener{
        public DownloadingAssetsHandler mFragment;

        @Override
        public void onClick(View arg0) {
            // The try/finally makes the exit call run even if fetchAssets throws.
            Callback.onClick_ENTER(arg0);
            try {
                ((DownloadingAssetsFragment) this.mFragment).viewModel.fetchAssets();
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * Login click: clears the view model's preferences first, then pops the navigation back stack
     * to loginFragment and keeps that destination, since inclusive is false.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public DownloadingAssetsHandler mFragment;

        @Override
        public void onClick(View arg0) {
            // Same enter/exit bracket as the retry listener.
            Callback.onClick_ENTER(arg0);
            try {
                ((DownloadingAssetsFragment) this.mFragment).viewModel.preferences.clear();
                Navigation.findNavController(arg0).popBackStack(R.id.loginFragment, false);
            }finally{
                Callback.onClick_EXIT();
            }
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to the refresh bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
