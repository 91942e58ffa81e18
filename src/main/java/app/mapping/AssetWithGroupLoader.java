package app.mapping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;
import com.jaldevik.jcboperator.repository.AssetRepository;

import kotlin.jvm.functions.Function1;

/**
 * Loads the posted asset together with its product group from the database.
 */
public final class AssetWithGroupLoader implements Function1<Resource<Asset>, LiveData<AssetWithProductGroup>> {

    public final AssetRepository repository;

    public AssetWithGroupLoader(AssetRepository repository) {
        this.repository = repository;
    }

    @Override
    public LiveData<AssetWithProductGroup> invoke(Resource<Asset> resource) {
        // A resource without an asset has no group to load: nothing is emitted.
        if (resource == null || resource.data == null) {
            return new MutableLiveData<>();
        }
        return repository.database.getAssetAndChecksDao().getAssetWithProductGroup(resource.data.getId());
    }
}
