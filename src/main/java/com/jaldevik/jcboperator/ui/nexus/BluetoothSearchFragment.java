/*
 * Runs a timed Bluetooth device search and shows found devices. onCreateView clears the view
 * model's timedOut flag, schedules its timeout runnable 30 seconds ahead, binds the layout to the
 * view model, sets up the device list with a flexbox layout and DeviceListAdapter, and starts the
 * scanning animation. onViewCreated then observes the device list and the search status through
 * SearchObserver, tagged 0 and 1. Because this runs per view creation, each recreated view resets
 * the flag and posts a new timeout.
 */
package com.jaldevik.jcboperator.ui.nexus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel;

import databinding.BluetoothSearchBinding;

import fragments.SearchBaseFragment;
import fragments.SearchObserver;

import mappers.NotificationSwitchMapper;

// Fragment for continuous bluetooth device searching.
public class BluetoothSearchFragment extends SearchBaseFragment {

    public static final int INITIAL_STATE = 0;

    // The fragment's resource helper.
    public BluetoothSearchBinding binding;
    public BluetoothSearchViewModel viewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BluetoothSearchViewModel.class);
        // The view model outlives the view, so a timeout from an earlier view would otherwise
        // still read as true.
        viewModel.timedOut.setValue(Boolean.FALSE);
        viewModel.handler.postDelayed(viewModel.timeoutRunnable, 30000L);

        //Inflate and get the associated binder.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_search, container, false);
        // Lets LiveData used in layout expressions update only while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        //Initiate our RecyclerView
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setJustifyContent(2);
        binding.deviceList.setLayoutManager(layoutManager);

        // Set the device list's adapter.
        DeviceListAdapter adapter = new DeviceListAdapter(new NotificationSwitchMapper(this));
        // Each new view gets a fresh adapter, given a NotificationSwitchMapper that holds this
        // fragment.
        binding.deviceList.setAdapter(adapter);

        //Setup our animation
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.bluetooth_scan);
        // The scan animation starts as soon as the view is built.
        binding.scanImage.startAnimation(rotate);

        // Return the fragment's root view.
        return binding.getRoot();
    }

    // Clean up references once the view has been destroyed.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the binding is cleared so the RecyclerView drops its
        // reference to it.
        binding.deviceList.setAdapter(null);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tag 0 marks the devices source and tag 1 the searchStatus source for the shared
        // SearchObserver type.
        viewModel.devices.observe(getViewLifecycleOwner(), new SearchObserver(this, 0));
        viewModel.searchStatus.observe(getViewLifecycleOwner(), new SearchObserver(this, 1));
    }

}
