package webviewtracking

import android.webkit.WebView
import timber.log.Timber

/** Told when a native web view's page starts and finishes loading; it logs each. */
object PageEventHandler {
    fun onPageStarted(view: WebView, url: String? = null) {
        Timber.d("web page started: %s", url ?: view.url)
    }

    fun onPageFinished(view: WebView) {
        Timber.d("web page finished: %s", view.url)
    }
}
