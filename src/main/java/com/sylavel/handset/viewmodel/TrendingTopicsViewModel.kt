/*
 * Loads trending topics from the repository using the endpoint in AppConfig and exposes each
 * emitted ConfigResult through read-only LiveData.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.launch
import apicall.ConfigResult
import trending.TrendingTopicsRepository

class TrendingTopicsViewModel(private val app: Application, private val repo: TrendingTopicsRepository) : ViewModel() {

    private val appConfig: AppConfig? =
            ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    private val topicsLiveData = MutableLiveData<ConfigResult<*>>()
    val topics: LiveData<ConfigResult<*>> = topicsLiveData

    fun loadTopics() {
        // With no config or no endpoint, loading does nothing and topics keeps its last value,
        // which is none at first.
        val endpoint: String = appConfig?.trendingTopicsConfig?.endpoint ?: return
        viewModelScope.launch {
            repo.getTrendingTopics(endpoint).collect {
                // postValue hands each result to the main thread, and if several arrive before it
                // runs, observers may see only the latest.
                topicsLiveData.postValue(it)
            }
        }
    }
}
