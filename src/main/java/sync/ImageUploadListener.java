package sync;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;
import com.jaldevik.jcboperator.data.sync.SyncProcess;

import app.emoji.BackgroundTask;

import text.StringBuilders;

/**
 * Continues the sync of a check once the upload of its images has finished.
 */
public final class ImageUploadListener implements SyncProcess.SyncCallback {

    public final CheckAndItems check;
    public final String checkId;
    public final SyncProcess.ResultCallback callback;
    public final SyncProcess syncProcess;

    public ImageUploadListener(SyncProcess syncProcess, String checkId, SyncProcess.ResultCallback callback, CheckAndItems check) {
        this.syncProcess = syncProcess;
        this.checkId = checkId;
        this.callback = callback;
        this.check = check;
    }

    @Override
    public final void onImageUploadStatus(SyncProcess.ImageUploadStatus status) {
        SyncProcess syncProcess = this.syncProcess;
        String checkId = this.checkId;
        SyncProcess.ResultCallback callback = this.callback;
        CheckAndItems check = this.check;
        // A full success continues the sync on the disk executor, after the queued tasks that
        // store the images' remote ids, so the check's payload carries them.
        if (status == SyncProcess.ImageUploadStatus.COMPLETED_SUCCESS) {
            syncProcess.executors.diskIO.execute(new BackgroundTask(syncProcess, checkId, callback));
        } else if (status == SyncProcess.ImageUploadStatus.COMPLETED_WITH_ERRORS && callback != null) {
            // The message names the check by its formatted creation date, and checkId is passed
            // alongside it.
            callback.onComplete(Resource.error(StringBuilders.create("Failed to upload images for check created at ")
                    .append(check.check.getFormattedCreatedDate()).toString(), checkId));
        }
    }
}
