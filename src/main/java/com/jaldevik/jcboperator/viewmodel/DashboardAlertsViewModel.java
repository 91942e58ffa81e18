package com.jaldevik.jcboperator.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.jaldevik.jcboperator.data.entities.Alert;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.util.List;

import app.dashboard2.DashboardAlertRepository;

/**
 * Alerts and alert count for the asset that is current when this view model is built.
 */
public class DashboardAlertsViewModel extends ViewModel {

    // Keep a reference to the DashboardAlertRepository
    public final DashboardAlertRepository database;

    // Keep a reference of the current asset
    public Asset asset;

    // Stash the asset's alerts
    public LiveData<List<Alert>> alerts;

    // Stash the current alert count
    public LiveData<Integer> alertCount;

    /**
     * Observers must null-check alerts and alertCount, since both stay null when there is no
     * current asset at construction. They are not set again if an asset becomes current later.
     */
    public DashboardAlertsViewModel(
            DashboardAlertRepository database,
            AssetRepository repository
    ) {
        // Save local reference to DashboardAlertRepository
        this.database = database;

        // Load the current asset from the repository
        this.asset = repository.getCurrentAsset();

        // If there is an active asset
        if (asset != null) {
            // Retrieve the asset id
            String assetId = asset.getId();

            // Get the alerts for the asset
            alerts = database.database.getAssetDao().getAlertsForAsset(assetId);

            // Get the alert count for the asset
            alertCount = database.database.getAssetDao().countUnread(asset.getId());
        } else {
            // Else leave both sources unset
            alerts = null;
            alertCount = null;
        }
    }
}
