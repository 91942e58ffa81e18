/*
 * Returns a copy of the state with only the selected range changed.
 */
package app.dashboard3

import com.jaldevik.jcboperator.data.entities.MetricsRange

val MetricsRangeUpdater = { current: DashboardInfo, metricsRange: MetricsRange ->
    current.copy(currentMetricsRange = metricsRange)
}
