package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.dashboard2.UiObserver;
import app.diagnostics.Logger2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

/**
 * A search that found nothing: shows what was searched for and whether the network failed, and
 * passes on each asset result the repository publishes while the screen is open.
 */
public class SearchResultFailedViewModel extends ViewModel {

    public final Logger2 logger;
    public final AssetRepository repository;
    public final MutableLiveData<String> searchString = new MutableLiveData<>();
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>(false);
    public final MediatorLiveData<Resource> searchResult = new MediatorLiveData<>();
    public final LiveData<Resource> resultEvent = searchResult;

    public SearchResultFailedViewModel(Logger2 logger, AssetRepository repository) {
        this.logger = logger;
        this.repository = repository;
        searchResult.addSource(repository.resourceLiveData, new UiObserver(this));
    }
}
