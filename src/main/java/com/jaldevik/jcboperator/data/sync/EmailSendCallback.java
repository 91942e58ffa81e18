/*
 * Handles the reply to sending a check's emails. A failure is logged and reported as an error
 * keyed by the check's local ID. A success queues a disk task that gets the original request, then
 * queues the success report behind it.
 */
package com.jaldevik.jcboperator.data.sync;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.api.dto.EmailRequestDto;
import com.jaldevik.jcboperator.data.entities.CheckAndItems;

import app.api.ApiCallback;
import app.emoji.BackgroundTask;

public class EmailSendCallback implements ApiCallback {
    public final String checkLocalId;
    public final EmailRequestDto request;
    public final SyncProcess.ResultCallback callback;
    public final CheckAndItems items;
    public final SyncProcess process;

    public EmailSendCallback(
            SyncProcess process,
            String checkLocalId,
            EmailRequestDto request,
            SyncProcess.ResultCallback callback,
            CheckAndItems checkAndItems
    ) {
        this.process = process;
        this.checkLocalId = checkLocalId;
        this.request = request;
        this.callback = callback;
        this.items = checkAndItems;
    }

    @Override
    public void onFailure(Exception error) {
        process.logger.logError("SyncProcess", error);
        if (callback != null) {
            // The check's creation date in the message lets the user identify the check whose
            // emails failed.
            String message = "Failed to send emails for check created at " + items.check.getFormattedCreatedDate();
            callback.onComplete(Resource.error(message, checkLocalId));
        }
    }

    @Override
    public void onSuccess(Object result) {
        String response = (String) result;
        // The request is handed to the task rather than the server response.
        process.executors.diskIO.execute(new BackgroundTask(this, checkLocalId, request));
        // Success is reported from the same serial disk executor, after the emails are marked sent.
        if (callback != null) {
            process.executors.diskIO.execute(() -> callback.onComplete(Resource.success(checkLocalId)));
        }
    }
}
