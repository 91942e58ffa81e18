package selectors;

import kotlin.jvm.functions.Function1;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItem;

/** Values the daily-check screen reads from a check and its items. */
public final class CheckSelectors {
    private CheckSelectors() {
    }

    /** The number of items that have a result. */
    public static final Function1<CheckAndItems, Integer> COMPLETED = checkAndItems -> {
        if (checkAndItems == null || checkAndItems.checkItems == null) {
            return null;
        }
        int completed = 0;
        for (CheckItem item : checkAndItems.checkItems) {
            if (item.getResult() != null && item.getResult() != CheckItem.CheckItemResult.NONE) {
                completed++;
            }
        }
        return completed;
    };

    /** Whether the check is loaded and not yet completed. */
    public static final Function1<CheckAndItems, Boolean> CHECK_STATE = checkAndItems ->
            checkAndItems != null && checkAndItems.check != null
                    && checkAndItems.check.getCompletedAtUtc() == null;
}
