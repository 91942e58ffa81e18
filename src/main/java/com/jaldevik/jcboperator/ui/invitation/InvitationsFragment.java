/*
 * Shows the invitations list. Once the view exists it binds the view model, this fragment as
 * listener and an adapter into the layout. It then loads data in one of two ways: it queues a
 * single invitation request by id on the repository's network executor, or it asks the view model
 * for the full list. The view model's invitationsResource, mapped through ResourceMapper, is then
 * watched by a UiObserver tied to the view's lifecycle.
 */
package com.jaldevik.jcboperator.ui.invitation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.InvitationsBinding;
import callbacks.InvitationUpdateCallback;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.UiObserver;
import app.invitation.InvitationsAdapter;
import jobs.InvitationByIdTask;
import mappers.ResourceMapper;
import app.diagnostics.Logger2;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;

import invitationsupport.BaseListFragment;

import invitations.InvitationsListener;
import invitations.InvitationItem;

import androidx.databinding.DataBindingUtil;

/**
 * Fragment for Invitiations screen. Handles events and updates the UI related to user interactions
 * with this screen.
 */
public class InvitationsFragment extends BaseListFragment implements InvitationsListener, InvitationItem {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The ViewModel instance for this controller
     */
    public InvitationsViewModel viewModel;

    public Logger2 logger;

    @Override
    public View onCreateView(LayoutInflater infl, ViewGroup contain, Bundle save) {
        View view = infl.inflate(R.layout.fragment_invitations, contain, false);
        DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(InvitationsViewModel.class);
        // getBinding() comes from the base list fragment. When it returns null, the binding setup
        // is skipped, but data is still requested and observed.
        InvitationsBinding binding = (InvitationsBinding) getBinding();
        if (binding != null) {
            // The view's lifecycle owner is used so that bound LiveData stops updating when the
            // view is destroyed, even if the fragment lives on.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setListener(this);
            InvitationsAdapter adapter = new InvitationsAdapter(this);
            binding.invitationsList.setAdapter(adapter);
        }
        // When the arguments hold a non-null "InvitationId", only that invitation is requested. Otherwise the
        // full list is fetched.
        if (getArguments() != null && getArguments().getString("InvitationId") != null) {
            String invitationId = getArguments().getString("InvitationId");
            // Loading with no data is set first, so the loading state is visible before the
            // request is queued. setValue has to run on the main thread.
            viewModel.invitationsResource.setValue(Resource.loading(null));
            InvitationsRepository repository = viewModel.session;
            InvitationUpdateCallback callback = new InvitationUpdateCallback(viewModel);
            // The task is queued on the repository's networkIO executor and hands its result to
            // InvitationUpdateCallback, which holds the view model.
            repository.appExecutors.networkIO.execute(new InvitationByIdTask(repository, invitationId, callback));
        } else {
            viewModel.fetchInvitations();
        }
        // Each call to Transformations.map makes a new LiveData. The mapping runs only while that
        // LiveData has an active observer, and this one is dropped when the view is destroyed.
        Transformations.map(viewModel.invitationsResource, ResourceMapper.INSTANCE).observe(getViewLifecycleOwner(), new UiObserver(this));
    }
}
