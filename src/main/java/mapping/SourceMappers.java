package mapping;

import android.bluetooth.BluetoothDevice;

import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Keys taken from a screen's source.
 */
public final class SourceMappers {

    private SourceMappers() {
    }

    /** The local id of the asset on the details screen. */
    public static final Function1<AssetWithProductGroup, String> ASSET_DETAILS = assetWithGroup ->
            assetWithGroup == null || assetWithGroup.asset == null ? null : assetWithGroup.asset.getLocalId();

    /** The machines found, as a new list for the search screen's list each time. */
    public static final Function1<List<BluetoothDevice>, List<BluetoothDevice>> SEARCH_RESULTS = ArrayList::new;
}
