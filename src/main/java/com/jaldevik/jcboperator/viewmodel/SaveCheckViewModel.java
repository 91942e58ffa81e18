/*
 * Tracks whether a check is being saved. Setting resultId selects, through ViewModelMapper, a
 * source that is mapped to a Resource.Status by SaveMappers.checkStatus and then to the Boolean
 * saving by StateMappers.saveable.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.sync.SyncProcess;

import app.di.AppExecutors;

import app.diagnostics.Logger2;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import mappers.SaveMappers;
import mappers.StateMappers;
import mappers.ViewModelMapper;

import app.dashboard2.RepositoryParams;

public class SaveCheckViewModel extends ViewModel {
    public MutableLiveData<Resource.Status> saveStatus = new MutableLiveData<>();
    public LiveData<Boolean> saving;
    public String pendingCheckId;
    public Logger2 logger;
    public MutableLiveData<String> resultId = new MutableLiveData<>();
    public RepositoryParams api;
    public AppExecutors database;
    public SyncProcess syncProcess;

    public SaveCheckViewModel(Logger2 logger, RepositoryParams checkService, AppExecutors mDb, SyncProcess sync) {
        this.logger = logger;
        api = checkService;
        database = mDb;
        syncProcess = sync;

        // Until resultId has a value, neither saveState nor saving emits. Each new id replaces the
        // source being followed.
        LiveData<Resource.Status> saveState = Transformations.map(Transformations.switchMap(resultId, new ViewModelMapper(this)), SaveMappers.checkStatus);
        saving = Transformations.map(saveState, StateMappers.saveable);
    }
}
