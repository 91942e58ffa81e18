/*
 * Handles the asset list response. A failure or a null list notifies the boolean callback on the
 * main thread, each with its own code; a non-null list is passed with the callback to a task on
 * the disk executor.
 */
package com.jaldevik.jcboperator.repository;

import app.api.ApiCallback;
import app.dashboard2.CallbackNotifier;
import app.emoji.BackgroundTask;

import java.util.List;

public class AssetListCallback implements ApiCallback {
    public final AssetRepository repository;
    public final AssetRepository.BooleanCallback callback;

    public AssetListCallback(AssetRepository repository, AssetRepository.BooleanCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        // A failure is only passed on to the callback and is not logged here.
        repository.executors.mainThread.execute(new CallbackNotifier(callback, 1));
    }

    @Override
    public void onSuccess(Object result) {
        // Raw cast: a result that is not a List throws ClassCastException before any notification.
        List assets = (List) result;

        if(assets == null){
            repository.executors.mainThread.execute(new CallbackNotifier(callback, 0));
        }else {
            repository.executors.diskIO.execute(new BackgroundTask(this, assets, callback));
        }
    }
}
