/*
 * Receives the outcome of one image upload in a check's batch. Every callback in a batch shares
 * the same one-element counter arrays and total, so each finished upload can tell whether it was
 * the last. Only the last finisher reports the batch status through the listener.
 */
package com.jaldevik.jcboperator.data.sync;

import com.jaldevik.jcboperator.data.api.dto.MediaUploadDto;
import com.jaldevik.jcboperator.data.entities.CheckItemImage;

import app.api.ApiCallback;
import app.emoji.BackgroundTask;
import sync.ImageUploadListener;

// Counts finished image uploads and reports the overall status once every upload has finished
public class ImageUploadCallback implements ApiCallback {
    public final CheckItemImage image;
    /**
     * One-element array so all callbacks of one check read and update the same count; errorCount
     * works the same way.
     */
    public final int[] successCount;
    /**
     * Number of uploads started for the check; the batch is complete when successes plus errors
     * reach it.
     */
    public final int totalImages;
    public final int[] errorCount;
    public final SyncProcess.SyncCallback listener;
    public final SyncProcess process;

    public ImageUploadCallback(
            SyncProcess process,
            CheckItemImage image,
            int[] successCount,
            int totalImages,
            int[] errorCount,
            SyncProcess.SyncCallback listener
    ) {
        this.process = process;
        this.image = image;
        this.successCount = successCount;
        this.totalImages = totalImages;
        this.errorCount = errorCount;
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception error) {
        // The failure is counted before the status is worked out, so this upload is included.
        // Example: total 3, with 2 successes already, this failure makes 2+1=3, which is not below
        // 3, and there is one error, so the status is COMPLETED_WITH_ERRORS.
        errorCount[0] += 1;
        process.logger.logError("SyncProcess", error);

        SyncProcess.ImageUploadStatus status;
        if(successCount[0] + errorCount[0] < totalImages){
            status = SyncProcess.ImageUploadStatus.IN_PROGRESS;
        }else if(errorCount[0] > 0){
            status = SyncProcess.ImageUploadStatus.COMPLETED_WITH_ERRORS;
        }else{
            status = SyncProcess.ImageUploadStatus.COMPLETED_SUCCESS;
        }
        // Only the upload that completes the batch notifies, and only once. The listener must be
        // an ImageUploadListener, or the cast throws.
        if(status != SyncProcess.ImageUploadStatus.IN_PROGRESS){
            ImageUploadListener imageListener = ((ImageUploadListener)listener);
            imageListener.onImageUploadStatus(status);
        }
    }

    @Override
    public void onSuccess(Object result) {
        MediaUploadDto upload = (MediaUploadDto) result;
        // The disk task for this image is queued before the counter changes, so it is queued even
        // when this is the last upload.
        process.executors.diskIO.execute(new BackgroundTask(this, image, upload));

        successCount[0] += 1;
        SyncProcess.ImageUploadStatus status;
        // Example: total 2 with no errors. The first success gives 1+0<2, so IN_PROGRESS and no
        // notification. The second gives 2+0=2 with no errors, so COMPLETED_SUCCESS is reported.
        if(successCount[0] + errorCount[0] < totalImages){
            status = SyncProcess.ImageUploadStatus.IN_PROGRESS;
        }else if(errorCount[0] > 0){
            status = SyncProcess.ImageUploadStatus.COMPLETED_WITH_ERRORS;
        }else{
            status = SyncProcess.ImageUploadStatus.COMPLETED_SUCCESS;
        }
        if(status != SyncProcess.ImageUploadStatus.IN_PROGRESS){
            ImageUploadListener imageListener = ((ImageUploadListener)listener);
            imageListener.onImageUploadStatus(status);
        }

        return;
    }
}
