/*
 * Links an alert API call to the dashboard. Failures are logged, and an EndpointErrorNotifier is
 * posted to the main-thread executor. Successful responses go to an AssetAlertsTask on the network
 * executor, together with the asset, the refresh flag and the callback.
 */
package app.dashboard2

import app.api.ApiCallback
import com.jaldevik.jcboperator.data.api.dto.AssetAlertsDto
import com.jaldevik.jcboperator.data.entities.Asset
import com.jaldevik.jcboperator.repository.AssetRepository

internal class DashboardAlertCallback constructor(
    val repository: DashboardAlertRepository,
    val asset: Asset,
    val refresh: Boolean,
    val callback: AssetRepository.DashboardCallback
) : ApiCallback<AssetAlertsDto> {
    override fun onFailure(e: Exception) {
        repository.mLog.logError("DashboardAlertRepository", e)
        val callback = this.callback
        val executor = repository.executors.mainThread
        executor.execute(EndpointErrorNotifier(callback, e, 2))
    }

    override fun onSuccess(o: AssetAlertsDto?) {
        // The cast throws if the response body is null.
        val result = o as AssetAlertsDto
        repository.executors.networkIO.execute(
            AssetAlertsTask(
                result,
                repository,
                asset,
                refresh,
                callback
            )
        )
    }
}
