package selectors;

import kotlin.jvm.functions.Function1;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;

/** The number of items of a check; null until the check is loaded. */
public final class TotalSelector implements Function1<CheckAndItems, Integer> {
    public static final TotalSelector INSTANCE = new TotalSelector();

    @Override
    public Integer invoke(CheckAndItems checkAndItems) {
        return checkAndItems == null || checkAndItems.checkItems == null ? null : checkAndItems.checkItems.size();
    }
}
