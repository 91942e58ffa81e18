package viewmodels;

import kotlin.jvm.functions.Function2;

/** The home search row shows the scanner button while the search field is empty and unfocused, else its clear button. */
public final class SearchStateCombiners {
    private SearchStateCombiners() {
    }

    public static final Function2<String, Boolean, Boolean> SHOW_SCANNER = (query, hasFocus) ->
            (query == null || query.isEmpty()) && !Boolean.TRUE.equals(hasFocus);
}
