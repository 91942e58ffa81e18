/*
 * Abstract data access for asset metrics. It reads one asset's metrics for a range and date span
 * as LiveData and stores new metrics.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import com.jaldevik.jcboperator.data.entities.AssetMetrics;
import com.jaldevik.jcboperator.data.entities.MetricsRange;

import java.time.LocalDate;

/**
 * Interface to database entity of metrics.
 */
public abstract class AssetMetricsDao {

    public AssetMetricsDao(int i) {
    }

    public abstract LiveData<AssetMetrics> getMetrics(String asset, MetricsRange range, LocalDate dateFrom, LocalDate dateTo);

    public abstract void insertMetrics(AssetMetrics metrics);

}
