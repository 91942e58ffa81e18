package viewmodels;

import kotlin.jvm.functions.Function2;

/**
 * What the home screen shows, from whether the asset list is empty and whether the search prompt
 * is up: the list hides when it is empty or the prompt is up, and the empty state shows when the
 * list is empty and the prompt is not up.
 */
public final class HomeStateCombiners {
    private HomeStateCombiners() {
    }

    public static final Function2<Boolean, Boolean, Boolean> HIDE_ASSET_LIST = (empty, canSearch) ->
            Boolean.TRUE.equals(empty) || Boolean.TRUE.equals(canSearch);

    public static final Function2<Boolean, Boolean, Boolean> SHOW_EMPTY_STATE = (empty, canSearch) ->
            Boolean.TRUE.equals(empty) && !Boolean.TRUE.equals(canSearch);
}
