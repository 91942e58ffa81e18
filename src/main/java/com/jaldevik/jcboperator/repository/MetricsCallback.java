/*
 * Handles the metrics response for one asset and range. A failure posts an error notifier to the
 * main thread and is then logged. A success first notifies the dashboard callback on the main
 * thread, then queues a disk task with the DTO, asset ID, range and both dates.
 */
package com.jaldevik.jcboperator.repository;

import com.jaldevik.jcboperator.data.api.dto.AssetMetricsDto;
import com.jaldevik.jcboperator.data.entities.MetricsRange;

import app.api.ApiCallback;
import app.dashboard2.EndpointErrorNotifier;
import app.dashboard2.EndpointNotifier;
import app.dashboard2.PendingTask;

import java.time.LocalDate;

public class MetricsCallback implements ApiCallback {
    public final AssetRepository repository;
    public final AssetRepository.DashboardCallback callback;
    public final String assetId;
    public final MetricsRange range;
    public final LocalDate startDate;
    public final LocalDate endDate;

    public MetricsCallback(
            AssetRepository repository,
            AssetRepository.DashboardCallback callback,
            String assetId,
            MetricsRange range,
            LocalDate startDate,
            LocalDate endDate
    ) {
        this.repository = repository;
        this.callback = callback;
        this.assetId = assetId;
        this.range = range;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onFailure(Exception error) {
        // With a null callback a failure is only logged.
        if(callback != null) {
            repository.executors.mainThread.execute(new EndpointErrorNotifier(callback, error, 0));
        }
        repository.logger.logError("AssetRepository", error);
    }

    @Override
    public void onSuccess(Object result) {
        AssetMetricsDto dto = (AssetMetricsDto) result;

        if(callback != null) {
            // The notifier runs on a different executor from the disk task queued below, so
            // nothing orders the two.
            repository.executors.mainThread.execute(new EndpointNotifier(callback, 0));
        }

        repository.executors.diskIO.execute(new PendingTask(this, dto, assetId, range, startDate, endDate));
    }
}
