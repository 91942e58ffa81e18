/*
 * Receives a document list from the API and hands it, with the document id, to a BackgroundTask on
 * the disk executor. On failure it logs the error and sets the repository's status LiveData to
 * ERROR.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.Document;

import java.util.List;
import java.util.concurrent.Executor;

import app.api.ApiCallback;
import app.emoji.BackgroundTask;

public class DocumentListCallback implements ApiCallback {
    public final DocumentRepository repository;
    public final String documentId;

    public DocumentListCallback(DocumentRepository repository, String documentId) {
        this.repository = repository;
        this.documentId = documentId;
    }

    @Override
    public void onFailure(Exception e) {
        repository.logger.logError("DocumentRepository", e);
        // postValue may be called from any thread, unlike setValue, so this is valid whichever
        // thread reports the failure.
        repository.statusLiveData.postValue(Resource.Status.ERROR);
    }

    @Override
    public void onSuccess(Object obj) {
        // The list is handed off as-is and processed on diskIO, away from the thread that called
        // onSuccess.
        List<Document> documents = (List<Document>) obj;

        Executor executor = repository.appExecutors.diskIO;
        String str = this.documentId;
        Runnable task = new BackgroundTask(this, documents, str);
        executor.execute(task);
    }
}
