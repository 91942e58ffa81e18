/*
 * Declares per-asset document storage. The default replaceDocumentsForAsset passes this object,
 * the new list and the asset id to DocumentReassigner, so every implementation gets the replace
 * logic built from its other methods.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.Document;

import java.util.List;

public interface DocumentDao {
    void deleteAllDocuments();

    void deleteDocumentsByIds(List<String> documentIds);

    void deleteDocumentsForAsset(String assetId);

    List<String> getDocumentIdsForAsset(String assetId);

    void insertDocuments(List<Document> documents);

    LiveData<List<Document>> observeDocuments(String assetId);

    default void replaceDocumentsForAsset(List<Document> documents, String assetId) {
        DocumentReassigner.reassignDocuments(this, documents, assetId);
    }

    void updateDocumentFlag(boolean flag, String documentId);
}
