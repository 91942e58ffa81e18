/*
 * Holds home-screen state. The five most recent assets come from the DAO into assets, and a search
 * query is switch-mapped into assetsList and its count. refresh starts three background jobs,
 * invitations, assets and profile, and each sets its own refreshing flag. busy is the OR of those
 * three flags, and it stops refresh from running twice at once. recordFetchTime stores the fetch
 * time only when all three done flags are true.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import app.dashboard3.EmptyTextFlagPredicate;
import app.dashboard3.HomeCallbacks;
import app.dashboard3.HomeMapper;
import app.dashboard3.ThreeBoolCombiner;

import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.data.entities.Invitation;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.LiveDataUtilsKt;
import app.diagnostics.Logger2;

import app.holder.ValueHolder;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jobs.DownloadTask;

import app.dashboard2.AssetRepositoryTask;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.SyncContext;
import app.dashboard2.SyncDependencies;
import app.dashboard2.UiObserver;
import app.dashboard2.UserRepository;

import app.emoji.BackgroundTask;

public class HomeViewModel extends ViewModel {

    public MediatorLiveData<List<AssetWithProductGroup>> assets = new MediatorLiveData<>();
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingAssets = new MutableLiveData<>();
    public MutableLiveData<Boolean> initialized = new MutableLiveData<>();
    public LiveData<List<AssetWithProductGroup>> assetsList;
    public LiveData<Integer> assetCount;
    /**
     * refresh sets these three flags to false, and recordFetchTime checks that all three are true.
     */
    public boolean assetsDone;
    public boolean invitationsDone;
    public boolean profileDone;
    public MutableLiveData<ValueHolder<List<Invitation>>> invitations = new MutableLiveData<>();
    public MutableLiveData<ValueHolder<Void>> assetsRefresh = new MutableLiveData<>();
    public MutableLiveData<ValueHolder<Void>> invitationsRefresh = new MutableLiveData<>();
    public MutableLiveData<Boolean> assetsRefreshing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> invitationsRefreshing = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> profileRefreshing = new MutableLiveData<>(false);
    public LiveData<Boolean> busy;
    public Logger2 logger;
    public AssetRepository repository;
    public SyncDependencies sync;
    public final InvitationsRepository userSession;

    public HomeViewModel(Logger2 logger, UserRepository userRepository, SyncDependencies preloader, SyncContext synchroniser, AssetRepository assetSource, InvitationsRepository userSession) {

        // True while any one of the three refreshing flags is true. For example, assets false,
        // invitations true and profile false gives true.
        LiveData<Boolean> invitationsOrAssetsRefreshing = LiveDataUtilsKt.combineLatest3(assetsRefreshing, invitationsRefreshing, profileRefreshing, ThreeBoolCombiner.OR_INSTANCE);
        MediatorLiveData<Boolean> busySource = new MediatorLiveData<>();
        // The mediator passes the combined value through unchanged, and busy has no value until
        // that source emits.
        busySource.addSource(invitationsOrAssetsRefreshing, busySource::setValue);
        busy = busySource;
        assetsDone = false;
        invitationsDone = false;
        profileDone = false;

        this.logger = logger;
        this.repository = assetSource;
        this.sync = preloader;
        this.userSession = userSession;

        // load assets from dao
        assets.addSource(assetSource.database.getAssetMetadataDao().observeRecentAssets(5), new UiObserver(this));

        // Each new searchQuery value makes HomeMapper produce a new inner LiveData, and the
        // previous one is no longer followed.
        assetsList = Transformations.switchMap(searchQuery, new HomeMapper(this, 1));
        // Follows the size of assetsList; three matching assets give 3.
        assetCount = Transformations.map(assetsList, List::size);
        // Set after switchMap is wired, so an empty query produces the first list.
        searchQuery.setValue("");
        loadingAssets.setValue(false);

        initialized.setValue(true);

        // Runs on the synchroniser's background executor with both string arguments null.
        synchroniser.threads.background.execute(new BackgroundTask(synchroniser, (String) null, (String) null));
    }

    // refresh everything unless a refresh is already running
    public void refresh() {
        // A busy value that has never been set counts as false, so the first refresh runs.
        if (!LiveDataUtilsKt.valueOrDefault(busy, Boolean.FALSE).booleanValue()) {
            invitationsDone = false;
            invitationsRefreshing.postValue(true);
            // Each job is an AssetRepositoryTask or DownloadTask on a background executor, with a
            // HomeCallbacks tag (1, 0 or 3) that selects which part it reports.
            repository.executors.background.execute(new AssetRepositoryTask(repository, new HomeCallbacks(this, 1), 0));

            assetsDone = false;
            assetsRefreshing.postValue(true);
            repository.executors.background.execute(new AssetRepositoryTask(repository, new HomeCallbacks(this, 0), 1));

            profileDone = false;
            profileRefreshing.postValue(true);
            sync.threads.background.execute(new DownloadTask(sync, new HomeCallbacks(this, 3)));
        }
    }

    /**
     * Each call builds a new combined LiveData, so callers should keep the returned instance
     * rather than call this again.
     */
    public LiveData<Boolean> canSearch() {
        return LiveDataUtilsKt.combineLatest(searchQuery, loadingAssets, EmptyTextFlagPredicate.EMPTY_AND_FLAG_SET);
    }

    public final void recordFetchTime() {
        if (invitationsDone && assetsDone && profileDone) {
            // Uses the same "AssetFetchTime" key in the repository preferences as
            // DownloadingAssetsViewModel.
            repository.preferences.edit().putLong("AssetFetchTime", System.currentTimeMillis()).apply();
        }
    }
}
