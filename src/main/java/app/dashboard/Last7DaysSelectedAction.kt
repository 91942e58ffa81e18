/*
 * When invoked as a click action, it reports LAST_7_DAYS to the adapter's onRangeSelected
 * callback.
 */
package app.dashboard

import com.jaldevik.jcboperator.data.entities.MetricsRange

class Last7DaysSelectedAction(private val adapter: DashboardSettingsAdapter) : ()  -> Unit {
    override fun invoke() {
        adapter.onRangeSelected(MetricsRange.LAST_7_DAYS)
    }
}
