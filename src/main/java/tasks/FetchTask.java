package tasks;

import com.jaldevik.jcboperator.repository.AssetRepository;

/**
 * Looks at the stored assets for the home screen: the callback learns whether any are stored.
 */
public final class FetchTask implements Runnable {
    public final AssetRepository repository;
    public final AssetRepository.BooleanCallback callback;

    public FetchTask(AssetRepository repository, AssetRepository.BooleanCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult2(repository.database.assetDao().countAssets() > 0);
    }
}
