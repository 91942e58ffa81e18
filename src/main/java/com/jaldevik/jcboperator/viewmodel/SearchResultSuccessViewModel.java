package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

/**
 * A search that found its asset: the asset is the repository's current one, and the title is the
 * text that was searched for.
 */
public class SearchResultSuccessViewModel extends ViewModel {

    public final Logger2 logger;
    public final AssetRepository repository;
    public final MutableLiveData<String> searchString = new MutableLiveData<>();
    public final LiveData<String> titleLiveData = searchString;

    public SearchResultSuccessViewModel(Logger2 logger, AssetRepository repository) {
        this.logger = logger;
        this.repository = repository;
    }
}
