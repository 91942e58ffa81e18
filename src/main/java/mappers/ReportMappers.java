/*
 * Holds a static Kotlin function type that maps stored recipient addresses to EmailItem rows,
 * keeping their order.
 */
package mappers;

import java.util.ArrayList;
import java.util.List;

import app.checklist.EmailItem;
import kotlin.jvm.functions.Function1;

/**
 * The email report's recipients.
 */
public final class ReportMappers {

    private ReportMappers() {
    }

    /** One row for each stored recipient address. */
    public static final Function1<List<String>, List<EmailItem>> reports = addresses -> {
        List<EmailItem> items = new ArrayList<>();
        // A null address list gives an empty row list, never null.
        if (addresses != null) {
            for (String address : addresses) {
                items.add(new EmailItem(address));
            }
        }
        return items;
    };
}
