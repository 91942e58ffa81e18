package mappers;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Whether the documents are still loading, which shows the progress bar. */
public final class IsLoadingMapper implements Function1<Resource<List<Document>>, Boolean> {
    public static final IsLoadingMapper INSTANCE = new IsLoadingMapper();

    @Override
    public Boolean invoke(Resource<List<Document>> resource) {
        return resource != null && resource.status == Resource.Status.LOADING;
    }
}
