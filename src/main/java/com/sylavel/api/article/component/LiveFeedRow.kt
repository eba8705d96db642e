/*
 * Builds one live-coverage list row for a single CalviNex.Content entry and fills its views each
 * time the RecyclerView binds it. The companion's createRows turns a list of entries into rows
 * with consecutive positions, each with a listener that asks the adapter to redraw that position.
 * On bind the row sets the badges, date line, author and headline, then rebuilds the body
 * container from scratch. Old WebViews are destroyed, and each non-empty plain-body part becomes a
 * text view, an image or an embedded WebView. With no plain body, a single WebView shows the
 * rendered HTML instead. The view holder sets fonts and hides the header only once, when it is
 * created.
 */
package com.sylavel.api.article.component

import news.article.ArticleAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylavel.api.article.R
import com.sylavel.api.article.views.ScaledTextSizeTextView
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.calvinex.CalviNex
import config.MainDependenciesFactory
import databinding.LiveFeedBinding
import app.podcast2.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import time.TimeFormatter
import util.ContentNavigator
import util.FontLoader
import util.WebViewTracker

/**
 * content holds the entry shown by this row, while baseUrl, sectionName and story are only passed
 * on to WebViews and page tracking.
 */
class LiveFeedRow(
    context: Context,
    private val content: CalviNex.Content,
    private val baseUrl: String?,
    private val sectionName: String?,
    private val story: NewsStory?
) : ArticleRow(context, ArticleRow.RowType.ROLLING_COV_LIVEFEED, R.layout.row_rolcov_livefeed, null) {

    /**
     * Replaced on each bind from the holder's item view, so it refers to the views most recently
     * bound, and it is null until the first bind.
     */
    private var binding: LiveFeedBinding? = null
    private var maxWidth: Int = 650

    /**
     * Caps maxWidth at the display width: a 480 px wide screen lowers it from 650 to 480, while a
     * 1080 px screen keeps 650.
     */
    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        wm.defaultDisplay.getSize(screenSize)
        if (screenSize.x < maxWidth) {
            maxWidth = screenSize.x
        }
    }

    /**
     * Each body child gets a new params object that fills the container's width, wraps its content
     * height and adds the rolcov bottom margin below it.
     */
    private fun createLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.rolcov_bottom_margin)

        return layoutParams
    }

    private fun addImage(layout: LinearLayout?, url: String) {
        val imageView = AppCompatImageView(context)
        // With the width matching the parent and the height wrapping content, this lets the image
        // height follow its aspect ratio once loaded.
        imageView.adjustViewBounds = true
        ImageLoader.loadImage(imageView, url)
        layout?.addView(imageView, createLayoutParams())
    }

    private fun addText(layout: LinearLayout?, text: String) {
        val scaledTextSizeTextView = ScaledTextSizeTextView(context)
        val typeface = FontLoader.getTypeface(context, R.string.font_roboto_regular)
        scaledTextSizeTextView.typeface = typeface
        scaledTextSizeTextView.movementMethod = LinkMovementMethod.getInstance()
        scaledTextSizeTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.content_description)
        )
        scaledTextSizeTextView.setTextColor(Color.BLACK)
        // The part is parsed as legacy-mode HTML, and with LinkMovementMethod set above, links
        // inside it can be tapped.
        scaledTextSizeTextView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        layout?.addView(scaledTextSizeTextView, createLayoutParams())
    }

    /**
     * Wraps an embed's HTML in a page whose body has no margin or padding, and shows it in a new
     * WebView added to the container.
     */
    private fun addWebView(layout: LinearLayout?, body: String) {
        val fullBody = ArticleEmbedHtml.wrapBody("<body style=\"margin: 0; padding: 0\">" + body)
        
        val webView = WebView(context)

        // Initial scale 1 together with wide viewport and overview mode loads the page zoomed out
        // to fit the view's width.
        webView.setInitialScale(1);
        val webSettings = webView.settings;
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true;
        webSettings.loadWithOverviewMode = true;
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Lets embedded media start playing without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.clearCache(true)
            }
            // On each page start the tracker is attached to the view, and a page view is reported
            // with the analytics prefix, this row's section and its story.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                view?.let {

                    WebViewTracker.attach(it, MainDependenciesFactory.getInstance(it.context).trackingConfig())

                    val prefix = it.resources?.getString(R.string.analytics_page_name_prefix)
                    WebViewTracker.trackPage(
                        it,
                        prefix,
                        sectionName,
                        story,
                        MainDependenciesFactory.getInstance(context).trackingConfig()
                    )
                }
            }
        }

        // Loads only when the view's tag differs from this body, then stores the body in the tag;
        // a null baseUrl falls back to a fixed default base URL.
        if(webView.tag == null || webView.tag != fullBody) {
            webView.loadDataWithBaseURL(baseUrl ?: "http://www.google.com/", fullBody, "text/html", "UTF-8", null)
            webView.tag = fullBody
        }

        layout?.addView(webView, createLayoutParams())
    }


    fun getSectionName(): String? {
        return sectionName
    }

    fun getStory(): NewsStory? {
        return story
    }

    /**
     * Runs on every bind, including when a holder is reused for another row, so each view state is
     * set in both branches and the body container is emptied before parts are added.
     */
    override fun bind(holder: RecyclerView.ViewHolder?) {
        binding = holder?.itemView?.let { LiveFeedBinding.bind(it) }

        // Tapping the click target opens this row's content through ContentNavigator, using the
        // bound root's context.
        binding?.clickTarget?.setOnClickListener {
            ContentNavigator.open(binding?.root?.context, content) }
        
        binding?.pinnedBadge?.visibility = if(content.postPinnedStatus) View.VISIBLE else View.GONE



        // entryTime is in seconds, and times 1000 gives the milliseconds that Date expects, so
        // 1500 becomes 1500000 ms. The line is TimeFormatter's text for the raw seconds, a space,
        // then the full month name, two-digit day and year in the device locale. A
        // NumberFormatException only logs the trace and leaves the previous text in place.
        try {
            val format = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
            val time = format.format(Date(content.entryTime * 1000))
            binding?.dateText?.text = TimeFormatter.formatTime(content.entryTime.toString(), false) + " " + time
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        binding?.keyEventBadge?.visibility = if(content.isKeyEvent) View.VISIBLE else View.GONE

        // Only the first author is shown; a null or empty list gives null, so both the name text
        // and the avatar load receive null.
        val author = content.authors?.getOrNull(0)

        binding?.authorName?.text = author?.name

        binding?.authorAvatar?.let {
            Glide.with(it).load(author?.avatarUrl).circleCrop().into(it)
        }

        // A null or empty headline hides the view rather than showing blank text.
        val headline = content.headline
        if (headline?.isNotEmpty() == true) {
            binding?.headline?.text = headline
            binding?.headline?.visibility = View.VISIBLE
        } else {
            binding?.headline?.visibility = View.GONE
        }

        // WebViews are collected before the container is emptied and destroyed after they leave
        // the layout, so each WebView from the previous bind is destroyed.
        val oldWebViews = binding?.bodyContainer?.let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<WebView>()
        }
        binding?.bodyContainer?.removeAllViewsInLayout()
        oldWebViews?.forEach { it.destroy() }
        // Parts with an empty value are skipped, and a part that is neither text, image nor oEmbed
        // adds nothing. With no plain body, the rendered HTML (or an empty string when it is null)
        // goes into one WebView.
        if (content.plainBody?.size ?: 0 > 0) {
            content.plainBody!!.forEach {
                if (!TextUtils.isEmpty(it.value)) {
                    when {
                        it.isText -> addText(binding?.bodyContainer, it.value!!)
                        it.isImage -> addImage(binding?.bodyContainer, it.value!!)
                        it.isOEmbed -> addWebView(binding?.bodyContainer, it.value!!)
                    }
                }
            }
        } else {
            addWebView(binding?.bodyContainer ?: null, content.render ?: "")
        }
    }

    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder {
        return LiveFeedViewHolder(itemView)
    }

    /**
     * Returns false here, whereas RowCommentaryBlock returns true.
     */
    override fun isFullWidth(): Boolean {
        return false
    }



    /**
     * Runs once per created holder, not per bind. It hides the header, keeps the pinned badge
     * hidden until bind shows it, and sets fonts on the headline, date, author and both badges.
     */
    inner class LiveFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {

            // These calls act on this holder's own views.
            val binding: LiveFeedBinding? = LiveFeedBinding.bind(itemView)
            binding?.header?.visibility = View.GONE

            binding?.headline?.typeface = FontLoader.getTypeface(context, R.string.font_charter_bold)
            binding?.dateText?.typeface = FontLoader.getTypeface(context, R.string.font_sourcesanspro_regular)
            binding?.authorName?.typeface = FontLoader.getTypeface(context, R.string.font_charter_bold)
            binding?.pinnedBadge?.typeface = FontLoader.getTypeface(context, R.string.font_sourcesanspro_semibold)
            binding?.pinnedBadge?.visibility = View.GONE

            binding?.keyEventBadge?.typeface = FontLoader.getTypeface(context, R.string.font_sourcesanspro_semibold)
        }
    }


    companion object FACTORY {
        /**
         * Returns null for a null list, and otherwise one row per entry in order, with positions
         * counting up from startPosition: startPosition 4 with three entries gives 4, 5 and 6. All
         * rows share baseUrl, sectionName and story.
         */
        fun createRows(
            context: Context,
            startPosition: Int,
            adapter: ArticleAdapter?,
            content: List<CalviNex.Content>?,
            baseUrl: String?,
            sectionName: String?,
            story: NewsStory?
        ): List<ArticleRow>? {
            val size = content?.size ?: return null
            val rows = ArrayList<ArticleRow>(size)

            for (i in 0 until size) {
                val row = LiveFeedRow(
                    context = context,
                    content = content[i],
                    baseUrl = baseUrl,
                    sectionName = sectionName,
                    story = story
                )

                row.setPosition(startPosition + i)
                // The listener passes whatever position the row reports straight to
                // notifyRowChanged.
                row.setListener { position ->
                    notifyRowChanged(adapter, position)
                }
                rows.add(row)
            }

            return rows
        }

        /**
         * Does nothing when the adapter is null.
         */
        private fun notifyRowChanged(adapter: ArticleAdapter?, position: Int) {
            adapter?.notifyItemChanged(position)
        }
    }
}
