/*
 * Handles the server's reply to one check upload that SyncProcess started, either reporting the
 * failure or passing the new remote ID on.
 */
package com.jaldevik.jcboperator.data.sync;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.api.dto.CheckDto;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;

import app.api.ApiCallback;
import app.scheduling.SchedulerTask;

// Hands the remote ID of the uploaded check to a background task
public class CheckUploadCallback implements ApiCallback {
    public final String localId;
    public final SyncProcess.ResultCallback callback;
    public final CheckAndItems items;
    public final SyncProcess process;

    public CheckUploadCallback(
            SyncProcess process,
            String localId,
            SyncProcess.ResultCallback callback,
            CheckAndItems checkAndItems
    ) {
        this.process = process;
        this.localId = localId;
        this.callback = callback;
        this.items = checkAndItems;
    }

    /**
     * With a null result callback a failure is only logged; otherwise one error is reported, keyed
     * by the local ID, and its message names the check's creation date so the user can tell which
     * check failed.
     */
    @Override
    public void onFailure(Exception error) {
        process.logger.logError("SyncProcess", error);
        if (callback != null) {
            String message = "Failed to upload check created at " + items.check.getFormattedCreatedDate();
            callback.onComplete(Resource.error(message, localId));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes a CheckDto and throws ClassCastException on any other type. Nothing is
        // reported from here on success; the result callback is passed on to the task with both
        // IDs.
        CheckDto checkDto = (CheckDto) result;
        process.executors.diskIO.execute(new SchedulerTask(this, localId, checkDto.getId(), callback));
    }
}
