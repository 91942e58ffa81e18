/*
 * Saves a downloaded PDF for a document as a file named after its local id. On success it opens
 * the target file and passes the response byte stream and the file stream to a SyncTask on the
 * disk executor. An API error, a null body or an exception while opening is reported through
 * onDownloadFailed on the main thread. Errors that carry an exception are also logged. The
 * FileCallback must also be a PdfDownloadErrorCallback, since every failure path casts it.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.entities.Document;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import app.api.ApiCallback;
import app.api.FileCallback;
import app.asset.checks.PdfDownloadErrorCallback;
import sync.SyncTask;

public class PdfDownloadCallback implements ApiCallback {
    public final DocumentRepository repository;
    public final Document document;
    public final FileCallback callback;
    public final File file;

    public PdfDownloadCallback(DocumentRepository repository, File directory,
                               Document document, FileCallback callback) {
        this.repository = repository;
        this.document = document;
        this.callback = callback;
        // The path is fixed at construction. For example, local id abc12 in directory d gives
        // d/abc12.pdf, and a later download to the same directory overwrites it.
        this.file = new File(directory, document.getLocalId().concat(".pdf"));
    }

    @Override
    public void onFailure(Exception e) {
        repository.logger.logError("DocumentRepository", e);
        // Runs the failure callback on the main thread; the cast throws if the callback is not a
        // PdfDownloadErrorCallback.
        repository.appExecutors.mainThread.execute(((PdfDownloadErrorCallback) callback)::onDownloadFailed);
    }

    @Override
    public void onSuccess(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        // A null body is reported through onDownloadFailed.
        if (responseBody == null) {
            repository.appExecutors.mainThread.execute(((PdfDownloadErrorCallback) callback)::onDownloadFailed);
            return;
        }
        FileOutputStream fos = null;
        try {
            // FileOutputStream creates the file or truncates an existing one before any bytes are
            // written.
            fos = new FileOutputStream(file);
            if(!file.exists()) {
                file.createNewFile();
            }
            InputStream is = responseBody.byteStream();

            Executor executor = repository.appExecutors.diskIO;
            Runnable task = new SyncTask(this, is, fos, document, callback);
            // Neither stream is closed on this path; both are passed to the task.
            executor.execute(task);
        } catch (Exception e) {
            // Only the opening steps can land here. fos may still be null if the file could not be
            // opened, and closeQuietly accepts that.
            closeQuietly(fos);
            closeQuietly(responseBody);
            repository.logger.logError("DocumentRepository", e);
            repository.appExecutors.mainThread.execute(((PdfDownloadErrorCallback) callback)::onDownloadFailed);
        }
    }

    /**
     * Closes without throwing: null is ignored and IOException is swallowed, so cleanup in the
     * catch block cannot replace the first error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
