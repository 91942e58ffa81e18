/*
 * Routes three unrelated completion events to app code. Kind 3 (onResult2) finishes the
 * daily-checks fragment's asset load: it clears a busy flag, dismisses the loading dialog and, on
 * success, opens an existing check or starts a UserRepositoryTask. Kind 5 (onResult) finishes
 * login and wipes the previous user's stored data when a different user signs in. Kind 4
 * (onSuccess) handles a dynamic link carrying a uid, saves it and routes it to the login screen or
 * the invitations screen.
 */
package app.scheduling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.LoginFragment;
import com.jaldevik.jcboperator.ui.MainActivity;
import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.ui.invitation.InvitationsFragment;
import com.jaldevik.jcboperator.viewmodel.DailyChecksViewModel;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

import app.emoji.BackgroundTask;
import bridge.BridgeDispatcher;
import app.asset.checks.DailyChecksFragmentArgs;
import app.asset.checks.DailyChecksRunnable;
import cleanup.ClearTask;
import app.dashboard2.DocumentRepository;
import app.dashboard2.RepositoryParams;
import app.dashboard2.SyncContext;
import app.dashboard2.UserRepository;
import app.dashboard2.UserRepositoryTask;
import tasks.DatabaseWriteTask;
import app.diagnostics.PreferenceStore;
import app.data.convert.ResultCallback;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One callback type serves several unrelated call sites. kind records which constructor built it,
 * and first, second and third hold that constructor's arguments. Each method casts the fields
 * directly, so it must be called only on an instance from the matching constructor, or a
 * ClassCastException follows.
 */
public final class TaskCallback implements AssetRepository.BooleanCallback, OnSuccessListener, ResultCallback {
    /**
     * The constructors set this to 3, 4 or 5. No method checks it, so it only records which
     * constructor ran.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public void onResult2(boolean success) {
        DailyChecksFragment dailyChecksFragment = (DailyChecksFragment) this.first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
        Bundle bundle = (Bundle) this.third;
        Objects.requireNonNull(dailyChecksFragment);
        // The flag is cleared before the success check, so it is reset on failure as well.
        atomicBoolean.set(false);
        // The dialog is looked up by tag and dismissed only if still attached, so a missing or
        // already-removed dialog is skipped.
        LoadingDialog loadingDialog = (LoadingDialog) dailyChecksFragment.getParentFragmentManager().findFragmentByTag("LoadingDialog");
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // Without the asset there is no check to open or create.
        if (!success) {
            return;
        }
        DailyChecksViewModel dailyChecksViewModel = dailyChecksFragment.viewModel;
        dailyChecksViewModel.asset = dailyChecksViewModel.repository.getCurrentAsset();
        Bundle bundle2 = dailyChecksFragment.getArguments();
        // A check id in the fragment arguments selects that existing check. Otherwise a
        // UserRepositoryTask with kind 0 runs on the disk-IO executor, with a BridgeDispatcher
        // wrapping the view model passed as its callback argument.
        if (bundle2 != null && DailyChecksFragmentArgs.fromBundle(bundle2).getCheckLocalId() != null) {
            DailyChecksViewModel dailyChecksViewModel2 = dailyChecksFragment.viewModel;
            String checkLocalId = DailyChecksFragmentArgs.fromBundle(dailyChecksFragment.getArguments()).getCheckLocalId();
            dailyChecksViewModel2.checkLocalId.setValue(checkLocalId);
        } else {
            DailyChecksViewModel dailyChecksViewModel3 = dailyChecksFragment.viewModel;
            UserRepository userRepository = dailyChecksViewModel3.checkSync;
            BridgeDispatcher viewModelCallbacks = new BridgeDispatcher(dailyChecksViewModel3);
            userRepository.appExecutors.diskIO.execute(new UserRepositoryTask(userRepository, viewModelCallbacks, 0));
        }
        // The DailyChecksRunnable (kind 1) is posted to the main thread only when the
        // constructor's bundle was null.
        if (bundle == null) {
            dailyChecksFragment.assetRepository.executors.mainThread.execute(new DailyChecksRunnable(dailyChecksFragment, 1));
        }
    }

    /**
     * Login result (kind 5). A null user or any exception reports false. The callback must be a
     * BridgeDispatcher.
     */
    @Override
    public void onResult(Object obj) {
        LoginViewModel loginViewModel = (LoginViewModel) this.first;
        LoginViewModel.LoginCallback loginCallback = (LoginViewModel.LoginCallback) this.second;
        Context context = (Context) this.third;
        User user2 = (User) obj;
        Objects.requireNonNull(loginViewModel);
        if (user2 != null) {
            try {
                // The id of the last signed-in user is read from preferences under a fixed key.
                // With no stored id, as on a first login, nothing is cleared.
                String string = loginViewModel.userSource.preferences.getString("9anf92ns02", null);
                boolean userChanged = false;
                // If getId returns null while an id is stored, equals is false, so the data is
                // cleared.
                if (string != null && !string.equals(user2.getId())) {
                    userChanged = true;
                }
                // A different user signed in: clear the previous user's data.
                if (userChanged) {
                    RepositoryParams repositoryParams = loginViewModel.settingsSource;
                    // Each clear runs asynchronously on its source's disk-IO executor, so
                    // onLoginResult(true) can be reported before the clearing finishes. Only the
                    // AssetFetchTime preference removal is applied here.
                    repositoryParams.appExecutors.diskIO.execute(new ClearTask(repositoryParams));
                    AssetRepository assetRepository = loginViewModel.repository;
                    assetRepository.executors.diskIO.execute(new ClearTask(assetRepository));
                    assetRepository.preferences.edit().remove("AssetFetchTime").apply();
                    SyncContext syncContext = loginViewModel.authSource;
                    syncContext.threads.diskIO.execute(new ClearTask(syncContext));
                    DocumentRepository documentRepository = loginViewModel.deviceSource;
                    documentRepository.appExecutors.diskIO.execute(new DatabaseWriteTask(documentRepository, context));
                }
                // The new id is saved after the clears are queued, so the next login compares
                // against this user.
                loginViewModel.userSource.preferences.edit().putString("9anf92ns02", user2.getId()).apply();
                SyncContext syncContext2 = loginViewModel.authSource;
                // A BackgroundTask with two null arguments is started on the network-IO executor
                // before success is reported.
                syncContext2.threads.networkIO.execute(new BackgroundTask(syncContext2, (String) null, (String) null));
                ((BridgeDispatcher) loginCallback).onLoginResult(true);
            } catch (Exception e) {
                // Any exception in the block, including one from queuing the tasks, is logged and
                // reported as a failed login. Work already queued is not undone.
                loginViewModel.logger.logError("LoginViewModel", e);
                ((BridgeDispatcher) loginCallback).onLoginResult(false);
            }
        } else {
            ((BridgeDispatcher) loginCallback).onLoginResult(false);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        PreferenceStore preferenceStore = (PreferenceStore) this.first;
        PreferenceStore.PreferenceListener linkListener = (PreferenceStore.PreferenceListener) this.second;
        Intent intent = (Intent) this.third;
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) obj;
        Objects.requireNonNull(preferenceStore);
        // A missing result, link or uid query parameter ends handling; the listener is only
        // null-checked then.
        if (pendingDynamicLinkData == null || pendingDynamicLinkData.getLink() == null || pendingDynamicLinkData.getLink().getQueryParameter("uid") == null) {
            Objects.requireNonNull(linkListener);
            return;
        }
        // The full link text is stored before routing, whatever screen is showing.
        preferenceStore.prefs.edit().putString("5agxdyno2", pendingDynamicLinkData.getLink().toString()).apply();
        String queryParameter = pendingDynamicLinkData.getLink().getQueryParameter("uid");
        // The listener must be MainActivity's LinkHandler; any other implementation fails this
        // cast.
        MainActivity.LinkHandler linkHandler = (MainActivity.LinkHandler) linkListener;
        // On the login screen, the uid is stored as the view model's pending token. When logged
        // out or already on the invitations screen, nothing more happens; otherwise the app
        // navigates to invitations.
        if (linkHandler.activity.currentFragment() instanceof LoginFragment) {
            ((LoginFragment) linkHandler.activity.currentFragment()).viewModel.pendingToken = queryParameter;
        } else if (!linkHandler.activity.authStateManager.isLoggedIn() || (linkHandler.activity.currentFragment() instanceof InvitationsFragment)) {
        } else {
            MainActivity mainActivity = linkHandler.activity;
            NavOptions navigationOptions = new NavOptions.Builder().setLaunchSingleTop(true).build();
            if (mainActivity.currentFragment() == null) {
                return;
            }
            Bundle bundle;
            // The early return above guarantees a uid here, so the bundle always carries it as
            // InvitationId.
            if (queryParameter != null) {
                bundle = new Bundle();
            } else {
                bundle = null;
            }
            if (bundle != null) {
                bundle.putString("InvitationId", queryParameter);
            }
            // Open dialogs are dismissed first. Single-top navigation avoids stacking a second
            // invitations screen when one is already on top.
            mainActivity.dismissAllDialogs(mainActivity.getSupportFragmentManager());
            NavHostFragment.findNavController(mainActivity.currentFragment()).navigate(R.id.invitationsFragment, bundle, navigationOptions);
        }
    }

    /**
     * Kind 4: used by onSuccess.
     */
    public TaskCallback(PreferenceStore preferenceStore, PreferenceStore.PreferenceListener linkListener, Intent intent) {
        this.kind = 4;
        this.first = preferenceStore;
        this.second = linkListener;
        this.third = intent;
    }

    /**
     * Kind 5: used by onResult.
     */
    public TaskCallback(LoginViewModel loginViewModel, LoginViewModel.LoginCallback loginCallback, Context context) {
        this.kind = 5;
        this.first = loginViewModel;
        this.second = loginCallback;
        this.third = context;
    }

    /**
     * Kind 3: used by onResult2.
     */
    public TaskCallback(DailyChecksFragment dailyChecksFragment, AtomicBoolean atomicBoolean, Bundle bundle) {
        this.kind = 3;
        this.first = dailyChecksFragment;
        this.second = atomicBoolean;
        this.third = bundle;
    }
}
