package app.mappers;

import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.CheckItemAndImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Picks a part of a check with its items: IMAGE gives the items with their images.
 */
public final class ReportItemFilter implements Function1<CheckAndItems, List<CheckItemAndImage>> {
    public static final ReportItemFilter IMAGE = new ReportItemFilter();

    private ReportItemFilter() {
    }

    @Override
    public List<CheckItemAndImage> invoke(CheckAndItems checkAndItems) {
        return checkAndItems == null ? null : checkAndItems.checkItemsWithImage;
    }
}
