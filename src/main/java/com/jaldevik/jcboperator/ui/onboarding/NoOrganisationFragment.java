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
import bridge.BridgeDispatcher;
import app.dashboard3.OrganisationCallback;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.UiObserver;
import app.dashboard2.UserRepository;
import app.dashboard2.UserRepositoryTask;
import observers.ObserverHolder;
import jobs.DownloadTask;
import app.diagnostics.Logger2;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.viewmodel.NoOrganisationViewModel;

import sources.AssetDataSource;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import fragments.InjectableFragment;

import onboarding.NoOrganisationHandler;

import androidx.databinding.DataBindingUtil;

/**
 * A simple helper class used to inform the user about no organisation being assigned to their account
 */
public class NoOrganisationFragment extends InjectableFragment implements NoOrganisationHandler, ActivityFilter {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {


            // The cast throws ClassCastException unless the activity is an AppCompatActivity.
            AppCompatActivity javaObj = (AppCompatActivity) getActivity();


            if (javaObj.getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater infl, ViewGroup contain, Bundle save) {
        super.onCreateView(infl, contain, save);
        View view = infl.inflate(R.layout.fragment_no_organisation, contain, false);
        // The view model is created here, ahead of the fetch and the observers below, and onResume()
        // reads it later.
        viewModel = new ViewModelProvider(this).get(NoOrganisationViewModel.class);
        // The invitations fetch runs only when there is no saved state, so recreation does not
        // repeat the network call.
        if (save == null) {
            InvitationsRepository repository = viewModel.sessionSource;
            OrganisationCallback callback = new OrganisationCallback(viewModel);
            repository.appExecutors.networkIO.execute(new DownloadTask(repository, callback));
        }
        NoOrganisationBindingBase binding = (NoOrganisationBindingBase) DataBindingUtil.bind(view);
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setModel(this);
            BridgeDispatcher listener = new BridgeDispatcher(binding);
            viewModel.invitations.observe(getViewLifecycleOwner(), new ObserverHolder<>(listener));
        }
        // Registered whether or not the binding is null.
        viewModel.isWithoutOrganisation.observe(getViewLifecycleOwner(), new UiObserver(this));
        return view;
    }

    @Override
    public boolean shouldShowActionBar() {
        // Always false for this screen.
        return false;
    }

    @Override
    public boolean test(Activity activity) {
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Boolean downloading = viewModel.preferences.isDownloading();
        // Navigation happens only when isDownloading() is true. The user fetch below is queued
        // either way.
        if (downloading) {
            navigateToDownloadingAssets();
        }
        UserRepository repository = viewModel.userSource;
        AssetDataSource source = AssetDataSource.INSTANCE;
        repository.appExecutors.networkIO.execute(new UserRepositoryTask(repository, source, 0));
    }

    /**
     * Navigate to 'downloadingAssets' destination from 'fragment_no_organisation' screen
     */
    public final void navigateToDownloadingAssets() {
        // When the view is null, navigation is skipped and only an error is logged.
        if (getView() != null) {
            NavController controller = Navigation.findNavController(getView());
            controller.navigate(R.id.action_noOrganisation_to_downloadingAssets, null, null);
        } else {
            this.logger.logError("NoOrganisationFragment", "Unable to close fragment. View is null");
        }
    }

    public void openWebDestination(View view) {
        // Nothing happens when there is no activity.
        Activity activity = getActivity();
        if (activity != null) {
            PackageManager pm = activity.getPackageManager();
            // CATEGORY_BROWSABLE limits matches to activities that accept links opened from a
            // browsable context.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.no_organisation_open_web_destination_url)));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // MATCH_DEFAULT_ONLY counts only activities that also accept CATEGORY_DEFAULT, which
            // is what an implicit launch would resolve against.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // With no handler, the intent is never started. The missing browser is logged and
            // shown in a short toast instead.
            if (resInfos.size() == 0) {
                this.logger.logException("NoOrganisationFragment", new Exception(getActivity().getString(R.string.error_no_browser)));
                Toast.makeText(activity, getString(R.string.error_no_browser), Toast.LENGTH_SHORT).show();
            } else {
                startActivity(intent);
            }
        }
    }
}
