package com.jaldevik.jcboperator.ui.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import app.ui.startup.ActivityFilter;
import app.databinding.NoOrganisationBindingBase;
import bridges.BridgeCallback;
import callbacks.NoOrganisationInvitationsCallback;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.UiObserver;
import app.dashboard2.UserRepository;
import app.dashboard2.UserRepositoryTask;
import observers.ObserverHolder;
import tasks.FetchTask;
import app.diagnostics.Logger2;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel;

import sources.AssetDataSource;

import app.flags2.i_2;

import j1.h0_2;

import m1.b0_2;
import m1.j_2;

import fragments.InjectableFragment;

import onboardingcontract.OnboardingListener;

import v0.g_2;

/**
 * A simple helper class used to inform the user about no organisation being assigned to their account
 */
public class NoOrganisationFragment extends InjectableFragment implements OnboardingListener, ActivityFilter {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The ViewModel instance for this controller
     */
    public NoOrganisationViewModel viewModel;

    /**
     * Logger instance
     */
    public Logger2 logger;
    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        if (r() != null) {


            // The cast throws ClassCastException unless r() is an i_2.
            i_2 javaObj = (i_2) r();


            if (javaObj.v() != null) {
                ((i_2) r()).v().f();
            }
        }
    }

    @Override
    public View Q(LayoutInflater infl, ViewGroup contain, Bundle save) {
        int layoutId = this.f0_3;
        if (layoutId != 0) {
            infl.inflate(layoutId, contain, false);
        }
        View view = infl.inflate(R.layout.fragment_no_organisation, contain, false);
        // The view model is created here, ahead of the fetch and the observers below, and a0()
        // reads it later.
        viewModel = new h0_2(this).a(NoOrganisationViewModel.class);
        // The invitations fetch runs only when there is no saved state, so recreation does not
        // repeat the network call.
        if (save == null) {
            InvitationsRepository repository = viewModel.invitationsRepository;
            NoOrganisationInvitationsCallback callback = new NoOrganisationInvitationsCallback(viewModel);
            repository.executors.networkIO.execute(new FetchTask(repository, callback));
        }
        NoOrganisationBindingBase binding = (NoOrganisationBindingBase) g_2.a(view);
        if (binding != null) {
            binding.v(E());
            binding.setModel(this);
            BridgeCallback listener = new BridgeCallback(binding);
            viewModel.invitations.g(E(), new ObserverHolder<>(listener));
        }
        // Registered whether or not the binding is null.
        viewModel.isWithoutOrganisation.g(E(), new UiObserver(this));
        return view;
    }

    @Override
    public boolean shouldShowActionBar() {
        // Always false for this screen.
        return false;
    }

    @Override
    public boolean test(Activity activity) {
        if (r() != null) {
            r().finish();
        }
        return true;
    }

    @Override
    public void a0() {
        Q = true;
        Boolean downloading = viewModel.preferences.isDownloading();
        // Navigation happens only when isDownloading() is false. The user fetch below is queued
        // either way.
        if (!downloading) {
            navigateToDownloadingAssets();
        }
        UserRepository repository = viewModel.userRepository;
        AssetDataSource source = AssetDataSource.INSTANCE;
        repository.executors.networkIO.execute(new UserRepositoryTask(repository, source, 0));
    }

    /**
     * Navigate to 'downloadingAssets' destination from 'fragment_no_organisation' screen
     */
    public final void navigateToDownloadingAssets() {
        // When S is null, navigation is skipped and only an error is logged.
        if (S != null) {
            j_2 controller = b0_2.b(S);
            controller.l(R.id.action_noOrganisation_to_downloadingAssets, null, null);
        } else {
            this.logger.logError("NoOrganisationFragment", "Unable to close fragment. View is null");
        }
    }

    public void openWebDestination(View view) {
        // Nothing happens when r() is null.
        Activity activity = r();
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            // CATEGORY_BROWSABLE limits matches to activities that accept links opened from a
            // browsable context.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(D(R.string.no_organisation_open_web_destination_url)));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // MATCH_DEFAULT_ONLY counts only activities that also accept CATEGORY_DEFAULT, which
            // is what an implicit launch would resolve against.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // With no handler, the intent is never passed to t0. The missing browser is logged and
            // shown in a short toast instead.
            if (resInfos.size() == 0) {
                this.logger.logException("NoOrganisationFragment", new Exception(r().getString(R.string.error_no_browser)));
                Toast.makeText(activity, D(R.string.error_no_browser), Toast.LENGTH_SHORT).show();
            } else {
                t0(intent);
            }
        }
    }
}
