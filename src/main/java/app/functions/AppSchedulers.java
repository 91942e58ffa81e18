package app.functions;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Asset;

import kotlin.jvm.functions.Function1;

/**
 * Mappers of the document list.
 */
public final class AppSchedulers {

    private AppSchedulers() {
    }

    /** The server id of the posted asset, or null when there is none. */
    public static final Function1<Resource<Asset>, String> mapper = resource ->
            resource == null || resource.data == null ? null : resource.data.getId();
}
