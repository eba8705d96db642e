package com.sylavel.taldatia.article.viewmodels

import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that applies each emitted [FirebaseConfig] to the ViewModel.
 */
internal class ConfigCollector(
    private val model: ArticleViewModel,
) : FlowCollector<FirebaseConfig> {
    override suspend fun emit(value: FirebaseConfig) {
        applyConfig(value)
    }

    private fun applyConfig(config: FirebaseConfig) {
        // Each emission overwrites the previous config. RouteResultCollector uses it to exclude
        // collections when pendingPosition is not positive.
        model.firebaseConfig = config
    }
}
