/*
 * Combines two values into one search or weighing result, exposed as two shared instances. Mode 0
 * turns a found-device list and a timed-out flag into a BluetoothSearchViewModel.State. Any other
 * mode is true only when the weighing state is WEIGHT_VALID and the tasker is not syncing.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.bluetooth.WeighingState;
import com.jaldevik.jcboperator.viewmodel.BluetoothSearchViewModel;

import java.util.List;

public final class SearchStateCombiner implements kotlin.jvm.functions.Function2 {

    public static final SearchStateCombiner SEARCH_STATE = new SearchStateCombiner(0);
    public static final SearchStateCombiner WEIGHT_CHECK = new SearchStateCombiner(1);

    public final int mode;

    public SearchStateCombiner(int mode) { this.mode = mode; }

    @Override public Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                List list = (List) a;
                // The cast to boolean unboxes, so a null timed-out flag throws
                // NullPointerException.
                boolean timedOut = (boolean) b;
                // a null list counts as empty; TIMEOUT comes only once the search has timed out
                // with nothing found, otherwise SEARCHING
                return timedOut && (list == null || list.isEmpty())
                        ? BluetoothSearchViewModel.State.TIMEOUT
                        : BluetoothSearchViewModel.State.SEARCHING;
            }
            default: {
                WeighingState weighingState = (WeighingState) a;
                boolean taskerSyncing = (boolean) b;
                // For example, WEIGHT_VALID while syncing gives false, and any other weighing
                // state gives false whatever the flag.
                return !taskerSyncing && weighingState == WeighingState.WEIGHT_VALID;
            }
        }
    }
}
