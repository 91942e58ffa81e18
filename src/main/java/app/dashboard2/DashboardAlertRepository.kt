/*
 * Holds the logger, API facade, database and executors that alert callbacks and tasks reach
 * through its public fields. Loading alerts starts by posting an AssetTask to the network
 * executor.
 */
package app.dashboard2

import app.api.OperatorApiFacade
import app.diagnostics.Logger2
import app.di.AppExecutors
import com.jaldevik.jcboperator.data.database.OperatorDatabase
import com.jaldevik.jcboperator.data.entities.Asset
import com.jaldevik.jcboperator.repository.AssetRepository

class DashboardAlertRepository(
    @JvmField val mLog: Logger2,
    @JvmField val mApi: OperatorApiFacade,
    @JvmField val database: OperatorDatabase,
    @JvmField val executors: AppExecutors
) {
    fun loadAlerts(
        asset: Asset,
        callback: AssetRepository.DashboardCallback,
        refresh: Boolean
    ) {
        // Returns without waiting, because the work runs on the network executor.
        executors.networkIO.execute(AssetTask(this, asset, refresh, callback))
    }
}
