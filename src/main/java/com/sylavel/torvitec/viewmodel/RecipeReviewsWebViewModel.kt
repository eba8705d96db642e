/*
 * Caches recipe web views by recipe id and routes each WebViewEvent to login, token fetching or
 * view creation. Two collections started in init drive it. A true login state comes back through
 * onEvent to fetch a token, which TokenCollector stores, and a non-blank stored url sends
 * UrlLoaded on the effect channel. Views are built lazily by getWebView and removed in onCleared.
 */
package com.sylavel.torvitec.viewmodel

import ac0.a_2
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.SharedPreferencesManager
import com.sylavel.torvitec.interfaces.AuthRepository
import f10.RecipeWebViewManager
import j10.ViewEffect
import j10.WebViewEvent
import k10.WebViewCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import n00.CoralRepository

class RecipeReviewsWebViewModel(
    private val recipeWebViewManager: RecipeWebViewManager,
    internal val coralRepository: CoralRepository,
    internal val sharedPreferencesManager: SharedPreferencesManager,
    internal val authenticationRepository: AuthRepository
) : ViewModel() {
    private val webViewCache = WebViewCache(10)
    private var tokenState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    private val loginState: StateFlow<Boolean?> = tokenState.asStateFlow()

    // One-shot effects for the UI, delivered through a rendezvous channel
    internal val eventFlow = Channel<ViewEffect>()
    /**
     * receiveAsFlow gives each effect to one collector only, and an effect sent with trySend while
     * no collector is waiting is not delivered.
     */
    val effect: Flow<ViewEffect> = eventFlow.receiveAsFlow()

    /**
     * Both collections last until viewModelScope is cancelled when the model is cleared.
     */
    init {
        viewModelScope.launch {
            authenticationRepository.isLoggedIn().collect(LoggedInCollector(this@RecipeReviewsWebViewModel))
        }
        viewModelScope.launch {
            sharedPreferencesManager.urlFlow().collect(UrlCollector(this@RecipeReviewsWebViewModel))
        }
    }

    private fun clearWebViews() {
        // The loop walks a copy of the keys, so removing entries does not change the collection
        // being iterated.
        val keys = webViewCache.keySet().toSet()
        synchronized(webViewCache) {
            keys.forEach {
                a_2.a.a("RecipeReviewsWebViewModel disposal customwebview: $it")
                webViewCache.remove(it)
            }
        }
    }

    fun getWebView(
        activity: Context,
        recipeId: String,
        recipeSlug: String,
        progressBarColor: Int?
    ): FrameLayout? {
        // There is one view per recipeId. A cached view is reused, so recipeSlug and
        // progressBarColor only apply when the view is first created; one whose activity was
        // destroyed is built again for the new one.
        return webViewCache[recipeId]?.takeIf { (it.context as? Activity)?.isDestroyed != true } ?: run {
            val customWebView = recipeWebViewManager.createWebView(
                activity, recipeId, recipeSlug, progressBarColor
            ) {
                onEvent(WebViewEvent.LaunchLogin(activity as AppCompatActivity))
            }
            webViewCache.put(recipeId, customWebView)
            webViewCache[recipeId]
        }
    }

    /**
     * onEvent calls this with source null and isSignUp false, and ignores the returned Job.
     */
    private fun launchLogin(activity: AppCompatActivity, source: String? = null, isSignUp: Boolean = false): Job {
        return viewModelScope.launch {
            authenticationRepository.performLogin(
                activity,
                source,
                isSignUp
            )
        }
    }

    override fun onCleared() {
        clearWebViews()
        super.onCleared()
    }

    /**
     * Any other event type is ignored, and the view built for OpenWebView is discarded here.
     */
    fun onEvent(event: WebViewEvent) {
        if (event is WebViewEvent.FetchCoralToken) {
            fetchCoralToken()
        } else if (event is WebViewEvent.LaunchLogin) {
            launchLogin(event.activity)
        } else if (event is WebViewEvent.OpenWebView) {
            getWebView(
                event.context,
                event.recipeId,
                event.recipeSlug,
                event.progressBarColor
            )
        }
    }

    /**
     * Each call starts a new collection, so repeated FetchCoralToken events run side by side.
     */
    private fun fetchCoralToken() {
        viewModelScope.launch {
            coralRepository.getTokenFlow().collect(TokenCollector(this@RecipeReviewsWebViewModel))
        }
    }
}
