package mappers;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;

import kotlin.jvm.functions.Function1;

/**
 * The save state of the check being saved.
 */
public final class SaveMappers {

    private SaveMappers() {
    }

    /** READY once the check is completed and stored, LOADING before. */
    public static final Function1<CheckAndItems, Resource.Status> checkStatus = checkAndItems ->
            checkAndItems != null && checkAndItems.check != null && checkAndItems.check.getCompletedAtUtc() != null
                    ? Resource.Status.READY : Resource.Status.LOADING;
}
