/*
 * Replaces an asset's stored documents with a new list through the DocumentDao it is given,
 * deleting ids that are no longer present and inserting documents not already stored.
 */
package app.dao;

import com.jaldevik.jcboperator.data.entities.Document;

import java.util.ArrayList;
import java.util.List;

public final class DocumentReassigner {
    public static void reassignDocuments(DocumentDao documentDao, List<Document> list, String assetId) {
        // A null list changes nothing. An empty list puts every stored id for the asset on the
        // delete list and inserts nothing.
        if (list == null) {
            return;
        }
        List<String> documentIdsForAsset = documentDao.getDocumentIdsForAsset(assetId);
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        for (Document document : list) {
            arrayList2.add(document.getId());
        }
        for (String str : documentIdsForAsset) {
            if (str == null && !arrayList.contains(null)) {
                arrayList.add(null);
            } else if (!arrayList2.contains(str)) {
                arrayList.add(str);
            }
        }
        // For stored [A, B] and incoming [B, C], the delete list is [A]; after removeAll the
        // stored list is [B], so only C is inserted, with its assetId set.
        documentDao.deleteDocumentsByIds(arrayList);
        documentDao.deleteDocumentsForAsset(assetId);
        // removeAll changes the list returned by getDocumentIdsForAsset in place, so that list
        // must be modifiable.
        documentIdsForAsset.removeAll(arrayList);
        ArrayList<Document> arrayList3 = new ArrayList<>();
        for (Document document2 : list) {
            // A document with a null id is always inserted.
            if (document2.getId() == null) {
                arrayList3.add(document2);
            } else if (!documentIdsForAsset.contains(document2.getId())) {
                arrayList3.add(document2);
            }
        }
        for (Document document3 : arrayList3) {
            document3.setAssetId(assetId);
        }
        documentDao.insertDocuments(arrayList3);
    }
}
