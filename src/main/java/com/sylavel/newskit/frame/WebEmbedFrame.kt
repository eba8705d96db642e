/*
 * Base frame whose view holder shows HTML in a WebView, with the HTML source left to subclasses.
 * On bind, a coroutine on the main dispatcher signals that loading has started, runs getEmbed on
 * the background dispatcher and loads the result into the WebView. When the page finishes, the
 * WebViewClient reports success. If fetching or loading throws, the handler is told of the failure
 * and handleEmbedError may load the params' errorHTML instead. Subclasses supply the WebView id,
 * the embed source and an optional EmbedLoadingHandler that toggles the WebView and a loading
 * indicator.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.data.api.model.WebEmbedFrameParams

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class WebEmbedFrame<T: WebEmbedFrameParams>(context: Context, params: T):
    Frame<T>(context = context, params = params) {

    abstract class ViewHolder<T: WebEmbedFrame<*>>(itemView: View, webViewId: Int): FrameViewHolderRegistry.FrameViewHolder<T>(itemView) {

        /**
         * Construction fails if the layout lacks a view with the given WebView id, instead of
         * failing later in bind.
         */
        protected val webView: WebView = itemView.findViewById(webViewId) ?: throw IllegalStateException("WebView with id $webViewId not found in layout.")

        init {
            with(webView) {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "UTF-8"
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    useWideViewPort = false
                    setAppCacheEnabled(true)
                    setDatabaseEnabled(true)
                }
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                isScrollContainer = false
                webChromeClient = WebChromeClient()
                // The handler is read from the holder at each page finish instead of being passed
                // in here. embedLoadingHandler is an abstract property, and a subclass may not
                // have set it up while this base init block runs. Passing null also keeps the base
                // client from reporting success a second time.
                webViewClient = object : EmbedWebViewClient(null) {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        this@ViewHolder.embedLoadingHandler?.onEmbedLoadSuccess()
                    }
                }
                // Only ACTION_MOVE is consumed; taps and all other events return false and still
                // reach the WebView.
                setOnTouchListener { _, event ->
                    when(event.action) {
                        MotionEvent.ACTION_MOVE -> {
                            // Move events are consumed so the embed itself does not scroll.
                            true
                        }
                        else -> false
                    }
                }
            }
        }

        override fun needsLifeCycle(): Boolean = true

        override fun needsVisibleObserver(): Boolean = true

        override fun onDestroyView() {
            super.onDestroyView()
            webView.invalidate()
        }

        override fun unbind() {
            super.unbind()
            webView.invalidate()
        }

        /**
         * The WebView is paused once the holder is no longer even partially visible, and resumed
         * when it becomes partially visible again.
         */
        override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(partiallyVisible)
            if (partiallyVisible) webView.onResume() else webView.onPause()
        }

        override fun bind(frame: T) {
            super.bind(frame)
            launch(mainDispatcher) {
                embedLoadingHandler?.onEmbedLoadStarted()
                try {
                    // withContext returns to the main dispatcher afterwards, so loadEmbed touches
                    // the WebView on the main thread.
                    val embed = withContext(backgroundDispatcher) {
                        getEmbed(frame)
                    }
                    loadEmbed(embed)
                } catch (e: Exception) {
                    embedLoadingHandler?.onEmbedLoadFailed()
                    handleEmbedError(frame, e)
                }
            }
        }

        protected abstract val embedLoadingHandler: EmbedLoadingHandler?

        protected open class DefaultEmbedLoadingHandler(protected val webView: WebView, protected val loadingIndicatorView: View?, protected val loadDelayMillis: Long = 0): EmbedLoadingHandler {
            override fun onEmbedLoadStarted() {
                webView.visibility = View.GONE
                loadingIndicatorView?.visibility = View.VISIBLE
            }

            // For example, with loadDelayMillis 300 the indicator stays up and the WebView appears
            // 300 ms after the page finishes. A delay of zero or less shows it at once.
            override fun onEmbedLoadSuccess() {
                if (loadDelayMillis > 0) {
                    loadingIndicatorView?.visibility = View.VISIBLE
                    webView.postDelayed({
                        webView.visibility = View.VISIBLE
                        loadingIndicatorView?.visibility = View.INVISIBLE
                    }, loadDelayMillis)
                } else {
                    webView.visibility = View.VISIBLE
                    loadingIndicatorView?.visibility = View.INVISIBLE
                }
            }

            // The WebView stays GONE here. If handleEmbedError then loads errorHTML, that page's
            // finish calls onEmbedLoadSuccess and makes the WebView visible.
            override fun onEmbedLoadFailed() {
                loadingIndicatorView?.visibility = View.INVISIBLE
            }
        }

        protected interface EmbedLoadingHandler {
            fun onEmbedLoadSuccess()
            fun onEmbedLoadStarted()
            fun onEmbedLoadFailed()
        }

        protected open class EmbedWebViewClient(protected val embedLoadingHandler: EmbedLoadingHandler?): WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                embedLoadingHandler?.onEmbedLoadSuccess()
            }
        }

        protected open fun loadEmbed(embed: Embed) {
            webView.loadDataWithBaseURL(embed.baseUrl, embed.html, "text/html", "UTF-8", null)
        }

        protected open fun handleEmbedError(frame: T, exception: Exception) {
            // With no errorHTML nothing is loaded, and the WebView stays hidden after a failure.
            frame.params.errorHTML?.let {
                webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }
        }

        protected abstract suspend fun getEmbed(frame: T): Embed

        protected data class Embed(
            val html: String,
            val baseUrl: String
        )

    }
}
