/*
 * Returns a copy of the dashboard state whose fuel and idle update times come from the asset; a
 * null asset clears both.
 */
package app.dashboard3

import com.jaldevik.jcboperator.data.entities.AssetWithProductGroup

val AssetTimestampsUpdater = { current: DashboardInfo, assetWithProductGroup: AssetWithProductGroup ->
    current.copy(
        fuelUsedUpdated = assetWithProductGroup.asset?.fuelUsedUpdated,
        idleTimeUpdated = assetWithProductGroup.asset?.idleTimeUpdated
    )
}
