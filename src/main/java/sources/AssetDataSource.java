package sources;

import app.data.convert.ResultCallback;

/**
 * A result callback for loads whose result nobody waits for: the load updates the stored data
 * on its own.
 */
public final class AssetDataSource implements ResultCallback<Object> {
    public static final AssetDataSource INSTANCE = new AssetDataSource();

    private AssetDataSource() {
    }

    @Override
    public void onResult(Object result) {
    }
}
