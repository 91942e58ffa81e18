/*
 * Shows a screen for a running asset download. When the view is built it spins a status icon
 * without end. Once the view exists it binds the view model and this fragment into the layout,
 * watches the view model's fetch state and then starts the asset fetch. Its test method closes the
 * host activity and always returns true.
 */
package com.jaldevik.jcboperator.ui.downloadassets;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.ui.startup.ActivityFilter;
import app.databinding.DownloadingAssetsBinding;
import app.dashboard2.UiObserver;
import app.diagnostics.Logger2;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel;

import downloadsupport.BaseFragment;

import assetsync.DownloadingAssetsHandler;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

/**
 * Handles the asset downloading process.
 */
public class DownloadingAssetsFragment extends BaseFragment
        implements DownloadingAssetsHandler, ActivityFilter {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The ViewModel instance for this controller
     */
    public DownloadingAssetsViewModel viewModel;

    /**
     * Logger instance
     */
    public Logger2 logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater infl, ViewGroup contain, Bundle save) {
        View view = infl.inflate(R.layout.fragment_downloading_assets, contain, false);
        DownloadingAssetsBinding binding = (DownloadingAssetsBinding) DataBindingUtil.bind(view);
        // When bind yields null, the view is still returned, only without the spinning icon.
        if (binding != null) {
            // One full turn, 0 to 360 degrees, about the icon's own centre: half its width and
            // half its height.
            final RotateAnimation anim = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Each turn takes 2000 ms. The linear interpolator keeps the speed even, so repeated
            // turns join without a pause.
            anim.setDuration(2000);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setInterpolator(new LinearInterpolator());
            binding.statusIcon.startAnimation(anim);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // returns after a configuration change.
        viewModel = new ViewModelProvider(this).get(DownloadingAssetsViewModel.class);
        DownloadingAssetsBinding binding = (DownloadingAssetsBinding) getBinding();
        // A null binding skips only the layout setup. The observer and the fetch below still run.
        if (null != binding) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setItem(this);
        }
        viewModel.fetchState.observe(getViewLifecycleOwner(), new UiObserver(view));
        viewModel.fetchAssets();
    }

    /**
     * Finishes the host activity when one is attached, and returns true even when none is.
     */
    @Override
    public boolean test(Activity activity) {
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }
}
