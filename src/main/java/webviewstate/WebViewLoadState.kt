package webviewstate

/** Where a native web view's page stands: not asked for yet, loading, shown, or failed. */
sealed class WebViewLoadState {
    object Initial : WebViewLoadState()
    object Loading : WebViewLoadState()
    object Loaded : WebViewLoadState()
    object Error : WebViewLoadState()
}
