/*
 * Builds a frame that holds a JavaScript-enabled web view of a recipe's reviews, with a progress
 * bar centred over it. The chrome client shows the bar while progress is below 100 and hides it at
 * 100. The page's login() call runs onLoginClick, and the address that is loaded is also saved
 * through SharedPreferencesManager.
 */
package f10

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import common.SharedPreferencesManager

/**
 * Makes a recipe's reviews page: a web view of reviewsUrl + the recipe id, with a progress bar in
 * the given colour while it loads. The page asks for sign-in through window.reviews.login().
 */
class RecipeWebViewManager(private val reviewsUrl: String, private val sharedPreferencesManager: SharedPreferencesManager) {

    fun createWebView(
        context: Context,
        recipeId: String,
        recipeSlug: String,
        progressBarColor: Int?,
        onLoginClick: () -> Unit,
    ): FrameLayout {
        val progress = ProgressBar(context).apply {
            // With no colour given, the bar keeps its theme's tint.
            progressBarColor?.let { indeterminateTintList = ColorStateList.valueOf(it) }
        }
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            // Page scripts reach this object as window.reviews, and can call only the methods
            // marked @JavascriptInterface.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun login() = onLoginClick()
            }, "reviews")
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progress.visibility = if (newProgress < 100) ProgressBar.VISIBLE else ProgressBar.GONE
                }
            }
        }
        // Example: reviewsUrl ending in "/reviews/", id "42" and slug "pie" give
        // ".../reviews/42?slug=pie". No separator is added, so reviewsUrl must end with its own.
        val address = "$reviewsUrl$recipeId?slug=$recipeSlug"
        webView.loadUrl(address)
        sharedPreferencesManager.saveUrl(address)
        return FrameLayout(context).apply {
            addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Added second, so the bar is drawn above the web view.
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        }
    }
}
