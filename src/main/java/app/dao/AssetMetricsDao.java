package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.AssetMetrics;
import com.jaldevik.jcboperator.data.entities.MetricsRange;

import app.model.MetricsParser.MetricsException;
import app.serialization.Serializer.ServiceException;

import java.time.LocalDate;

/**
 * Interface to database entity of metrics.
 */
public abstract class AssetMetricsDao {

    public AssetMetricsDao(int i) {
    }

    public abstract void runAtomically(Runnable task);

    public abstract LiveData<AssetMetrics> getMetrics(String asset, MetricsRange range, LocalDate dateFrom, LocalDate dateTo);

    public abstract void saveMetrics(AssetMetrics metrics);

    public abstract boolean hasPendingMetrics();

    public abstract void runTask(Runnable task);

    /**
     * Declares both MetricsException and ServiceException, so callers must handle parse failures
     * as well as service failures.
     */
    public abstract void decodeBytes(byte[] payload, int offset, int length) throws MetricsException, ServiceException;

}
