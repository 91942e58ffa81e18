/*
 * Dispatches LiveData updates to the screen, view or holder chosen at construction, keyed by the
 * kind each constructor assigns, from 0 to 13. Fragment kinds act on their fragment: finishing the
 * activity, scheduling a background sync, navigating, filling a settings adapter, or driving a
 * refresh animation and a loading dialog. Kind 0 forwards a User into a MediatorLiveData with
 * postValue, and kinds 11 to 13 copy the value into a view-model field with setValue.
 */
package app.dashboard2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import app.dashboard.DashboardNavOptions;
import app.dashboard.DashboardSettingsAdapter;
import app.dashboard.DashboardSettingsItem;
import app.dashboard.Last7DaysSelectedAction;
import app.dashboard.YesterdaySelectedAction;
import app.diagnostics.Logger2;
import app.ui.startup.StartupFragment;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;
import com.jaldevik.jcboperator.data.entities.DashboardSettings;
import com.jaldevik.jcboperator.data.entities.MetricsRange;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.data.sync.CheckSyncWorker;
import com.jaldevik.jcboperator.ui.asset.SaveCheckFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardFragment;
import com.jaldevik.jcboperator.ui.dashboard.DashboardSettingsFragment;
import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment;
import com.jaldevik.jcboperator.ui.home.HomeFragment;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;
import com.jaldevik.jcboperator.ui.scanner.ScannerFragment;
import com.jaldevik.jcboperator.ui.scanner.SearchResultFailedFragment;
import com.jaldevik.jcboperator.viewmodel.AttachmentViewModel;
import com.jaldevik.jcboperator.viewmodel.DownloadingAssetsViewModel;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;
import com.jaldevik.jcboperator.viewmodel.SearchResultFailedViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer serving many screens. Each constructor fixes kind and the target's type, and onChanged()
 * casts both target and value by kind. A mismatched value fails with ClassCastException.
 */
public final class UiObserver implements androidx.lifecycle.Observer {
    /**
     * Compared only in onChanged(); kind 13 has no case of its own and is served by the default
     * branch, as any unknown kind would be.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ((androidx.lifecycle.MediatorLiveData) this.target).postValue((User) value);
                break;
            case 1:
                StartupFragment startupFragment = (StartupFragment) this.target;
                Boolean startupResult = (Boolean) value;
                int startupZero = StartupFragment.ZERO;
                Intrinsics.checkNotNullParameter(startupFragment, "this$0");
                // Only a false result acts, closing the hosting activity; a detached fragment has
                // no activity, so nothing happens. True does nothing here.
                if (!startupResult.booleanValue()) {
                    Activity activity = startupFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            case 2:
                SaveCheckFragment saveCheckFragment = (SaveCheckFragment) this.target;
                Resource.Status status = (Resource.Status) value;
                int saveCheckFlag = SaveCheckFragment.DEFAULT_FLAG;
                Objects.requireNonNull(saveCheckFragment);
                // Only ERROR schedules work; other statuses, and a fragment without a Context, do
                // nothing.
                if (status == Resource.Status.ERROR) {
                    Context context = saveCheckFragment.getContext();
                    // The fragment field named appExecutors holds the Logger2 used for both the
                    // success and the failure message below.
                    Logger2 logger = saveCheckFragment.appExecutors;
                    if (context != null) {
                        try {
                            Constraints.Builder constraintsBuilder = new Constraints.Builder();
                            // The sync request waits for a connected network before it may run.
                            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                            Constraints constraints = constraintsBuilder.build();
                            h2.n_2.a_2 requestBuilder = new h2.j_2.a_2(CheckSyncWorker.class);
                            q2.o_2 workSpec = requestBuilder.c;
                            workSpec.j = constraints;
                            long syncDelay = CheckSyncWorker.secondsBetweenSyncAttempts;
                            TimeUnit unit = TimeUnit.SECONDS;
                            // secondsBetweenSyncAttempts is converted to milliseconds for the
                            // initial delay, for example 30 seconds gives 30000.
                            workSpec.g = unit.toMillis(syncDelay);
                            // Rejects a delay that, added to the current time, would exceed
                            // Long.MAX_VALUE; the check is written as a subtraction so the test
                            // itself cannot overflow.
                            if (Long.MAX_VALUE - System.currentTimeMillis() <= requestBuilder.c.g) {
                                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                            }

                            long backoffDelay = CheckSyncWorker.secondsBetweenSyncAttempts;
                            BackoffPolicy backoffPolicy = BackoffPolicy.LINEAR;
                            h2.n_2.a_2 taggedBuilder = (h2.j_2.a_2) requestBuilder.b(backoffPolicy, backoffDelay, unit);
                            taggedBuilder.d.add("CheckSyncWorker");
                            h2.j_2 syncRequest = (h2.j_2) taggedBuilder.a();
                            WorkManager workManager = WorkManager.getInstance(context);
                            // REPLACE under the unique name CheckSyncWorker means a later error
                            // cancels any pending request of that name and queues the new one, so
                            // repeated errors keep at most one sync waiting.
                            ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
                            Objects.requireNonNull(workManager);
                            workManager.enqueueUniqueWork("CheckSyncWorker", existingWorkPolicy, Collections.singletonList(syncRequest.request));
                            logger.logDebug("CheckSyncWorker", "Scheduled background sync.");
                        } catch (Exception e) {
                            logger.logError("CheckSyncWorker", e);
                        }
                    }
                }
                break;
            case 3:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                int destinationId = (Integer) value;
                // The emitted Integer is passed as the navigation id and must not be null, or
                // unboxing fails; the options come from DashboardNavOptions built with this
                // fragment.
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.getNavController().navigate(destinationId, null, NavOptionsBuilderKt.navOptions(new DashboardNavOptions(dashboardFragment)));
                break;
            case 4:
                DashboardSettingsFragment settingsFragment = (DashboardSettingsFragment) this.target;
                DashboardSettings settings = (DashboardSettings) value;
                int settingsDefault = DashboardSettingsFragment.DEFAULT_VALUE;
                boolean notSelected = false;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                DashboardSettingsAdapter adapter = settingsFragment.adapter;
                // If settings arrive while the adapter is still null,
                // throwUninitializedPropertyAccessException throws and nothing is shown.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                Intrinsics.checkNotNullExpressionValue(settings, "dashboardSettings");
                // One title and two radio options are rebuilt on each change; each option is
                // checked only when the stored range equals it, so a range other than YESTERDAY or
                // LAST_7_DAYS leaves both unchecked. Each option carries an action bound to this
                // adapter.
                DashboardSettingsItem[] items = new DashboardSettingsItem[]{new DashboardSettingsItem.Title(R.string.dashboard_metrics_range_title), new DashboardSettingsItem.RadioOption(R.string.dashboard_metrics_range_yesterday, settings.getMetricsRange() == MetricsRange.YESTERDAY, new YesterdaySelectedAction(adapter)), new DashboardSettingsItem.RadioOption(R.string.dashboard_metrics_range_last_7_days, settings.getMetricsRange() == MetricsRange.LAST_7_DAYS ? true : notSelected, new Last7DaysSelectedAction(adapter))};
                adapter.submitList(CollectionsKt.listOf(items));
                break;
            case 5:
                View rootView = (View) this.target;
                DownloadingAssetsViewModel.AssetFetchedState fetchedState = (DownloadingAssetsViewModel.AssetFetchedState) value;
                // Only FETCHED navigates from downloading assets to home; any other state leaves
                // the view where it is.
                if (fetchedState == DownloadingAssetsViewModel.AssetFetchedState.FETCHED) {
                    Navigation.findNavController(rootView).navigate(R.id.action_downloadingAssets_to_home, null, null);
                }
                break;
            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Boolean refreshing = (Boolean) value;
                Objects.requireNonNull(homeFragment);
                // True starts the spin; false lets the current turn finish by dropping the repeat
                // count to 0, then enables the refresh view again. A missing refresh view skips
                // both steps.
                if (refreshing.booleanValue()) {
                    homeFragment.startRefreshAnimation();
                } else {
                    View refreshView = homeFragment.findRefreshView();
                    if (refreshView != null) {
                        homeFragment.spinAnimation.setRepeatCount(0);
                        refreshView.setEnabled(true);
                    }
                }
                break;
            case 7:
                Boolean closeInvitations = (Boolean) value;
                InvitationsFragment invitationsFragment = (InvitationsFragment) this.target;
                Objects.requireNonNull(invitationsFragment);
                // A true value closes the invitations screen as a back press would; false, or a
                // detached fragment, does nothing.
                if (closeInvitations.booleanValue() && invitationsFragment.getActivity() != null) {
                    invitationsFragment.getActivity().onBackPressed();
                }
                break;
            case 8:
                NoOrganisationFragment noOrganisationFragment = (NoOrganisationFragment) this.target;
                Boolean hasOrganisation = (Boolean) value;
                Objects.requireNonNull(noOrganisationFragment);
                // The value tells whether the user is without organisation: only false navigates
                // on, and true keeps the user on this screen.
                if (!hasOrganisation.booleanValue()) {
                    noOrganisationFragment.navigateToDownloadingAssets();
                }
                break;
            case 9:
                ScannerFragment scannerFragment = (ScannerFragment) this.target;
                Resource scanResource = (Resource) value;
                int scannerFlag = ScannerFragment.DEFAULT_FLAG;
                Objects.requireNonNull(scannerFragment);
                // Once the dialog has led on to the result, the screen is leaving: later searches
                // that its camera started show nothing.
                if (scannerFragment.loadingDialog == null) {
                    break;
                }
                switch (scanResource.status) {
                    case LOADING:
                        // Shows the dialog only if it is not already added and this fragment is
                        // still attached, so a repeated LOADING does not add it twice.
                        if (!scannerFragment.loadingDialog.isAdded() && scannerFragment.isAdded()) {
                            // added at once, so that a result right behind finds it to dismiss
                            scannerFragment.loadingDialog.showNow(scannerFragment.getChildFragmentManager(), "LoadingDialog");
                        }
                        break;
                    case READY:
                    case ERROR:
                        // READY and ERROR close the dialog the same way; a repeated outcome finds
                        // it already gone and does nothing, and any other status is ignored.
                        if (scannerFragment.loadingDialog.isAdded()) {
                            scannerFragment.loadingDialog.dismiss();
                        }
                        break;
                    default:
                }
                break;
            case 10:
                SearchResultFailedFragment failedFragment = (SearchResultFailedFragment) this.target;
                Resource searchResource = (Resource) value;
                int failedFlag = SearchResultFailedFragment.DEFAULT_FLAG;
                Objects.requireNonNull(failedFragment);
                // Navigates only for a READY result whose data, cast to Asset, has a non-empty
                // getVinOrSerial(); for example a READY result with an empty string keeps the
                // failed screen.
                if (searchResource.data != null && ((Asset) searchResource.data).getVinOrSerial().length() != 0 && searchResource.status == Resource.Status.READY) {
                    View failedView = failedFragment.getView();
                    if (failedView != null) {
                        NavController navController = Navigation.findNavController(failedView);
                        // Navigates only while the current destination is still the failed-result
                        // screen, so a repeat emission after leaving it does nothing.
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.searchResultFailedFragment) {
                            navController.navigate(new ActionOnlyNavDirections(R.id.action_resultFailed_to_assetDetails));
                        }
                    }
                }
                break;
            case 11:
                ((AttachmentViewModel) this.target).imageSource.setValue(((CheckItemAndImage) value).checkItem.getDescription());
                break;
            case 12:
                ((HomeViewModel) this.target).assets.setValue((List) value);
                break;
            default:
                ((SearchResultFailedViewModel) this.target).searchResult.setValue((Resource) value);
        }

    }

    public UiObserver(SearchResultFailedViewModel viewModel) {

        this.kind = 13;
        this.target = viewModel;
    }

    /**
     * The View serves only to look up its NavController, so it must sit inside a navigation host
     * by the time FETCHED arrives.
     */
    public UiObserver(View view) {

        this.kind = 5;
        this.target = view;
    }

    public UiObserver(AttachmentViewModel viewModel) {

        this.kind = 11;
        this.target = viewModel;
    }

    public UiObserver(HomeViewModel viewModel) {

        this.kind = 12;
        this.target = viewModel;
    }

    public UiObserver(androidx.lifecycle.MediatorLiveData liveData) {

        this.kind = 0;
        this.target = liveData;
    }

    public UiObserver(StartupFragment fragment) {

        this.kind = 1;
        this.target = fragment;
    }

    public UiObserver(SaveCheckFragment fragment) {

        this.kind = 2;
        this.target = fragment;
    }

    public UiObserver(DashboardFragment fragment) {

        this.kind = 3;
        this.target = fragment;
    }

    public UiObserver(DashboardSettingsFragment fragment) {

        this.kind = 4;
        this.target = fragment;
    }

    public UiObserver(HomeFragment fragment) {

        this.kind = 6;
        this.target = fragment;
    }

    public UiObserver(InvitationsFragment fragment) {

        this.kind = 7;
        this.target = fragment;
    }

    public UiObserver(NoOrganisationFragment fragment) {

        this.kind = 8;
        this.target = fragment;
    }

    public UiObserver(ScannerFragment fragment) {

        this.kind = 9;
        this.target = fragment;
    }

    public UiObserver(SearchResultFailedFragment fragment) {

        this.kind = 10;
        this.target = fragment;
    }
}
