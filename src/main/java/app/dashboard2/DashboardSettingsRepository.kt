/*
 * Exposes the stored dashboard settings proto as two flows: one gives only the metrics range, and
 * the other gives DashboardSettings built from that range. Each flow wraps dataStore.data. For
 * each collection, it wraps the downstream collector in a collector that converts every upstream
 * proto before emitting it. Both flows map the range the same way, so a stored range other than
 * YESTERDAY or LAST_7_DAYS makes collecting either flow throw.
 */
package app.dashboard2

import androidx.datastore.core.DataStore
import com.jaldevik.jcboperator.DashboardSettingsProto
import com.jaldevik.jcboperator.DashboardSettingsProto.MetricsRangeProto
import com.jaldevik.jcboperator.data.entities.DashboardSettings
import com.jaldevik.jcboperator.data.entities.MetricsRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DashboardSettingsRepository(val dataStore: DataStore<DashboardSettingsProto>) {
    /**
     * Each collect starts its own collection of dataStore.data, so two collectors read the store
     * separately.
     */
    val metricsRange: Flow<MetricsRange> = MetricsRangeFlow(dataStore.data)
    val settings: Flow<DashboardSettings> = SettingsFlow(dataStore.data)

    private class MetricsRangeFlow constructor(private val upstream: Flow<DashboardSettingsProto>) :
        Flow<MetricsRange> {
        override suspend fun collect(collector: FlowCollector<MetricsRange>) {
            upstream.collect(MetricsRangeCollector(collector))
        }

        private class MetricsRangeCollector constructor(private val downstream: FlowCollector<MetricsRange>) :
            FlowCollector<DashboardSettingsProto> {

            override suspend fun emit(value: DashboardSettingsProto) {
                val proto = value.metricsRange
                val range: MetricsRange
                // For example, a stored LAST_7_DAYS is emitted as MetricsRange.LAST_7_DAYS. Any
                // other proto value throws a RuntimeException inside emit, which ends the
                // collection with that exception.
                range = when (proto) {
                    MetricsRangeProto.YESTERDAY -> MetricsRange.YESTERDAY
                    MetricsRangeProto.LAST_7_DAYS -> MetricsRange.LAST_7_DAYS
                    else -> throw RuntimeException("Unexpected range: " + proto.name)
                }
                downstream.emit(range)
            }
        }

    }

    private class SettingsFlow constructor(private val upstream: Flow<DashboardSettingsProto>) :
        Flow<DashboardSettings> {
        override suspend fun collect(collector: FlowCollector<DashboardSettings>) {
            upstream.collect(SettingsCollector(collector))
        }

        private class SettingsCollector constructor(private val downstream: FlowCollector<DashboardSettings>) :
            FlowCollector<DashboardSettingsProto> {

            override suspend fun emit(value: DashboardSettingsProto) {
                val proto = value.metricsRange
                val range: MetricsRange
                range = when (proto) {
                    MetricsRangeProto.YESTERDAY -> MetricsRange.YESTERDAY
                    MetricsRangeProto.LAST_7_DAYS -> MetricsRange.LAST_7_DAYS
                    else -> throw RuntimeException("Unexpected range: " + proto.name)
                }
                // Only the range is carried over; no other proto field is read here.
                val settings: DashboardSettings = DashboardSettings(range)
                downstream.emit(settings)
            }
        }

    }
}
