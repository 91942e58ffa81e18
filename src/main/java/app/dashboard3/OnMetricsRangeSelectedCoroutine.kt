/*
 * Stores the selected range in the repository's data store, with updateMetricsRangeAction building
 * the new stored value from the current one.
 */
package app.dashboard3

import app.dashboard2.updateMetricsRangeAction
import com.jaldevik.jcboperator.data.entities.MetricsRange
import com.jaldevik.jcboperator.viewmodel.DashboardSettingsViewModel

suspend fun DashboardSettingsViewModel.onMetricsRangeSelectedCoroutine(range: MetricsRange) {
    repository.dataStore.updateData {
        updateMetricsRangeAction(it, range)
    }
}
