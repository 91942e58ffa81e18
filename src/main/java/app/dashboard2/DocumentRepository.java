/*
 * Exposes the documents for the current asset as LiveData and builds a Resource from a document
 * list plus a load status. documents follows assetRepository.resourceLiveData. Each value is
 * mapped by AppSchedulers.mapper, and switchMap swaps to the source that DocumentSwitchMapper
 * returns for it. statusLiveData carries the fetch status, and updateResource merges a status with
 * a list.
 */
package app.dashboard2;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.util.List;

import app.api.OperatorApiFacade;
import app.di.AppExecutors;
import app.diagnostics.Logger2;
import app.functions.AppSchedulers;
import app.functions.DocumentSwitchMapper;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

public class DocumentRepository {

    public final Logger2 logger;
    public final OperatorApiFacade apiService;
    public final OperatorDatabase database;
    public final AppExecutors appExecutors;
    public final AssetRepository assetRepository;

    /**
     * DocumentListCallback posts ERROR here when a document fetch fails.
     */
    public final MutableLiveData<Resource.Status> statusLiveData = new MutableLiveData<>();
    public final LiveData<List<Document>> documents;

    public DocumentRepository(Logger2 logger, OperatorApiFacade apiService, OperatorDatabase database,
                              AppExecutors appExecutors, AssetRepository assetRepository) {
        this.logger = logger;
        this.apiService = apiService;
        this.database = database;
        this.appExecutors = appExecutors;
        this.assetRepository = assetRepository;
        // switchMap drops the previous inner source when the mapped value changes, so documents
        // from an earlier source stop being delivered.
        this.documents = Transformations.switchMap(
                Transformations.map(assetRepository.resourceLiveData, AppSchedulers.mapper),
                new DocumentSwitchMapper(this));
    }

    /**
     * Uses setValue, so callers must be on the main thread. A null status is treated like ERROR.
     * For example, LOADING with 3 documents yields Resource.loading holding those 3, while null
     * yields an error Resource that still carries them.
     */
    public final void updateResource(androidx.lifecycle.MediatorLiveData<Resource<List<Document>>> liveData,
                                     List<Document> documents, Resource.Status status) {
        Resource<List<Document>> resource;
        if (status == null) {
            resource = Resource.error("Error loading", documents);
            liveData.setValue(resource);
        } else {
            switch (status) {
                case READY:
                    resource = Resource.success(documents);
                    break;
                case LOADING:
                    resource = Resource.loading(documents);
                    break;
                case ERROR:
                // Any status other than READY or LOADING gives an error Resource, and the
                // documents are still attached.
                default:
                    resource = Resource.error("Error loading", documents);
            }
            liveData.setValue(resource);
        }
    }

}
