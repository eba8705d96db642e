package com.sylavel.taldatia.article.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel holding the loading state of a web view article.
 */
class WebViewArticleViewModel : ViewModel() {
    /**
     * The value starts as true, so the article counts as loading until it is set to false.
     */
    private val loadingStateFlow = MutableStateFlow(true)
    private val loadingState: StateFlow<Boolean> = loadingStateFlow
}
