package mappers;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Invitation;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Tells the invitations screen to close: true once the invitations are read and none is left.
 */
public final class ResourceMapper implements Function1<Resource<List<Invitation>>, Boolean> {
    public static final ResourceMapper INSTANCE = new ResourceMapper();

    private ResourceMapper() {
    }

    @Override
    public Boolean invoke(Resource<List<Invitation>> resource) {
        return resource != null && resource.status == Resource.Status.READY
                && (resource.data == null || resource.data.isEmpty());
    }
}
