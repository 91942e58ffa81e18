/*
 * Keeps a dashboard's data fresh for the repository's current asset. loadData sends several
 * requests, and three kinds of result report to the one endpointCallback: today's metrics, a
 * background task and the alerts load. The callback keeps one flag per endpoint, set true when
 * that endpoint reports an error and false when it reports data. Any error stops the 15-minute
 * periodicRefresh and starts retryRunnable on a growing back-off. Once all three flags are clear,
 * the back-off resets and the periodic refresh is posted again. Both runnables go through one
 * main-looper handler, and onCleared removes them.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.dashboard3.DashboardRefreshRunnable;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.MetricsRange;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import app.holder.ValueHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import app.dashboard2.DashboardAlertRepository;

import app.emoji.BackgroundTask;

public class DashboardViewModel extends ViewModel {
    public final MutableLiveData<Integer> navDestination;
    public MutableLiveData<String> subtitle;
    public final MutableLiveData<ValueHolder<Void>> metricsEvent;
    public final MutableLiveData<ValueHolder<Void>> alertsEvent;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<ValueHolder<Void>> telemetryEvent;
    public final MutableLiveData<Integer> alertCount;
    public final MutableLiveData<ValueHolder<Void>> _exitTrigger = new MutableLiveData<>();
    public final LiveData<Integer> alertCountSource;
    public final Runnable periodicRefresh;
    public final Runnable retryRunnable;
    public final Handler handler;
    public Logger2 logger;
    public final AssetRepository repository;
    public final DashboardAlertRepository database;
    /**
     * True while periodicRefresh is posted. The error path clears it when it cancels the refresh,
     * and the success path posts again only when it is false, so the refresh is never queued
     * twice.
     */
    public boolean refreshScheduled;
    /**
     * Index of the next delay to use in retryDelays. A successful load resets it to 0, and each
     * retry scheduled from the table adds 1.
     */
    public int retryIndex;
    /**
     * Retry delays in milliseconds, from 30 s up to 15 min, used one after another on consecutive
     * failures.
     */
    public int[] retryDelays;
    /**
     * These three flags are written only through setLoading: true after that endpoint's error and
     * false after its data arrives.
     */
    public boolean metricsPending;
    public boolean alertsPending;
    public boolean telemetryPending;
    public final AssetRepository.DashboardCallback endpointCallback;

    public DashboardViewModel(Logger2 logger, AssetRepository repository, DashboardAlertRepository database) {
        this.navDestination = new MutableLiveData<>(R.id.dashboardHomeFragment);
        this.subtitle = new MutableLiveData<>("");
        this.metricsEvent = new MutableLiveData<>();
        this.alertsEvent = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.telemetryEvent = new MutableLiveData<>();
        this.alertCount = new MutableLiveData<>(0);
        // periodicRefresh and retryRunnable are two instances of one runnable class, told apart by
        // the second argument and each posted on handler.
        this.periodicRefresh = new DashboardRefreshRunnable(this, 0);
        this.retryRunnable = new DashboardRefreshRunnable(this, 1);
        this.retryDelays = new int[]{30000, 60000, 120000, 300000, 600000, 900000};
        this.handler = new Handler(Looper.getMainLooper());
        // Starts true because the constructor ends by posting periodicRefresh.
        this.refreshScheduled = true;
        this.retryIndex = 0;
        this.metricsPending = false;
        this.alertsPending = false;
        this.telemetryPending = false;
        this.endpointCallback = new AssetRepository.DashboardCallback() {
            @Override
            public void onDataLoaded(AssetRepository.DASHBOARD_ENDPOINTS dashboard_endpoints) {
                DashboardViewModel.setLoading(DashboardViewModel.this, false, dashboard_endpoints);
                // Acts only once no endpoint is still flagged. For example, if metrics failed
                // earlier and now loads while alerts and telemetry are clear, all three flags are
                // false and the view model returns to normal refreshing.
                if (!DashboardViewModel.this.alertsPending && !DashboardViewModel.this.telemetryPending && !DashboardViewModel.this.metricsPending) {
                    if (!DashboardViewModel.this.refreshScheduled) {
                        DashboardViewModel.this.refreshScheduled = true;
                        DashboardViewModel.this.handler.postDelayed(DashboardViewModel.this.periodicRefresh, 900000);
                    }
                    DashboardViewModel.this.loadingState.setValue(false);
                    // Resetting the index makes the next failure wait 30 s again, and removing
                    // retryRunnable cancels any retry that is still queued.
                    DashboardViewModel.this.retryIndex = 0;
                    DashboardViewModel.this.handler.removeCallbacks(DashboardViewModel.this.retryRunnable);
                }
            }

            @Override
            public void onDataError(Exception exc, AssetRepository.DASHBOARD_ENDPOINTS dashboard_endpoints) {
                // Returns early when some endpoint is already flagged but the failing one is not.
                // Example: metricsPending is true and ALERTS fails, so every clause holds and the
                // call is dropped without setting alertsPending. The first failure in a cycle, or
                // a repeat failure of an endpoint already flagged, goes on to the retry logic.
                if ((DashboardViewModel.this.metricsPending || DashboardViewModel.this.telemetryPending || DashboardViewModel.this.alertsPending) && (dashboard_endpoints != AssetRepository.DASHBOARD_ENDPOINTS.METRICS || !DashboardViewModel.this.metricsPending) && ((dashboard_endpoints != AssetRepository.DASHBOARD_ENDPOINTS.ALERTS || !DashboardViewModel.this.alertsPending) && (dashboard_endpoints != AssetRepository.DASHBOARD_ENDPOINTS.TELEMETRY || !DashboardViewModel.this.telemetryPending))) {
                    return;
                }
                DashboardViewModel.setLoading(DashboardViewModel.this, true, dashboard_endpoints);
                // Runs on the first error after a healthy period: the periodic refresh is
                // cancelled, alertsEvent fires once, and loadingState becomes true.
                if (DashboardViewModel.this.refreshScheduled) {
                    DashboardViewModel.this.handler.removeCallbacks(DashboardViewModel.this.periodicRefresh);
                    DashboardViewModel.this.alertsEvent.setValue(new ValueHolder<>(null));
                    DashboardViewModel.this.loadingState.setValue(true);
                    DashboardViewModel.this.refreshScheduled = false;
                }
                // Back off through the retry delays, then keep retrying at the longest interval
                if (DashboardViewModel.this.retryIndex <= DashboardViewModel.this.retryDelays.length - 1) {
                    DashboardViewModel.this.handler.removeCallbacks(DashboardViewModel.this.retryRunnable);
                    // With retryIndex 0 the retry waits 30000 ms, with 1 it waits 60000 ms, and so
                    // on up to index 5, which waits 900000 ms.
                    DashboardViewModel.this.handler.postDelayed(DashboardViewModel.this.retryRunnable, (long) DashboardViewModel.this.retryDelays[DashboardViewModel.this.retryIndex]);
                    DashboardViewModel.this.retryIndex = DashboardViewModel.this.retryIndex + 1;
                    return;
                }
                // After six scheduled retries retryIndex is 6, past length - 1 = 5, so each later
                // error posts retryRunnable at 900000 ms.
                DashboardViewModel.this.handler.postDelayed(DashboardViewModel.this.retryRunnable, 900000);
            }
        };
        this.logger = logger;
        this.repository = repository;
        this.database = database;
        // Unread alert count from the DAO for the asset current at construction. When there is no
        // current asset this stays null, so observers must allow for null.
        Asset currentAsset = repository.getCurrentAsset();
        if (currentAsset != null) {
            this.alertCountSource = database.database.getAssetDao().countUnread(currentAsset.getId());
        } else {
            this.alertCountSource = null;
        }
        // Loads at once, then waits 15 min (900000 ms) before the first periodic refresh.
        loadData();
        handler.postDelayed(periodicRefresh, 900000);
    }

    /**
     * Requires a non-null view model, because requireNonNull throws NullPointerException
     * otherwise. It writes z into the flag for the given endpoint and ignores any other enum
     * value.
     */
    public static void setLoading(DashboardViewModel dashboardViewModel, boolean z, AssetRepository.DASHBOARD_ENDPOINTS dashboard_endpoints) {
        Objects.requireNonNull(dashboardViewModel);
        switch (dashboard_endpoints) {
            case ALERTS:
                dashboardViewModel.alertsPending = z;
                break;
            case TELEMETRY:
                dashboardViewModel.telemetryPending = z;
                break;
            case METRICS:
                dashboardViewModel.metricsPending = z;
                break;
            default:
                break;
        }
    }

    /**
     * The periodic refresh and any queued retry are removed here.
     */
    @Override
    public void onCleared() {
        this.handler.removeCallbacks(this.periodicRefresh);
        this.handler.removeCallbacks(this.retryRunnable);
    }

    public void loadData() {
        // When there is no current asset, nothing is requested.
        Asset currentAsset = this.repository.getCurrentAsset();
        if (currentAsset != null) {
            AssetRepository assetRepository = this.repository;
            String id = currentAsset.getId();
            MetricsRange metricsRange = MetricsRange.TODAY;
            AssetRepository.DashboardCallback dashboardCallback = this.endpointCallback;
            assetRepository.loadMetrics(id, metricsRange, dashboardCallback);
            // Yesterday and last-7-days metrics pass a null callback, so their results never touch
            // the flags or the retry logic.
            this.repository.loadMetrics(currentAsset.getId(), MetricsRange.YESTERDAY, null);
            this.repository.loadMetrics(currentAsset.getId(), MetricsRange.LAST_7_DAYS, null);
            // The background task runs on the repository's background executor and reports to the
            // same callback.
            assetRepository.executors.background.execute(new BackgroundTask(assetRepository, id, dashboardCallback));
            this.database.loadAlerts(currentAsset, dashboardCallback, false);
        }
    }
}
