/*
 * Holds the selected asset as LiveData, derives an asset-with-product-group LiveData from it and
 * starts dashboard loads. postAsset publishes a resource and saves its asset on the disk executor.
 * updateAsset does the same and, for a READY resource with data, also queues a sync on the sync
 * context's network executor. loadMetrics turns a MetricsRange into UTC start and end instants and
 * runs the fetch on the network executor.
 */
package com.jaldevik.jcboperator.repository;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.data.entities.MetricsRange;

import app.api.OperatorApiFacade;
import app.dashboard2.AssetSaveTask;
import app.dashboard2.MetricsRangeTask;
import app.dashboard2.SyncContext;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import app.emoji.BackgroundTask;
import app.mapping.AssetWithGroupLoader;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

public class AssetRepository {
    public interface AssetListener {
    }

    /**
     * Called through CallbackNotifier on the main thread by the list callbacks.
     */
    public interface BooleanCallback{
        void onResult2(boolean result);
    }

    public interface DashboardCallback{
        void onDataLoaded(DASHBOARD_ENDPOINTS endpoint);
        void onDataError(Exception error, DASHBOARD_ENDPOINTS endpoint);

    }

    /**
     * Tells a DashboardCallback which dashboard load an event belongs to.
     */
    public enum DASHBOARD_ENDPOINTS{
        ALERTS,
        TELEMETRY,
        METRICS
    }

    public final Logger2 logger;
    public final OperatorApiFacade remoteApi;
    public final OperatorDatabase database;
    public final AppExecutors executors;
    public final SharedPreferences preferences;

    /**
     * In this class only postAsset writes it.
     */
    public final MutableLiveData<Resource<Asset>> resourceLiveData = new MutableLiveData<>();
    public final SyncContext assetSync;

    // Derived from the currently posted asset resource
    public final LiveData<AssetWithProductGroup> assetWithGroup;

    public AssetRepository(
            Logger2 logger,
            OperatorApiFacade remoteApi,
            OperatorDatabase database,
            AppExecutors executors,
            SyncContext assetSync,
            SharedPreferences preferences
    ) {
        this.logger = logger;
        this.remoteApi = remoteApi;
        this.database = database;
        this.executors = executors;
        this.assetSync = assetSync;
        this.preferences = preferences;

        // On each new resource the derived LiveData switches to the one the loader returns for it
        // and stops following the previous one.
        this.assetWithGroup = Transformations.switchMap(resourceLiveData, new AssetWithGroupLoader(this));
    }

    /* Load metrics for an asset over the given range on the network executor */
    public void loadMetrics(String assetId, MetricsRange range, DashboardCallback callback) {
        // Example: if today is day D, LAST_7_DAYS spans D-7 through D-1, seven whole days that
        // leave out today.
        LocalDate startDate = startDateFor(range);
        LocalDate endDate = endDateFor(range);

        // Dates come from the device's default zone, but the instants are midnight UTC of those
        // dates. For TODAY the window runs from 00:00:00 to 23:59:59 UTC on the same date, and the
        // end is inclusive to the second.
        Instant startInstant = startDate
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC);

        // Last second of the end date
        Instant endInstant = endDate
                .plusDays(1)
                .atStartOfDay()
                .minusSeconds(1)
                .toInstant(ZoneOffset.UTC);




        // The dates go along with the instants so the task has both forms.
        executors.networkIO.execute(new MetricsRangeTask(this, assetId, startInstant, endInstant, callback,  range, startDate, endDate));
    }

    public LocalDate startDateFor(MetricsRange range){
        // There is no default case: an unlisted range reaches the throw, and a null range throws
        // NullPointerException at the switch.
        switch(range){
            case TODAY: return LocalDate.now();
            case YESTERDAY: return LocalDate.now().minusDays(1);
            case LAST_7_DAYS: return LocalDate.now().minusDays(7);
        }

        throw new RuntimeException("Unexpected metrics range: " + range.name());
    }

    public LocalDate endDateFor(MetricsRange range){
        // YESTERDAY and LAST_7_DAYS fall through to the same end date, which is yesterday.
        switch(range){
            case YESTERDAY:
            case LAST_7_DAYS: return LocalDate.now().minusDays(1);
            case TODAY: return LocalDate.now();
        }
        throw new RuntimeException("Unexpected metrics range: " + range.name());
    }

    public Asset getCurrentAsset(){
        // Returns null before the first post and when the current resource has no data. After a
        // postValue from a background thread it still returns the old value until the main thread
        // applies the new one.
        if(resourceLiveData.getValue() != null){
            return resourceLiveData.getValue().data;
        }
        return null;
    }

    // Publishes the asset resource to observers, saving its asset in the background
    public void postAsset(Resource<Asset> assetRes){

        // Persist the asset to the database
        if(assetRes.data != null){
            Asset asset = assetRes.data;
            AssetSaveTask saveTask = new AssetSaveTask(this, asset, 0);
            executors.diskIO.execute(saveTask);
        }
        // Set the value directly on the main thread, otherwise post it
        if(Looper.myLooper() == Looper.getMainLooper()){
            resourceLiveData.setValue(assetRes);
        }else {
            resourceLiveData.postValue(assetRes);
        }
    }

    public void updateAsset(Resource<Asset> assetRes){
        // The resource is always published and its asset saved first, whatever its status.
        postAsset(assetRes);

        // Only a READY resource with data starts a sync; other statuses are only published.
        if(assetRes.status == Resource.Status.READY) {
            if(assetRes.data != null) {
                Asset asset = assetRes.data;


                // Hand the asset to the sync component on its network executor
                assetSync.threads.networkIO.execute(new BackgroundTask(assetSync, asset.getId(), asset.getLocalId()));
            }
        }
    }

}
