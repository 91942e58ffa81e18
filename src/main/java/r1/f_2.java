package r1;

import com.jaldevik.jcboperator.data.Resource;

import kotlin.jvm.functions.Function1;

/** Mapping functions that the bindings hand to Transformations.map (LiveData map). */
public final class f_2 {

    /** A Resource to whether it is loading; null counts as not loading. */
    @SuppressWarnings("rawtypes")
    public static final Function1 j = (Function1<Resource<?>, Boolean>) r -> r != null && r.status == Resource.Status.LOADING;

    private f_2() {
    }
}
