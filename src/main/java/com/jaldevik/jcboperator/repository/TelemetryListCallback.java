/*
 * Handles a telemetry list response. A failure or a null list notifies the boolean callback on the
 * main thread, each with its own code. Otherwise every DTO is turned into an entity and the list
 * is handed with the callback to a task on the disk executor.
 */
package com.jaldevik.jcboperator.repository;

import com.jaldevik.jcboperator.data.api.dto.AssetTelemetryDto;
import com.jaldevik.jcboperator.data.entities.AssetTelemetry;

import app.api.ApiCallback;
import app.dashboard2.CallbackNotifier;
import app.emoji.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

public class TelemetryListCallback implements ApiCallback {
    public final AssetRepository repository;
    public final AssetRepository.BooleanCallback callback;

    public TelemetryListCallback(AssetRepository repository, AssetRepository.BooleanCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        repository.executors.mainThread.execute(new CallbackNotifier(callback, 2));
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: element types are not checked until the loop, where an element that is
        // not a DTO throws ClassCastException.
        List<AssetTelemetryDto> telemetry = (List<AssetTelemetryDto>) result;
        if(telemetry == null){
            repository.executors.mainThread.execute(new CallbackNotifier(callback, 3));
        }else {
            // An empty list still goes to the disk task, as an empty entity list.
            List<AssetTelemetry> dbEntities = new ArrayList<>();
            for(AssetTelemetryDto dto: telemetry){
                // Conversion runs on the callback's thread, so one failing DTO stops the whole
                // list from being queued.
                dbEntities.add(AssetTelemetry.fromDto(dto));
            }
            repository.executors.diskIO.execute(new BackgroundTask(this, dbEntities, callback));
        }
    }
}
