/*
 * Runnable that starts one remote asset request and hands the response to a callback built from
 * the same repository and BooleanCallback. Mode 0 asks for telemetry through a
 * TelemetryListCallback, and every other mode asks for metadata through an AssetListCallback.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.repository.AssetListCallback;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.repository.TelemetryListCallback;

public final class AssetRepositoryTask implements Runnable {
    public final AssetRepository repository;
    public final AssetRepository.BooleanCallback callback;
    public final int mode;

    @Override
    public final void run() {
        // Only 0 has its own case, so modes 1, 2 or a negative value all fetch metadata.
        switch (mode) {
            case 0:
                AssetRepository repository = this.repository;
                AssetRepository.BooleanCallback callback = this.callback;
                repository.remoteApi.getTelemetry(new TelemetryListCallback(repository, callback));
                break;
            default:
                repository = this.repository;
                callback = this.callback;
                repository.remoteApi.getMetadata(new AssetListCallback(repository, callback));
        }

    }

    public AssetRepositoryTask(AssetRepository repository, AssetRepository.BooleanCallback callback, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.callback = callback;
    }
}
