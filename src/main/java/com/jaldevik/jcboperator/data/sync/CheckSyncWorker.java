/*
 * Runs a background check sync as a WorkManager worker and turns the sync's callback-style result
 * into the future that WorkManager waits on. The constructor reads the interval between background
 * sync attempts from an integer resource and keeps the logger, sync process and settings it is
 * given. startWork gives the future's completer to a callback adapter and to a background task on
 * a fresh thread, and the work ends when that completer is resolved.
 */
package com.jaldevik.jcboperator.data.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.task.CallbackAdapter;
import app.dashboard2.RepositoryParams;
import app.diagnostics.Logger2;
import app.emoji.BackgroundTask;

import com.google.common.util.concurrent.ListenableFuture;
import com.jaldevik.jcboperator.R;

public class CheckSyncWorker extends ListenableWorker {
    /**
     * Static, so every construction overwrites the value seen by all instances and other readers;
     * it stays 1 until the first worker is built.
     */
    public static int secondsBetweenSyncAttempts = 1;
    public Logger2 logger;
    public SyncProcess syncProcess;
    public RepositoryParams syncSettings;

    public CheckSyncWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParams,
            Logger2 logger,
            SyncProcess syncProcess,
            RepositoryParams syncSettings) {
        super(context, workerParams);
        secondsBetweenSyncAttempts = context.getResources().getInteger(R.integer.seconds_between_background_sync_attempts);
        this.logger = logger;
        this.syncProcess = syncProcess;
        this.syncSettings = syncSettings;
    }


    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {

        // The callback returned from the lambda is kept by the adapter as the future's debug tag.
        return CallbackToFutureAdapter.getFuture(completer -> {
            logger.logDebug("CheckSyncWorker", "Starting CheckSyncWorker startWork");

            // Completes the future once the sync has reported its result
            CallbackAdapter callback = new CallbackAdapter(this, completer);

            // WorkManager calls startWork on the main thread, so the sync runs on its own thread
            // and the future is returned at once.
            Thread thread = new Thread(new BackgroundTask(this, completer, callback));
            thread.start();

            return callback;
        });


    }


}
