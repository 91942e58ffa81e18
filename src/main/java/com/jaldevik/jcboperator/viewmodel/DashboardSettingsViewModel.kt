package com.jaldevik.jcboperator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard2.DashboardSettingsRepository
import app.dashboard3.onMetricsRangeSelectedCoroutine
import com.jaldevik.jcboperator.data.entities.DashboardSettings
import com.jaldevik.jcboperator.data.entities.MetricsRange
import kotlinx.coroutines.launch

/**
 * The dashboard settings: the stored settings as LiveData, and the choice of metrics range.
 */
class DashboardSettingsViewModel(@JvmField val repository: DashboardSettingsRepository) : ViewModel() {

    // Collected from the data store for as long as the view model lives.
    @JvmField
    val metricsRange: LiveData<DashboardSettings> = MutableLiveData<DashboardSettings>().also { data ->
        viewModelScope.launch { repository.settings.collect { data.value = it } }
    }

    fun onMetricsRangeSelected(range: MetricsRange) {
        viewModelScope.launch { onMetricsRangeSelectedCoroutine(range) }
    }
}
