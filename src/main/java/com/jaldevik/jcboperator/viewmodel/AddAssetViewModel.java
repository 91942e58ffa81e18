/*
 * Holds the form state for adding an asset: text inputs for VIN, name and model, a busy flag, and
 * the VIN length the form expects. The constructor seeds name and model to empty strings and busy
 * to false, and reads the VIN length once from resources.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import mapping.SwitchMapFunction;

public class AddAssetViewModel extends ViewModel {

    public Logger2 listener;

    public AssetRepository repository;

    public MutableLiveData<String> vinInput = new MutableLiveData<>();

    public MutableLiveData<Boolean> busy = new MutableLiveData<>();

    public MutableLiveData<String> nameInput = new MutableLiveData<>();

    public MutableLiveData<String> modelInput = new MutableLiveData<>();

    public final int vinLength;

    public AddAssetViewModel(
            Logger2 listener,
            AssetRepository repository,
            Application app
    ) {
        this.listener = listener;
        this.repository = repository;

        // Inputs start as empty strings rather than null, so two-way bound fields begin blank.
        nameInput.setValue("");
        modelInput.setValue("");

        busy.setValue(false);
        // The length is an integer resource, read through the Application's resources.
        vinLength = app.getResources().getInteger(R.integer.vin_character_length);
        Transformations.switchMap(vinInput, new SwitchMapFunction(this));
    }
}
