/*
 * Builds the list of checks from the repository's resource LiveData. The resource is first mapped
 * to a String through StateMappers.checks, and each String is then switch-mapped through
 * ViewModelMapper to a LiveData of checks.
 */
package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import mappers.StateMappers;
import mappers.ViewModelMapper;

import app.dashboard2.RepositoryParams;

public class PreviousChecksViewModel extends ViewModel {

    public LiveData<List<Check>> checks;
    public Logger2 logger;
    public AssetRepository repository;
    public RepositoryParams checkService;

    public PreviousChecksViewModel(Logger2 logger, AssetRepository repository, RepositoryParams checkService) {

        super();

        this.logger = logger;
        this.repository = repository;
        this.checkService = checkService;

        // Map the asset resource to its checks
        LiveData<String> checksSource = Transformations.map(
                repository.resourceLiveData,
                StateMappers.checks
        );

        // Each new string replaces the inner LiveData, so checks follows only the latest one, and
        // it has no value until checksSource emits.
        checks = Transformations.switchMap(checksSource, new ViewModelMapper(this));
    }
}
