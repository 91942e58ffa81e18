package app.api;

/**
 * Told when a document file could not be downloaded.
 */
public interface FileCallback {
    void onDownloadFailed();
}
