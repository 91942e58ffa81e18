package tasks;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.repository.AssetRepository;

/**
 * Looks up a scanned VIN or serial number among the stored assets and publishes the search on the
 * repository's asset resource: LOADING first, then READY with the asset or ERROR.
 */
public final class AssetSearchTask implements Runnable {
    public final AssetRepository repository;
    public final String query;

    public AssetSearchTask(AssetRepository repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public void run() {
        repository.resourceLiveData.postValue(Resource.loading(null));
        Asset asset = repository.database.assetDao().getAssetByVin(query);
        Resource<Asset> result = asset != null ? Resource.success(asset)
                : Resource.error("No asset found for '" + query + "'", null);
        // Set on the main thread after the loading state, so observers see both
        repository.executors.mainThread.execute(() -> repository.postAsset(result));
    }
}
