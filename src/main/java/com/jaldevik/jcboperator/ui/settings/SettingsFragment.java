/*
 * Inflates the settings layout, attaches data binding to it, and then, once the view exists, wires
 * in a SettingsViewModel, the view's lifecycle owner and this fragment as the UserState.
 * onCreateView must run before onViewCreated so that a bound view exists when the binding is
 * fetched.
 */
package com.jaldevik.jcboperator.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.jaldevik.jcboperator.viewmodel.SettingsViewModel;

import authstate.AuthContext;

import base.BaseFragment;

import app.databinding.SettingsBinding;

import app.diagnostics.Logger2;

import settings.UserState;

import androidx.databinding.DataBindingUtil;

public class SettingsFragment extends BaseFragment implements UserState {

    public Logger2 navigator;

    public AuthContext authContext;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(com.jaldevik.jcboperator.R.layout.fragment_settings, container, false);
        // The returned binding is not kept here; onViewCreated fetches it again through
        // getBinding().
        DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to this fragment returns the same SettingsViewModel across
        // configuration changes.
        SettingsViewModel viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        SettingsBinding binding = (SettingsBinding) getBinding();
        if (binding != null) {
            // The view lifecycle owner, not the fragment, stops bound LiveData updates once the
            // view is destroyed.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setUserState(this);
        }
    }
}
