/*
 * Maps an asset id to that asset's documents: it sets the repository status to LOADING, queues the
 * download on the network executor with a DocumentListCallback, and returns the database query at
 * once without waiting for the download.
 */
package app.functions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;

import java.util.List;

import app.dashboard2.DocumentListCallback;
import app.dashboard2.DocumentRepository;
import kotlin.jvm.functions.Function1;

/**
 * For each asset id: downloads that asset's document list and returns the stored documents.
 */
public final class DocumentSwitchMapper implements Function1<String, LiveData<List<Document>>> {

    public final DocumentRepository repository;

    public DocumentSwitchMapper(DocumentRepository repository) {
        this.repository = repository;
    }

    @Override
    public LiveData<List<Document>> invoke(String assetId) {
        // With no asset id nothing is fetched; the returned LiveData holds null, so observers get
        // null rather than a list.
        if (assetId == null) {
            return new MutableLiveData<>(null);
        }
        repository.statusLiveData.setValue(Resource.Status.LOADING);
        repository.appExecutors.networkIO.execute(() ->
                repository.apiService.getDocuments(assetId, new DocumentListCallback(repository, assetId)));
        return repository.database.getProductGroupDao().observeDocuments(assetId);
    }
}
