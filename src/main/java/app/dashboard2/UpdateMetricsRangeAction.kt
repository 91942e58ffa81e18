/*
 * Maps a MetricsRange to its proto enum value and sets it on a builder taken from the current
 * settings proto.
 */
package app.dashboard2

import com.jaldevik.jcboperator.DashboardSettingsProto
import com.jaldevik.jcboperator.DashboardSettingsProto.MetricsRangeProto
import com.jaldevik.jcboperator.data.entities.MetricsRange

// Returns a copy of the stored settings with the metrics range replaced.
fun updateMetricsRangeAction(
    protoState: DashboardSettingsProto,
    range: MetricsRange
): DashboardSettingsProto {
    // Starting from toBuilder keeps every other stored field unchanged.
    val builder = protoState.toBuilder()
    // A MetricsRange other than the two mapped values throws, so nothing is returned.
    val proto = when (range) {
        MetricsRange.YESTERDAY -> MetricsRangeProto.YESTERDAY
        MetricsRange.LAST_7_DAYS -> MetricsRangeProto.LAST_7_DAYS
        else -> throw RuntimeException("Unexpected range: " + range.name)
    }
    builder.setMetricsRange(proto)
    return builder.build()
}
