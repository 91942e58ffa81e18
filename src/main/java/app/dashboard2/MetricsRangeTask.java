/*
 * Runnable that requests metrics for one asset over an Instant window, attaching a MetricsCallback
 * that carries the repository, dashboard callback, asset id, MetricsRange and LocalDate bounds.
 * The Instants shape only the remote query, while the range and dates travel with the callback for
 * use with the response; PendingTask has a constructor taking a MetricsCallback with the same
 * range and date arguments.
 */
package app.dashboard2;

import com.jaldevik.jcboperator.data.entities.MetricsRange;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.repository.MetricsCallback;

import java.time.Instant;
import java.time.LocalDate;

public final class MetricsRangeTask implements Runnable {
    public final AssetRepository repository;
    public final String assetId;
    public final Instant startInstant;
    public final Instant endInstant;
    public final AssetRepository.DashboardCallback callback;
    public final MetricsRange range;
    public final LocalDate startDate;
    public final LocalDate endDate;

    @Override
    public final void run() {
        AssetRepository repository = this.repository;
        String assetId = this.assetId;
        Instant startInstant = this.startInstant;
        Instant endInstant = this.endInstant;
        AssetRepository.DashboardCallback callback = this.callback;
        MetricsRange range = this.range;
        LocalDate startDate = this.startDate;
        LocalDate endDate = this.endDate;
        // All eight values are fixed at construction, so one instance repeats the same request
        // each time it runs; the instants and dates are passed as given, with no check that start
        // precedes end.
        repository.remoteApi.getMetrics(assetId, startInstant, endInstant, new MetricsCallback(repository, callback, assetId, range, startDate, endDate));
    }

    public MetricsRangeTask(AssetRepository repository, String assetId, Instant startInstant, Instant endInstant, AssetRepository.DashboardCallback callback, MetricsRange range, LocalDate startDate, LocalDate endDate) {
        this.repository = repository;
        this.assetId = assetId;
        this.startInstant = startInstant;
        this.endInstant = endInstant;
        this.callback = callback;
        this.range = range;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
