package mappers;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;
import com.jaldevik.jcboperator.data.entities.User;

import kotlin.jvm.functions.Function1;

/**
 * States derived for the onboarding, previous checks and save check screens.
 */
public final class StateMappers {

    private StateMappers() {
    }

    /** True while the user is not loaded or belongs to no organisation. */
    public static final Function1<User, Boolean> withoutOrganisation = user ->
            user == null || !user.userHasOrganisation();

    /** The local id of the posted asset, whose checks are listed. */
    public static final Function1<Resource<Asset>, String> checks = resource ->
            resource == null || resource.data == null ? null : resource.data.getLocalId();

    /** True once the check is stored. */
    public static final Function1<Resource.Status, Boolean> saveable = status -> status == Resource.Status.READY;
}
