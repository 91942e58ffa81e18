/*
 * Runs the first download of three parts, assets, asset details and config, on background
 * executors and reports progress through fetchState. Each part has a loaded flag and a requested
 * flag, and fetchAssets starts only parts that are neither loaded nor requested. Each request
 * hands a DownloadingAssetsCallback, tagged 0, 2 or 1, this view model. checkAllFetched stores the
 * fetch time and posts FETCHED once all three loaded flags are true.
 */
package com.jaldevik.jcboperator.viewmodel;

import authstate.AuthContext;

import app.dashboard3.DownloadingAssetsCallback;

import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import jobs.DownloadTask;

import app.dashboard2.AssetRepositoryTask;
import app.dashboard2.SyncDependencies;

public class DownloadingAssetsViewModel extends ViewModel {

    public MutableLiveData<AssetFetchedState> fetchState = new MutableLiveData<>();
    public Logger2 logger;
    public AssetRepository repository;
    public SyncDependencies sync;
    public AuthContext preferences;
    /**
     * Loaded flags mark parts that finished. The requested flags below stop a second request for
     * the same part from being sent.
     */
    public boolean assetsLoaded = false;
    public boolean detailsLoaded = false;
    public boolean configLoaded = false;
    public boolean assetsRequested = false;
    public boolean detailsRequested = false;
    public boolean configRequested = false;

    public DownloadingAssetsViewModel(Logger2 logger, AssetRepository repository, SyncDependencies sync, AuthContext context) {
        this.logger = logger;
        this.repository = repository;
        this.sync = sync;
        this.preferences = context;
    }

    // call on success
    public final void checkAllFetched() {
        if (assetsLoaded && detailsLoaded && configLoaded) {
            // Saves the current epoch milliseconds under "AssetFetchTime" in the repository's
            // preferences, and posts with postValue so callbacks on background threads can call
            // it.
            repository.preferences.edit().putLong("AssetFetchTime", System.currentTimeMillis()).apply();
            fetchState.postValue(AssetFetchedState.FETCHED);
        }
    }

    public void fetchAssets() {
        // While a fetch is FETCHING, a new call only logs. A null state, FETCHED or FAILED lets it
        // start again. setValue here means this must run on the main thread.
        if (fetchState.getValue() != AssetFetchedState.FETCHING) {
            fetchState.setValue(AssetFetchedState.FETCHING);

            // Only request each part that isn't loaded or already requested
            if (!assetsLoaded && !assetsRequested) {
                assetsRequested = true;
                repository.executors.background.execute(new AssetRepositoryTask(repository, new DownloadingAssetsCallback(this, 0), 1));
            }
            if (!detailsLoaded && !detailsRequested) {
                detailsRequested = true;
                repository.executors.background.execute(new AssetRepositoryTask(repository, new DownloadingAssetsCallback(this, 2), 0));
            }
            if (!configLoaded && !configRequested) {
                configRequested = true;
                sync.threads.background.execute(new DownloadTask(sync, new DownloadingAssetsCallback(this, 1)));
            }
            // If all three parts were already loaded by an earlier call, no request is sent and
            // FETCHED is posted straight away.
            checkAllFetched();

        } else logger.logDebug("DashboardViewModel", "Can't fetch asset - fetch already in progress.");
    }


    public enum AssetFetchedState {
        FETCHING, FETCHED, FAILED
    }
}
