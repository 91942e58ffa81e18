/*
 * Copies today's idle and fuel figures from the metrics into the state; null metrics clear both.
 */
package app.dashboard3

import com.jaldevik.jcboperator.data.entities.AssetMetrics

val DashboardMetricsUpdater = { current: DashboardInfo, metrics: AssetMetrics? ->
    current.copy(
        idleTimeToday = metrics?.idleTimePercentage,
        fuelUsageToday = metrics?.fuelUsedPerHour
    )
}
