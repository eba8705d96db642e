/*
 * Reads the app configuration from ConfigRegistry once at construction and exposes its enabled
 * utilities, with selectedUtility kept as plain mutable state.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import app.viewmodel.EnabledUtilityFilter
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Utility
import com.sylavel.handset.config.AppConfig

class UtilityViewModel(private val application: Application) : ViewModel() {
    private var appConfig: AppConfig? =
        ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as? AppConfig

    var selectedUtility: Utility? = null

    var utilities: List<Utility> =
        appConfig?.newsSdk?.utilities?.let { EnabledUtilityFilter.filterEnabled(it) } ?: listOf()
        private set
}
