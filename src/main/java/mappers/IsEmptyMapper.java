package mappers;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Whether a finished load of documents holds none, which shows the empty state instead of the list. */
public final class IsEmptyMapper implements Function1<Resource<List<Document>>, Boolean> {
    public static final IsEmptyMapper INSTANCE = new IsEmptyMapper();

    @Override
    public Boolean invoke(Resource<List<Document>> resource) {
        return resource != null && resource.status != Resource.Status.LOADING
                && (resource.data == null || resource.data.isEmpty());
    }
}
