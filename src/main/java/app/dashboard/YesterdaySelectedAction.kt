/*
 * When invoked as a click action, it reports YESTERDAY to the adapter's onRangeSelected callback.
 */
package app.dashboard

import com.jaldevik.jcboperator.data.entities.MetricsRange

class YesterdaySelectedAction(private val adapter: DashboardSettingsAdapter) : () -> Unit {
    override fun invoke() {
        adapter.onRangeSelected(MetricsRange.YESTERDAY)
    }
}
