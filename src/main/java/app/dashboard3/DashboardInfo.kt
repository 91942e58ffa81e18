/*
 * Immutable dashboard state whose derived fields turn raw idle-time and fuel figures into display
 * values. Idle figures are scaled by 100, every figure is rounded to one decimal, and each today
 * and comparison pair yields a difference and a trend icon. The updater lambdas in this package
 * each copy one part of the state, and the derived fields are recomputed at construction, so a
 * copy never keeps stale ones. The update-time texts read the clock when the object is built.
 */
package app.dashboard3

import android.text.format.DateUtils
import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.data.entities.MetricsRange
import java.text.DateFormat
import java.time.Instant
import kotlin.math.abs

data class DashboardInfo(
    val fuelUsedUpdated: Instant? = null,
    val idleTimeUpdated: Instant? = null,
    val currentMetricsRange: MetricsRange? = null,
    val idleTimeToday: Float? = null,
    val idleTimeComparison: Float? = null,
    val fuelUsageToday: Float? = null,
    val fuelUsageComparison: Float? = null
) {

    /**
     * Scaled by 100 before rounding, so 0.1234 gives 12.3.
     */
    val idleTimePercentToday = idleTimeToday?.times(100)?.roundToTenth()

    val idleTimePercentComparison = idleTimeComparison?.times(100)?.roundToTenth()

    val fuelUsageTodayRounded: Float? = fuelUsageToday?.roundToTenth()

    val fuelUsageComparisonRounded: Float? = fuelUsageComparison?.roundToTenth()

    /**
     * Differences use the rounded values, so 2.04 against 2.01 rounds to 2.0 on both sides, gives
     * 0, and leads to no trend icon.
     */
    val fuelUsageDifference = if (fuelUsageTodayRounded != null && fuelUsageComparisonRounded != null) {
        abs(fuelUsageTodayRounded - fuelUsageComparisonRounded)
    } else {
        null
    }

    val idleTimeDifference = if (idleTimePercentToday != null && idleTimePercentComparison != null) {
        abs(idleTimePercentToday - idleTimePercentComparison)
    } else {
        null
    }

    /**
     * Any other range, including null, shows the placeholder string.
     */
    val metricsRangeLabelRes = when (currentMetricsRange) {
        MetricsRange.YESTERDAY -> R.string.dashboard_metrics_range_yesterday
        MetricsRange.LAST_7_DAYS -> R.string.dashboard_metrics_range_last_7_days
        else -> R.string.dashboard_value_placeholder
    }

    /**
     * A null or zero difference gives no icon; otherwise today above the comparison picks the
     * above icon and today below it picks the below icon.
     */
    val fuelTrendIconRes = if (fuelUsageDifference != null && fuelUsageDifference != 0f) {
        when {
            fuelUsageTodayRounded!! > fuelUsageComparisonRounded!! -> {
                R.drawable.ic_dashboard_telematics_above
            }
            fuelUsageTodayRounded < fuelUsageComparisonRounded -> {
                R.drawable.ic_dashboard_telematics_below
            }
            else -> throw RuntimeException("This should never happen.")
        }
    } else {
        null
    }

    val idleTrendIconRes = if (idleTimeDifference != null && idleTimeDifference != 0f) {
        when {
            idleTimePercentToday!! > idleTimePercentComparison!! -> {
                R.drawable.ic_dashboard_telematics_above
            }
            idleTimePercentToday < idleTimePercentComparison -> {
                R.drawable.ic_dashboard_telematics_below
            }
            else -> throw RuntimeException("This should never happen.")
        }
    } else {
        null
    }

    /**
     * formatSameDayTime shows only a short time for a timestamp on the current day and only a
     * short date otherwise.
     */
    val fuelUsedUpdatedText: CharSequence? = fuelUsedUpdated?.let { timestamp ->
        DateUtils.formatSameDayTime(
            timestamp.toEpochMilli(),
            System.currentTimeMillis(),
            DateFormat.SHORT,
            DateFormat.SHORT
        )
    }

    val idleTimeUpdatedText: CharSequence? = idleTimeUpdated?.let { timestamp ->
        DateUtils.formatSameDayTime(
            timestamp.toEpochMilli(),
            System.currentTimeMillis(),
            DateFormat.SHORT,
            DateFormat.SHORT
        )
    }

    /**
     * rint rounds halves to the even neighbour, so 0.25 becomes 2.5, then 2.0, then 0.2, while
     * 0.75 becomes 0.8.
     */
    fun Float.roundToTenth() = Math.rint((this * 10).toDouble()).toFloat() / 10
}
