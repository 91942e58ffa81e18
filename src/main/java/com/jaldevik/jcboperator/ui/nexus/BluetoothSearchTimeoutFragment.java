package com.jaldevik.jcboperator.ui.nexus;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jaldevik.jcboperator.R;

import databinding.TimeoutBinding;

import fragments.TimeoutBaseFragment;

import app.ui.startup.ActivityFilter;

// Fragment shown when the bluetooth search times out.
public class BluetoothSearchTimeoutFragment extends TimeoutBaseFragment implements ActivityFilter {

    // The fragment's resource helper.
    public TimeoutBinding binding;

    // Creates the fragment's view.
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate and get the layout's view resources.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_search_timeout,
                container, false);

        // Binding expressions stop observing when this view is destroyed, not when the fragment
        // is.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Set the handler for the layout's input events.
        binding.setHandler(this);

        // Return the fragment's root view.
        return binding.getRoot();
    }

    // Cleans up references once the view has been destroyed.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // Returns to the asset details screen.
    @Override
    public boolean test(Activity activity) {
        // binding.getRoot() is only usable between onCreateView and onDestroyView, since binding
        // is null outside that window. With inclusive false, assetDetailsFragment is left on top
        // of the stack; if it is not on the back stack, nothing is popped.
        NavController navController = Navigation.findNavController(binding.getRoot());
        navController.popBackStack(R.id.assetDetailsFragment, false);
        return true;
    }





}
