/*
 * Keeps up to ten player views keyed by article id, so a returning screen reuses its player
 * instead of building a new one, and empties that store when the ViewModel is cleared.
 */
package com.sylavel.quasarel.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import cache.BoundedCache
import io.quasarel.player.PlayerSettings
import app.quasarel.ui.QuasaRelPlayerView

class QuasaRelPlayerViewModel : ViewModel() {

    private val playerCache = BoundedCache<String?, QuasaRelPlayerView>(10)

    private fun clearCache() {
        // Removing from a copied set of keys means the loop never changes the collection it
        // iterates.
        val keys = playerCache.keys.toSet()
        synchronized(playerCache) {
            for (key in keys) {
                playerCache.remove(key)
            }
        }
    }

    fun getOrCreatePlayer(
        activity: Context,
        articleId: String?,
        projectId: Int?,
        contentId: String?,
        contentDuration: Float
    ): QuasaRelPlayerView {
        // On a cache hit the other arguments are ignored; a null articleId is also a key, so every
        // null-id call shares one player.
        var player = playerCache.get(articleId)
        if (player != null) {
            player.applyDesignTokens()
        } else {
            player = QuasaRelPlayerView(activity, contentDuration)
            player.updatePlayerSettings(
                PlayerSettings(
                    projectId = projectId,
                    contentId = contentId, title = contentId
                )
            )
            playerCache.put(articleId, player)
        }
        return player
    }


    /**
     * Drops every cached view before the ViewModel finishes clearing.
     */
    override fun onCleared() {
        clearCache()
        super.onCleared()
    }

}
