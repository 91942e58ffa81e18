package selectors;

import kotlin.jvm.functions.Function1;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;

import java.util.List;

/** The items of a check, each with its images, as the daily-check list shows them. */
public final class ItemsSelector implements Function1<CheckAndItems, List<CheckItemAndImage>> {
    public static final ItemsSelector INSTANCE = new ItemsSelector();

    @Override
    public List<CheckItemAndImage> invoke(CheckAndItems checkAndItems) {
        return checkAndItems == null ? null : checkAndItems.checkItemsWithImage;
    }
}
