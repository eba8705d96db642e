package com.sylavel.taldatia.article.viewmodels

import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Collects every [FirebaseConfig] from [ArticleViewModel.localConfigStorage] and applies it to [model].
 */
internal suspend fun configCollectionJob(model: ArticleViewModel) {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    model
        .localConfigStorage
        .observe(FirebaseConfig::class.java)
        .filterIsInstance<FirebaseConfig>()
        .collect(ConfigCollector(model))
}
