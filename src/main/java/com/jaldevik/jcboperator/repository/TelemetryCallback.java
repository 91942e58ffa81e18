/*
 * Handles a single telemetry response. A failure notifies the dashboard callback on the main
 * thread and is logged. A non-null DTO is turned into an AssetTelemetry entity, the callback is
 * notified on the main thread, and the entity is passed to a disk task.
 */
package com.jaldevik.jcboperator.repository;

import com.jaldevik.jcboperator.data.api.dto.AssetTelemetryDto;
import com.jaldevik.jcboperator.data.entities.AssetTelemetry;

import app.api.ApiCallback;
import app.dashboard2.EndpointErrorNotifier;
import app.dashboard2.EndpointNotifier;
import app.tasks.DeleteCheckTask;

public class TelemetryCallback implements ApiCallback {
    public final AssetRepository repository;
    public final AssetRepository.DashboardCallback callback;

    public TelemetryCallback(AssetRepository repository, AssetRepository.DashboardCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception error) {
        // With a null callback a failure is only logged.
        if(callback != null) {
            repository.executors.mainThread.execute(new EndpointErrorNotifier(callback, error, 1));
        }
        repository.logger.logError("AssetRepository", error);
    }

    @Override
    public void onSuccess(Object result) {
        AssetTelemetryDto dto = (AssetTelemetryDto) result;


        // A null DTO ends quietly, with no notification, no storage and no log.
        if(dto != null) {
            // The conversion runs on the callback's thread before anything is queued, so an
            // exception here stops both the notification and the storage.
            AssetTelemetry telemetry = AssetTelemetry.fromDto(dto);

            if (callback != null) {
                repository.executors.mainThread.execute(new EndpointNotifier(callback, 1));
            }

            repository.executors.diskIO.execute(new DeleteCheckTask(this, telemetry));
        }
    }
}
