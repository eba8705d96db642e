package webviewtracking

import android.webkit.CookieManager

/** Told of each address a native web view is about to load: the page's extras (name=value cookies) go with it. */
object UrlLoadListener {
    fun onUrlLoad(url: String, extras: List<String>) {
        val cookies = CookieManager.getInstance()
        extras.forEach { cookies.setCookie(url, it) }
    }
}
