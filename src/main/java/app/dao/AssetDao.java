package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetMetadata;
import com.jaldevik.jcboperator.data.entities.AssetTelemetry;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;

import kotlin.jvm.functions.Function1;

import app.collection.ChunkedListFactory;
import app.collection.ChunkedRandomAccessList;
import app.collection.MappedList;
import app.collection.MappedRandomAccessList;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Interface to database entity of assets.
 */
public abstract class AssetDao {

    public abstract void insertAsset(Asset asset);

    public abstract void insertMetadata(AssetMetadata metadata);

    public abstract void insertTelemetry(AssetTelemetry telemetry);

    public abstract LiveData<Asset> observeAssetByVin(String vin);

    public abstract void clearAll();

    /**
     * @param ids Collection of asset ids to be deleted
     */
    public abstract void deleteByIds(List<String> ids);

    /**
     * Deletes the given ids in chunks of 900.
     *
     * @param ids Collection of asset ids to be deleted
     */
    public void deleteByIdsInChunks(List<String> ids) {
        // Chunks of 900 keep each delete under SQLite's default limit of 999 bound parameters. For
        // example, 2,000 ids become three deletes of 900, 900 and 200. RandomAccess lists use the
        // index-based chunker.
        for (Iterator iterator = (ids instanceof RandomAccess ? new ChunkedRandomAccessList<>(ids, 900) : new ChunkedListFactory<>(ids, 900))
                .iterator(); iterator.hasNext();) {
            List<String> chunk = (List<String>) iterator.next();
            deleteByIds(chunk);
        }
    }

    /**
     * @return Collection of all asset ids
     */
    public abstract List<String> getAllIds();

    public abstract LiveData<Asset> observeAsset(String id);

    public abstract Asset getAssetById(String id);

    public abstract int countAssets();

    public abstract LiveData<List<AssetWithProductGroup>> observeAssetsWithProductGroup(String id);

    public abstract LiveData<AssetWithProductGroup> getAssetWithProductGroup(String id);

    /**
     * Inserts new assets only if the asset being upserted does not exist or updates them
     * if it does exist
     *
     * @param asset Asset to be inserted or updated
     */
    public void upsertAsset(Asset asset) {
        // A null vin-or-serial throws. An empty one skips the asset entirely, with no insert and
        // no update.
        String vin = asset.getVinOrSerial();
        if (vin.length() > 0) {
            Asset dbAsset = getAssetByVin(vin);
            if (dbAsset == null)
                insertAsset(asset);
            else {
                // Copies the stored local id so that the update targets the existing row.
                asset.setLocalId(dbAsset.getLocalId());
                updateAsset(asset);
            }
        }
    }

    /**
     * Inserts or updates new content for given assets, and deletes all others
     *
     * @param data Collection of assets to update database with
     */
    public void upsertMetadata(List<AssetMetadata> data) {
        // getAllIds must return a mutable list, since removeAll edits it. Stored ids absent from
        // data are deleted and the rest are upserted, so an empty data deletes every asset.
        List<String> allIds = getAllIds();
        Function1<AssetMetadata, String> idExtractor = AssetMetadata::getId;
        allIds.removeAll(data instanceof RandomAccess ? new MappedRandomAccessList<>(data, idExtractor) : new MappedList<>(data, idExtractor));
        deleteByIdsInChunks(allIds);
        for (AssetMetadata assetRegistryData : data) {
            upsertMetadataEntry(assetRegistryData);
        }
    }

    public void upsertTelemetry(List<AssetTelemetry> data) {
        for (AssetTelemetry assetTelemetry : data) {
            upsertTelemetryEntry(assetTelemetry);
        }
    }

    public void upsertMetadataEntry(AssetMetadata asset) {
        // Looked up in the asset table by id. When a row is found, its local id is copied before
        // the update.
        Asset dbAsset = getAssetById(asset.getId());
        if (dbAsset == null)
            insertMetadata(asset);
        else {
            asset.setLocalId(dbAsset.getLocalId());
            updateMetadata(asset);
        }
    }

    public void upsertTelemetryEntry(AssetTelemetry assetTelemetry) {
        Asset dbAsset = getAssetById(assetTelemetry.getId());
        if (dbAsset == null)
            insertTelemetry(assetTelemetry);
        else {
            assetTelemetry.setLocalId(dbAsset.getLocalId());
            updateTelemetry(assetTelemetry);
        }
    }

    public abstract Asset getAssetByVin(String vin);

    public abstract void updateAsset(Asset asset);

    public abstract void updateMetadata(AssetMetadata asset);

    public abstract void updateTelemetry(AssetTelemetry assetTelemetry);

}
