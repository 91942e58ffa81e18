/*
 * Holds one mapping function that turns the daily check's hours result into a flag.
 */
package mapping;

import com.jaldevik.jcboperator.ui.asset.views.HourCheckSelectionView;

import kotlin.jvm.functions.Function1;

/**
 * States of the daily check's hours entry.
 */
public final class StateMappers {

    private StateMappers() {
    }

    /**
     * True only for PASS; NA, any other result and null all give false.
     */
    public static final Function1<HourCheckSelectionView.CheckHourItemResult, Boolean> IS_HOURS_PASS = result ->
            result == HourCheckSelectionView.CheckHourItemResult.PASS;
}
