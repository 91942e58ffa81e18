/*
 * Sets the comparison idle and fuel figures from the metrics; null metrics clear both comparison
 * values.
 */
package app.dashboard3

import com.jaldevik.jcboperator.data.entities.AssetMetrics

val IdleAndFuelMetricsUpdater = { current: DashboardInfo, metrics: AssetMetrics? ->
    current.copy(
        idleTimeComparison = metrics?.idleTimePercentage,
        fuelUsageComparison = metrics?.fuelUsedPerHour
    )
}
