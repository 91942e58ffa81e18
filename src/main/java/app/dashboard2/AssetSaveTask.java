/*
 * Runnable that writes one Asset to the local database. Mode 0 stores it as a RecentAsset through
 * the asset metadata DAO. Any other mode gives it a fresh random local id, inserts it through the
 * asset-and-checks DAO and then reports it to the repository as a successful Resource.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.RecentAsset;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.util.Objects;
import java.util.UUID;

public final class AssetSaveTask implements Runnable {
    public final AssetRepository repository;
    public final Asset asset;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AssetRepository repository = this.repository;
                Asset asset = this.asset;
                repository.database.getAssetMetadataDao()
                        .insert(RecentAsset.newInstanceFromAsset(asset));
                break;
            default:
                repository = this.repository;
                asset = this.asset;
                Objects.requireNonNull(repository);
                // The id is set before the insert, so the inserted asset and the Resource passed
                // to updateAsset carry the same value; each run draws a new UUID.
                asset.setLocalId(UUID.randomUUID().toString());
                repository.database.getAssetAndChecksDao()
                        .insertAsset(asset);
                repository.updateAsset(Resource.success(asset));
        }

    }

    public AssetSaveTask(AssetRepository repository, Asset asset, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.asset = asset;
    }
}
