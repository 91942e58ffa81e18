package tasks;

import android.content.Context;

import com.jaldevik.jcboperator.data.database.OperatorDatabase;
import com.jaldevik.jcboperator.data.entities.CheckItem;
import com.jaldevik.jcboperator.repository.AssetRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dashboard2.DocumentRepository;
import app.dashboard2.RepositoryParams;

/**
 * A database write: clears the given check items' results, saves one item's result, or (when
 * another user signs in) deletes every stored document and its downloaded PDF.
 */
public final class DatabaseWriteTask implements Runnable {

    public final OperatorDatabase database;
    public final List<String> itemLocalIds;
    public final CheckItem.CheckItemResult result;
    // The folder of the downloaded documents, set only for the documents clean-up.
    public final File documentsDir;

    public DatabaseWriteTask(RepositoryParams params, ArrayList<String> itemLocalIds) {
        this.database = params.database;
        this.itemLocalIds = itemLocalIds;
        this.result = CheckItem.CheckItemResult.NONE;
        this.documentsDir = null;
    }

    public DatabaseWriteTask(AssetRepository repository, CheckItem item) {
        this.database = repository.database;
        this.itemLocalIds = Collections.singletonList(item.getLocalId());
        this.result = item.getResult();
        this.documentsDir = null;
    }

    public DatabaseWriteTask(DocumentRepository repository, Context context) {
        this.database = repository.database;
        this.itemLocalIds = null;
        this.result = null;
        // Where the documents screen saves each PDF, as <local id>.pdf.
        this.documentsDir = new File(context.getFilesDir(), "/pdf_documents");
    }

    @Override
    public void run() {
        if (documentsDir == null) {
            database.getItemsDao().updateCheckItemResults(itemLocalIds, result);
            return;
        }
        database.getProductGroupDao().deleteAllDocuments();
        File[] files = documentsDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
