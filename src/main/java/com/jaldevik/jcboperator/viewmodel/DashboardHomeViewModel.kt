/*
 * Builds one DashboardInfo LiveData from up to four sources merged through addAccumulatingSource.
 * The sources are the current asset with its group, the chosen metrics range, the asset's metrics
 * for TODAY and its metrics for the chosen range. The range is copied from the settings
 * repository's flow for as long as the view model lives. The two metrics sources are added only
 * when the repository has a current asset with an id at construction; otherwise dashboardInfo
 * follows only the asset and the range.
 */
package com.jaldevik.jcboperator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.dashboard2.DashboardSettingsRepository
import app.dashboard3.AssetMetricsMapper
import app.dashboard3.AssetTimestampsUpdater
import app.dashboard3.DashboardInfo
import app.dashboard3.DashboardMetricsUpdater
import app.dashboard3.IdleAndFuelMetricsUpdater
import app.dashboard3.MetricsRangeUpdater
import app.diagnostics.Logger2
import app.diagnostics.addAccumulatingSource
import com.jaldevik.jcboperator.data.entities.MetricsRange
import com.jaldevik.jcboperator.repository.AssetRepository
import kotlinx.coroutines.launch

/**
 * The dashboard home: the current asset's metrics of today against those of the chosen range,
 * and when its fuel and idle figures were last updated.
 */
class DashboardHomeViewModel(
    @JvmField val logger: Logger2,
    @JvmField val assetRepository: AssetRepository,
    @JvmField val settingsRepository: DashboardSettingsRepository
) : ViewModel() {

    @JvmField
    val metricsRange = MutableLiveData<MetricsRange>()

    @JvmField
    val dashboardInfo: LiveData<DashboardInfo>

    init {
        // metricsRange has no value until the flow first emits, so neither the range source nor
        // the switchMap below produces anything before then.
        viewModelScope.launch { settingsRepository.metricsRange.collect { metricsRange.value = it } }
        val info = MediatorLiveData<DashboardInfo>()
        info.addAccumulatingSource(assetRepository.assetWithGroup, DashboardInfo(), AssetTimestampsUpdater)
        info.addAccumulatingSource(metricsRange, DashboardInfo(), MetricsRangeUpdater)
        // The metrics are stored under the current asset's server id.
        val assetId: String? = assetRepository.getCurrentAsset()?.id
        // The id is read once here, so a current asset chosen after construction does not add the
        // metrics sources.
        if (assetId != null) {
            val mapper = AssetMetricsMapper(this, assetId)
            info.addAccumulatingSource(mapper.apply(MetricsRange.TODAY), DashboardInfo(), DashboardMetricsUpdater)
            // Each time metricsRange changes, switchMap drops the previous range's source and
            // follows the one mapper.apply returns for the new range.
            info.addAccumulatingSource(metricsRange.switchMap { mapper.apply(it) }, DashboardInfo(), IdleAndFuelMetricsUpdater)
        }
        dashboardInfo = info
    }
}
