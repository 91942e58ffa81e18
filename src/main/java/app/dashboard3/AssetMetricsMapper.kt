/*
 * Turns a selected metrics range into a live metrics query for one asset, in the
 * Function-to-LiveData shape that androidx switch-map transformations take.
 */
package app.dashboard3

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.jaldevik.jcboperator.data.entities.AssetMetrics
import com.jaldevik.jcboperator.data.entities.MetricsRange
import com.jaldevik.jcboperator.viewmodel.DashboardHomeViewModel

class AssetMetricsMapper(
    private val viewModel: DashboardHomeViewModel,
    private val assetId: String
) : Function<MetricsRange, LiveData<AssetMetrics>> {

    override fun apply(range: MetricsRange): LiveData<AssetMetrics> {
        viewModel.assetRepository.run {
            // The repository converts the range into start and end dates, and the DAO query gets
            // both along with the range itself.
            val startOfDay = startDateFor(range)
            val endOfDay = endDateFor(range)
            return database.getAssetAndTemplatesDao().getMetrics(assetId, range, startOfDay, endOfDay)
        }
    }

}
