package mapping;

import android.bluetooth.BluetoothDevice;

import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Values derived for the asset details, daily check and home screens.
 */
public final class ValueMappers {

    private ValueMappers() {
    }

    /** The checks that are completed but not sent yet. */
    public static final Function1<List<Check>, List<Check>> CHECK_STATUSES = checks -> {
        List<Check> waiting = new ArrayList<>();
        if (checks != null) {
            for (Check check : checks) {
                if (check.isWaitingForUpload()) {
                    waiting.add(check);
                }
            }
        }
        return waiting;
    };

    public static final Function1<HourCheckSelectionView.CheckHourItemResult, Boolean> IS_HOURS_NA = result ->
            result == HourCheckSelectionView.CheckHourItemResult.NA;

    /** The machines found so far; none before the first scan result. */
    public static final Function1<List<BluetoothDevice>, List<BluetoothDevice>> SCAN_RESULTS = devices ->
            devices == null ? new ArrayList<>() : devices;

    /** True for a missing or empty list. */
    public static final Function1<List<?>, Boolean> IS_EMPTY = list -> list == null || list.isEmpty();
}
