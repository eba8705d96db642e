/*
 * Loads the explore-topics config for a screen. loadConfig collects the fetchExploreTopics flow
 * and posts the data of each successful result to config, so observers see every success the flow
 * emits, and other results post nothing.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import configrepo.ConfigApi
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.launch
import apicall.ConfigResult

class ExploreTopicsConfigViewModel(
    private val app: Application,
    private val configAPI: ConfigApi
) : ViewModel() {

    /**
     * This is null when the registry returns something that is not an AppConfig.
     */
    private val appConfig: AppConfig? = ConfigRegistry.getInstance(app)
        .getConfig(AppConfig::class.java) as? AppConfig

    private val _config = MutableLiveData<Any>()
    val config: LiveData<Any> = _config

    fun loadConfig() {
        viewModelScope.launch {
            configAPI.fetchExploreTopics().collect { result ->
                if (result is ConfigResult.Success) {
                    // postValue can be called from any thread, and only the latest value is
                    // delivered if several arrive before the main thread runs.
                    _config.postValue(result.data)
                } else {
                    ac0.a_2.a.a("Data fetching failed")
                }
            }
        }
    }

}
