/*
 * Exposes the current asset's checks and a derived status list for the details screen. The
 * repository's assetWithGroup is mapped by SourceMappers.ASSET_DETAILS and switch-mapped into
 * checks, which ValueMappers.CHECK_STATUSES maps again into checkStatuses. Both chains are
 * LiveData transformations, so they only run while something observes them.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.data.sync.SyncProcess;
import com.jaldevik.jcboperator.repository.AssetRepository;

import device.ScanSource;

import app.di.AppExecutors;

import app.diagnostics.Logger2;

import java.util.List;

import mapping.SourceMappers;
import mapping.SwitchMapFunction;
import mapping.ValueMappers;

import app.dashboard2.DocumentRepository;
import app.dashboard2.RepositoryParams;

public class AssetDetailsViewModel extends ViewModel {

    public Logger2 listener;
    public AssetRepository repository;
    public LiveData<List<Check>> checks;
    public Boolean showDetails;

    public RepositoryParams assetUpdater;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public LiveData<List<Check>> checkStatuses;
    public SyncProcess syncProcess;

    public AssetDetailsViewModel(
            Logger2 listener,
            AssetRepository repository,
            RepositoryParams assetUpdater,
            DocumentRepository documents,
            SyncProcess syncProcess,
            AppExecutors executors,
            ScanSource dataSource
    ) {
        // Details are shown by default.
        this.showDetails = true;
        this.listener = listener;
        this.repository = repository;
        this.assetUpdater = assetUpdater;
        this.syncProcess = syncProcess;

        // map asset with group, then switch to its checks
        checks = Transformations.switchMap(Transformations.map(repository.assetWithGroup, SourceMappers.ASSET_DETAILS), new SwitchMapFunction(this));

        // loading starts false, so bindings get a value immediately instead of null.
        this.loading.setValue(false);
        // checkStatuses is derived from checks, so it follows each emission of checks and holds
        // nothing until checks has emitted.
        this.checkStatuses = Transformations.map(checks, ValueMappers.CHECK_STATUSES);
    }
}
