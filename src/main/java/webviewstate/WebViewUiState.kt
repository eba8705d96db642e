package webviewstate

import webviewmodel.WebViewMetaData

/** What the web view screen shows: the page of [webViewMetaData] under its title. */
data class WebViewUiState(val webViewMetaData: WebViewMetaData?)
