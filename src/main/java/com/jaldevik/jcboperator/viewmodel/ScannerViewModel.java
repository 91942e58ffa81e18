/*
 * Holds OCR scanning state: a scan count, the latest result, the last scanned text and the number
 * of consecutive identical scans required, read from an integer resource.
 */
package com.jaldevik.jcboperator.viewmodel;

import android.app.Application;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.repository.AssetRepository;

import app.diagnostics.Logger2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class ScannerViewModel extends ViewModel {
    public final int requiredScans;
    public MutableLiveData<Integer> scanCount = new MutableLiveData<>();
    public MutableLiveData<String> scanResult = new MutableLiveData<>();
    public String lastScanned;
    public Logger2 logger;
    public AssetRepository repository;

    public ScannerViewModel(Application application, Logger2 logger, AssetRepository repository) {
        this.logger = logger;
        this.repository = repository;
        // Read once at construction, so this value stays fixed for the life of the view model.
        this.requiredScans = application.getResources().getInteger(R.integer.consecutive_identical_ocr_scans_required);
    }
}
