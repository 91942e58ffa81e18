/*
 * Dashboard settings value holding only the metrics range.
 */
package com.jaldevik.jcboperator.data.entities

data class DashboardSettings(
    val metricsRange: MetricsRange,
)
