package bridge;

import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.ui.asset.AssetDetailsFragment;

/**
 * The asset lookup's callback for the asset details screen, which needs no answer. The kinds that
 * stood for Firebase's internal callbacks are left out.
 */
public final class BridgeCallbacks implements AssetRepository.BooleanCallback {

    public static final bridge.BridgeCallbacks INSTANCE = new bridge.BridgeCallbacks(0);

    public final int kind;

    public BridgeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult2(boolean result) {
    }
}
