/*
 * Shows one asset's details as tabs in a pager and offers a toolbar action that uploads all of the
 * asset's check statuses. When the view is created, the fragment loads the asset named by the
 * vinOrSerial argument on the repository's disk executor. If the dashboard argument is set, it
 * moves on to the dashboard once. It then binds the view model to the layout. Selecting the
 * sync-all item shows a LoadingDialog and starts the view model's SyncProcess with the current
 * checks. dismissLoadingDialog closes that dialog later, retrying until it is actually visible.
 */
package com.jaldevik.jcboperator.ui.asset;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayoutMediator;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.sync.SyncProcess;
import com.jaldevik.jcboperator.ui.MainActivity;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.viewmodel.AssetDetailsViewModel;

import app.asset.checks.AssetDetailsFragmentArgs;
import app.asset.checks.AssetDetailsObserver;
import app.asset.checks.AssetDetailsToDashboardAction;
import app.asset.checks.HiltAssetDetailsFragment;
import bridge.BridgeDispatcher;
import app.checklist.AssetDetailsPagerAdapter;
import app.databinding.AssetDetailsBinding3;
import app.diagnostics.Logger2;
import app.emoji.BackgroundTask;
import bridge.BridgeCallbacks;
import handlers.AssetDetailsHandler;
import app.tabs.TabStrategies;

import java.util.List;

public class AssetDetailsFragment extends HiltAssetDetailsFragment implements AssetDetailsHandler {
    public static final int DEFAULT_FLAG = 0;

    public Logger2 appExecutors;

    /**
     * Created on the first sync-all selection and reset to null once dismissed, so a later
     * selection builds a fresh dialog.
     */
    public LoadingDialog loadingDialog;
    public AssetDetailsViewModel viewModel;
    public AssetDetailsBinding3 binding;

    /**
     * Kept so that each onPrepareOptionsMenu can remove the previous observer before adding a new
     * one; without it, every menu preparation would stack another observer on checkStatuses.
     */
    private AssetDetailsObserver checkStatusesObserver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = AssetDetailsBinding3.inflate(inflater, container, false);
        AssetDetailsPagerAdapter adapter = new AssetDetailsPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // The pager's adapter is set first because TabLayoutMediator.attach() throws if the
        // ViewPager2 has no adapter yet.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, TabStrategies.DEFAULT).attach();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // ViewModelProvider(this) scopes the view model to the fragment rather than its view, so
        // fields such as showDetails survive the view being destroyed and rebuilt.
        viewModel = new ViewModelProvider(this).get(AssetDetailsViewModel.class);
        String vinOrSerial = AssetDetailsFragmentArgs.fromBundle(getArguments()).getVinOrSerial();
        boolean dashboard = AssetDetailsFragmentArgs.fromBundle(getArguments()).getDashboard();
        if (vinOrSerial != null) {
            // The asset lookup runs on the disk executor, off the main thread.
            assetRepository.executors.diskIO.execute(
                    new BackgroundTask(assetRepository, vinOrSerial, BridgeCallbacks.INSTANCE));
            // Clearing showDetails makes the dashboard hop a one-time step. On the first entry
            // with dashboard=true and showDetails=true it navigates and sets the flag to false.
            // When the user comes back and the view is rebuilt, the flag is false, so the fragment
            // stays here.
            if (dashboard && viewModel.showDetails) {
                navigateToDetails(view);
                viewModel.showDetails = false;
            }
        }
        // Bound to the view lifecycle owner, so observation ends when the view is destroyed and
        // restarts with the next view.
        viewModel.repository.assetWithGroup.observe(getViewLifecycleOwner(), new AssetDetailsObserver(this, 0));
        AssetDetailsBinding3 binding = (AssetDetailsBinding3) getBinding();
        if (binding != null) {
            // The lifecycle owner lets LiveData expressions in the layout refresh while the view
            // is alive.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setItem(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds view references and must not be used after the view is gone.
        binding = null;
    }

    /**
     * The sync-all item lives in MainActivity's toolbar menu, not in this fragment's menu. Nothing
     * happens if the host is another activity, the toolbar is null, or the item is not inflated.
     * Visibility and enabled state move together, so a hidden item cannot be triggered.
     */
    public final void setSyncAllVisible(boolean visible) {
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).toolbar != null) {
            MenuItem syncAll = ((MainActivity) getActivity()).toolbar.getMenu().findItem(R.id.action_sync_all_checks);
            if (syncAll != null) {
                syncAll.setVisible(visible);
                syncAll.setEnabled(visible);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_asset_details, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // onPrepareOptionsMenu can run many times. Swapping the observer keeps at most one of this
        // fragment's observers on checkStatuses.
        if (checkStatusesObserver != null) {
            viewModel.checkStatuses.removeObserver(checkStatusesObserver);
        }
        checkStatusesObserver = new AssetDetailsObserver(this, 1);
        viewModel.checkStatuses.observe(getViewLifecycleOwner(), checkStatusesObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the shared toolbar action so it does not linger on screens shown after this one.
        setSyncAllVisible(false);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sync_all_checks) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The dialog is shown before the checks are examined, so it also appears when the
                // list is null or empty and no upload starts.
                if (loadingDialog == null) loadingDialog = new LoadingDialog();
                loadingDialog.show(activity.getSupportFragmentManager(), "LoadingDialog");
            }
            AssetDetailsViewModel viewModel = this.viewModel;
            BridgeDispatcher callback = new BridgeDispatcher(this);
            List<Check> checks = viewModel.checkStatuses.getValue();
            if (checks != null && checks.size() != 0) {
                SyncProcess syncProcess = viewModel.syncProcess;
                // Only start a sync when none is already running
                if (!syncProcess.uploadInProgress) {
                    syncProcess.uploadChecks(checks, callback);
                }
            }
        }
        // Returning false lets normal menu processing continue for every item, including the one
        // handled here.
        return false;
    }

    /**
     * If the dialog is visible, it is dismissed and the reference dropped. If it is added but not
     * yet visible, the check repeats every 500 ms until it is. If it is neither, the method does
     * nothing and the reference stays.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isVisible()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            } else if (loadingDialog.isAdded()) {
                // Added but not yet shown: try again shortly
                new Handler().postDelayed(() -> dismissLoadingDialog(), 500);
            }
        }
    }

    @Override
    public void navigateToDetails(@NonNull View view) {
        // The view parameter is not used; the fragment's own view locates the NavController.
        NavDirections directions = AssetDetailsToDashboardAction.actionAssetDetailsToDashboard();
        View finalView = getView();
        if (finalView != null) {
            NavController controller = Navigation.findNavController(finalView);
            // Navigating only while the current destination is this screen stops a repeated call
            // from firing the action elsewhere, where navigate would throw because the action
            // cannot be found.
            if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == R.id.assetDetailsFragment) {
                controller.navigate(directions);
            }
        }
    }
}
