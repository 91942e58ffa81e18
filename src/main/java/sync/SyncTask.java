/*
 * Runs one of three jobs, chosen by the constructor used. Each constructor sets kind and places
 * its arguments in the five Object fields, and run casts them back by kind. Kinds 0 and 1 pass
 * work to SyncProcess's uploader with a callback carrying the check id and result callback. The
 * default branch copies a download into a file, schedules a document update in the background and
 * shows the outcome on the main thread.
 */
package sync;

import app.api.FileCallback;
import app.asset.checks.DocumentsFragment;
import app.asset.checks.PdfDownloadErrorCallback;
import app.dashboard2.DocumentRepository;
import app.dashboard2.DocumentTask;
import app.dashboard2.PdfDownloadCallback;

import com.jaldevik.jcboperator.data.api.dto.CheckDto;
import com.jaldevik.jcboperator.data.api.dto.EmailRequestDto;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.entities.Document;
import com.jaldevik.jcboperator.data.sync.CheckUploadCallback;
import com.jaldevik.jcboperator.data.sync.EmailSendCallback;
import com.jaldevik.jcboperator.data.sync.SyncProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Background job; {@code kind} selects between uploading a check, sending a check by e-mail
 * and writing a downloaded document to disk.
 */
public final class SyncTask implements Runnable {

    /**
     * Field names do not match their contents: each constructor reuses these five slots for its
     * own arguments, and run must cast every slot to the type its kind stored there.
     */
    public final Object bitmapFileHelper;
    public final Object apiExecutor;
    public final Object appDatabase;
    public final Object owner;
    public final Object extra;
    /**
     * 0 creates a check and 1 e-mails one; any other value takes the default branch, and only the
     * download constructor sets one, namely 2.
     */
    public final int kind;

    /**
     * Kind 0 slots: owner holds the SyncProcess, bitmapFileHelper the DTO, apiExecutor the check
     * id, appDatabase the callback and extra the check.
     */
    public SyncTask(SyncProcess syncProcess, CheckDto checkDto, String checkId, SyncProcess.ResultCallback callback, CheckAndItems check) {
        this.kind=0;
        this.owner = syncProcess;
        this.bitmapFileHelper = checkDto;
        this.apiExecutor = checkId;
        this.appDatabase = callback;
        this.extra = check;
    }

    /**
     * Kind 1 slots: apiExecutor holds the check id, bitmapFileHelper the selected field ids, extra
     * the address and appDatabase the callback.
     */
    public SyncTask(SyncProcess syncProcess, String checkId, List selectedField, String email, SyncProcess.ResultCallback callback) {
        this.kind=1;
        this.owner = syncProcess;
        this.apiExecutor = checkId;
        this.bitmapFileHelper = selectedField;
        this.extra = email;
        this.appDatabase = callback;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                SyncProcess syncProcess = (SyncProcess)this.owner;
                CheckDto checkData = (CheckDto)this.bitmapFileHelper;
                String checkId = (String)this.apiExecutor;
                SyncProcess.ResultCallback finalCallback = (SyncProcess.ResultCallback)this.appDatabase;
                CheckAndItems check = (CheckAndItems)this.extra;
                // The server's answer goes to CheckUploadCallback, which is given the id, final
                // callback and check so the response stays tied to this check.
                syncProcess.imageUploader.createCheck(checkData, new CheckUploadCallback(syncProcess, checkId, finalCallback, check));
                break;
            case 1:
                SyncProcess imageUploader = (SyncProcess)this.owner;
                String checkId2 = (String)this.apiExecutor;
                List selectedFieldIds = (List)this.bitmapFileHelper;
                String email = (String)this.extra;
                SyncProcess.ResultCallback callback = (SyncProcess.ResultCallback)this.appDatabase;
                // Reads the check from the database on whatever thread runs this task; it travels
                // to the callback together with the built request.
                CheckAndItems check2 = imageUploader.database.getChecksDao().getCheckWithItems(checkId2);
                EmailRequestDto emailRequest = EmailRequestDto.newInstance(selectedFieldIds);
                imageUploader.imageUploader.sendCheckEmail(email, emailRequest, new EmailSendCallback(imageUploader, checkId2, emailRequest, callback, check2));
                break;
            default:
                // Kind 2 slots: owner holds the download callback, bitmapFileHelper the input
                // stream, apiExecutor the file stream, appDatabase the document and extra the file
                // callback.
                PdfDownloadCallback download = (PdfDownloadCallback)this.owner;
                InputStream inputStream = (InputStream)this.bitmapFileHelper;
                FileOutputStream outputStream = (FileOutputStream)this.apiExecutor;
                Document document = (Document)this.appDatabase;
                FileCallback fileCallback = (FileCallback)this.extra;
                try {
                    // copy the downloaded stream into the target file
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // read returns -1 at end of stream and 0 only for an empty buffer, so with
                        // 1024 bytes a 2500-byte download is read as 1024, 1024, 452, then -1.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    // Both streams are closed before the document is updated and the viewer
                    // opened, so the file is complete when it is read.
                    outputStream.close();
                    inputStream.close();
                    DocumentRepository repository = download.repository;
                    // DocumentTask receives true only on this success path; the failure path never
                    // schedules it.
                    repository.appExecutors.background.execute(new DocumentTask(repository, true, document));
                    File file = download.file;
                    // The file callback must be a PdfDownloadErrorCallback, or this cast fails
                    // after the file is already written.
                    PdfDownloadErrorCallback errorCallback = (PdfDownloadErrorCallback)fileCallback;
                    DocumentsFragment fragment = errorCallback.fragment;
                    // The dialog and the viewer (or its toast) need the main thread
                    repository.appExecutors.mainThread.execute(() -> {
                    fragment.dismissLoadingDialog();
                    errorCallback.fragment.openPdf(file, errorCallback.context);
                    });
                    return;
                } catch (IOException e) {
                    download.repository.logger.logError("DocumentRepository", e);
                    // Each close has its own try, so a failure closing one stream still lets the
                    // other close and the cleanup carry on.
                    try { outputStream.close(); } catch (IOException ignored) { }
                    try { inputStream.close(); } catch (IOException ignored) { }
                    // Removes the partly written file, so nothing truncated is left at
                    // download.file.
                    if (download.file.exists()) {
                        download.file.delete();
                    }
                    // The failure is reported on the main thread, as the success path does.
                    download.repository.appExecutors.mainThread.execute(((PdfDownloadErrorCallback)fileCallback)::onDownloadFailed);
                }
                break;
        }
    }

    /**
     * Kind 2 constructor for a finished download; it fills the slots that the default branch
     * reads.
     */
    public SyncTask(PdfDownloadCallback callback, InputStream inputStream, FileOutputStream outputStream, Document document, FileCallback fileCallback) {
        this.kind=2;
        this.owner = callback;
        this.bitmapFileHelper = inputStream;
        this.apiExecutor = outputStream;
        this.appDatabase = document;
        this.extra = fileCallback;
    }

}
