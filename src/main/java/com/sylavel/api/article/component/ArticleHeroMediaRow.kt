/*
 * Builds the full-width hero row at the top of an article from one piece of content: a Video, an
 * Animation or an Image. The constructor picks the layout and newViewHolder picks the holder with
 * the same branches, so the casts in bind depend on the two staying in step. bind fills the holder
 * with a poster and text for videos, a fresh ExoPlayer for animations, or an icon-prefixed caption
 * for images. onChildClicked turns a tap into either a one-item video list sent as JSON to the
 * video list screen or a gallery launch, and onPause releases the animation player.
 */
package com.sylavel.api.article.component

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.R
import com.sylavel.torvitec.ui.recipe.recipeMethods.CustomTypefaceSpan
import com.sylavel.api.article.views.PremiumBlockerConfig
import com.sylavel.api.article.views.PremiumVideoBlockerView
import com.sylavel.api.article.views.ScaledTextSizeTextView
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.Video
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.ui.viewholders.InlineNormalViewHolder
import com.sylavel.videos.ui.viewholders.InlineVerticalViewHolder
import com.sylavel.videos.util.AdsUrlBuilder
import com.sylavel.videos.util.JsonConverter
import news.article.ArticleActionListener2
import news.article.ArticleHost
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import util.FontLoader
import formatting.DurationFormatter
import app.podcast2.ImageLoader
import logging.DebugLog
import network.NetworkUtils
import video.VideoPlayerHelper
import preferences.VideoPreferenceManager
import tracking.VideoEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleHeroMediaRow(
    context: Context,
    articleId: String?,
    articleTitle: String?,
    articleUrl: String?,
    articleSection: String?,
    privateId: String?,
    status: String?,
    slug: String,
    content: Content,
    textStyle: TextStyle?,
    sectionName: String?,
    analyticsTracker: ArticleHost?,
    blockerConfig: PremiumBlockerConfig?,
    actionListener: ArticleActionListener2?,
    keywords:String,
    isPlayable: Boolean,
    defaultBrightcoveConfig: BrightcoveConfig,
    brightcove: BrightcoveAccount,
    videoPreferenceManager: VideoPreferenceManager,
    videoEventTracker: VideoEventTracker,
    coroutineScope: CoroutineScope,
    commentsMetaData: CommentsMetaData?,
    private val route: String,
) :
    ArticleRow(
        context,
        ArticleRow.RowType.HERO,
        when {
            /**
             * For a Video, a non-null blockerConfig takes priority over the aspect ratio. A "9:16"
             * video with a blocker config still gets row_hero, a "9:16" video without one gets the
             * vertical inline layout, and any other ratio, such as "16:9", gets the normal inline
             * layout.
             */
            content is Video -> {
                if (blockerConfig != null) {
                    R.layout.row_hero
                } else if (content.aspectRatio == "9:16") {
                    R.layout.adapter_inline_vertical_video
                } else {
                    R.layout.adapter_inline_normal_video
                }
            }
            else -> R.layout.row_hero
        },
        textStyle,
    ) {

    // Constructor parameters are kept as private properties so bind, newViewHolder and
    // onChildClicked can read them after construction.
    private val articleId = articleId
    private val articleTitle = articleTitle
    private val articleUrl = articleUrl
    private val articleSection = articleSection
    private val slug = slug
    private val content = content
    private val sectionName = sectionName
    private val analyticsTracker = analyticsTracker
    private val blockerConfig = blockerConfig
    private val actionListener = actionListener
    private val keywords = keywords
    private val isPlayable = isPlayable
    // The same object is passed on to the vertical video screen, and onChildClicked may change its
    // isCommentAllowed flag first.
    private val commentsMetaData =commentsMetaData

    // Created only when an Animation is bound, and released both before each re-creation and in
    // onPause.
    private var exoPlayer: ExoPlayer? = null
    private var firstBind = true
    // Kotlin runs property initializers and init blocks in declaration order, so this is already
    // set when the init block below reads it.
    private val isAnimation = content is Animation

    // Stays false for Animation and Image content, which sends their taps down the gallery branch
    // of onChildClicked.
    private var isVideo = false

    // These vars have no initializer, so Kotlin requires the init block below to assign each of
    // them before construction ends.
    private var brightcoveConfig: BrightcoveConfig
    private var brightcoveAccount: BrightcoveAccount
    private var videoPreferences: VideoPreferenceManager
    private var videoEventTracker: VideoEventTracker
    private var coroutineScope: CoroutineScope
    private var context: Context


    // The picture used as cover, poster or animation source. It is taken from the Video or
    // Animation, or is the content itself when that is an Image.
    private var image : Image? =null
    private var galleryImages: MutableList<Image>? = null
    private var galleryIndex: Int = 0

    // Content must be a Video, Animation or Image; any other type fails the `content as Image`
    // cast and construction throws.
    init {
        if (!isAnimation) {
            isVideo = content is Video
            image = when {
                isVideo -> {
                    (content as Video).image
                }

                else -> {
                    content as Image
                }
            }
        }else{
            image = (content as Animation).image
        }
        brightcoveConfig = defaultBrightcoveConfig
        brightcoveAccount = brightcove
        videoPreferences = videoPreferenceManager
        this.videoEventTracker = videoEventTracker
        this.coroutineScope = coroutineScope
        this.context = context

        // Runs last, so any body it gets can read every field assigned above.
        onInitialize()
    }

    open fun onInitialize() {

    }

    // Shows a long-duration, full-width red snackbar whose text is centred and set in the regular
    // Roboto font.
    private fun showErrorSnackbar(view: View, message: String) {
        val snack = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val group = snack.view
        // Changes the width on the snackbar view's existing layout params before show, so the bar
        // spans the parent.
        group.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        group.setBackgroundResource(R.color.error_red)

        // The text view is found through Material's own snackbar_text id and is only restyled when
        // that lookup returns a view.
        val textView = group.findViewById<TextView>(MaterialR.id.snackbar_text)
        if (textView != null) {
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            textView.typeface = FontLoader.load(context, context.getString(R.string.font_roboto_regular))
        }
        snack.show()
    }


    // Must be set before an image tap for the gallery to open; while it is null, onChildClicked
    // returns without doing anything.
    fun setGalleryImages(galleryImages: MutableList<Image>?) {
        this.galleryImages = galleryImages
    }

    // The position the gallery opens at; it is passed unchecked to GalleryActivity.createIntent.
    fun setGalleryIndex(index: Int) {
        galleryIndex = index
    }

    // The casts to HeroMediaViewHolder rely on newViewHolder returning that type for blocked
    // videos, animations and images.
    override fun bind(viewHolder: RecyclerView.ViewHolder) {

        when (content) {
            is Video -> {
                if (blockerConfig != null) {
                    // This flag is only ever set here and is not read in this class.
                    firstBind = false
                    val heroMediaViewHolder = viewHolder as HeroMediaViewHolder
                    // In the blocked case the premium blocker covers the cover image, and the play
                    // button and caption are hidden.
                    heroMediaViewHolder.premiumBlocker.bindConfig(blockerConfig)
                    heroMediaViewHolder.premiumBlocker.visibility = View.VISIBLE
                    heroMediaViewHolder.videoButtonLayout.visibility = View.GONE
                    heroMediaViewHolder.captionText.visibility = View.GONE

                    image?.let { ImageLoader.loadImage(heroMediaViewHolder.coverImage, it.link) }
                } else {
                    val video = content as Video

                    // Only the two inline holder types are handled; newViewHolder produces one of
                    // them for every unblocked video.
                    when (viewHolder) {
                        is InlineVerticalViewHolder -> {
                            ImageLoader.loadImage(viewHolder.posterImage, image?.link)
                            viewHolder.setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
                            // Both inline holders get the same poster, title, description and
                            // formatted duration; they differ only in their layout and holder
                            // class.
                            viewHolder.videoDuration.text = DurationFormatter.format(video.duration, context)
                        }

                        is InlineNormalViewHolder -> {
                            ImageLoader.loadImage(viewHolder.posterImage, image?.link)
                            viewHolder.setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
                            viewHolder.videoDuration.text = DurationFormatter.format(video.duration, context)
                        }
                    }
                }
            }

            is Animation -> {
                val heroMediaViewHolder = viewHolder as HeroMediaViewHolder
                heroMediaViewHolder.coverFrame.visibility = View.GONE
                heroMediaViewHolder.animationLayout.visibility = View.VISIBLE
                // The previous player is released first so that rebinding the row does not leave
                // an earlier player still allocated.
                exoPlayer?.release()
                exoPlayer = VideoPlayerHelper.createPlayer(context)
                // exoPlayer is non-null here because it was assigned on the line above; the image
                // link is used as the media source.
                image?.let { VideoPlayerHelper.attachSource(heroMediaViewHolder.animationView, exoPlayer!!, it.link) }
            }

            is Image -> {
                val heroMediaViewHolder = viewHolder as HeroMediaViewHolder

                // Images have no play control, so the video button area is hidden.
                heroMediaViewHolder.videoButtonLayout.visibility = View.GONE

                // camera icon glyph followed by the caption text
                val builder = SpannableString(
                        context.getString(R.string.camera_icon_code) + "  " + Html.fromHtml(image?.caption ?: ""))

                // The span covers only index 0, the single glyph from camera_icon_code, so only
                // that character gets the icon font; the two spaces and the caption keep the
                // default font. With a null caption the text is just the glyph and two spaces.
                builder.setSpan(heroMediaViewHolder.iconSpan, 0, 1,
                        HeroMediaViewHolder.defaultSpanFlags)
                // The Spanned result of Html.fromHtml is joined to a String, so the caption text
                // arrives with its tags removed and no HTML styling.
                heroMediaViewHolder.captionText.text = builder
                ImageLoader.loadImage(heroMediaViewHolder.coverImage, image?.link)
            }
        }
    }

    // Mirrors the constructor's layout choice: blocked or non-video content gets
    // HeroMediaViewHolder, and unblocked videos get an inline holder built with the Brightcove,
    // preference, tracking and coroutine dependencies.
    override fun newViewHolder(itemView: View): RecyclerView.ViewHolder = when (content) {
        is Video -> {
            when {
                blockerConfig != null -> {
                    HeroMediaViewHolder(itemView, callbacks)
                }
                content.aspectRatio == "9:16" -> {
                    InlineVerticalViewHolder(
                        context,
                        itemView,
                        brightcoveConfig,
                        brightcoveAccount,
                        coroutineScope,
                        videoPreferences,
                        videoEventTracker
                    )
                }
                else -> {
                    InlineNormalViewHolder(
                        context,
                        itemView,
                        brightcoveConfig,
                        brightcoveAccount,
                        coroutineScope,
                        videoPreferences,
                        videoEventTracker
                    )
                }
            }

        }
        is Animation -> HeroMediaViewHolder(itemView, callbacks)
        else -> HeroMediaViewHolder(itemView, callbacks)
    }

    // The hero spans the full width of the article list.
    override fun isFullWidth(): Boolean = true

    // A video tap checks the network and builds a video list for VideosListActivity. Any other
    // tap, including one on an Animation, opens the gallery.
    override fun onChildClicked(row: ArticleRow, view: View) {
        if (analyticsTracker != null) {
            // Only non-video taps with an image report that image's id with the "image" type.
            if (!isVideo && image != null) {
                analyticsTracker.onCommentCountForCapi(image!!.id.toString(), "image")
            }
        }

        if (isVideo) {
            val article = content as Video
            // Without a connection no analytics event is sent and the error snackbar is shown
            // instead.
            if (NetworkUtils.isConnected(context)) {
                analyticsTracker?.onVideoPlayed(slug, article.videoTitle, article.originId, article.originalSource)
                // Vertical videos open directly on the main thread. Normal videos first need the
                // advertising id, which is fetched off the main thread below.
                if (article.aspectRatio == "9:16") {
                    val videoList = mutableListOf<VideoModel>()

                    val originId = article.originId
                    val videoTitle = article.videoTitle.orEmpty()
                    // Falls back from the video's capiId to the comments metadata article id, then
                    // to an empty string.
                    val capiId = article.capiId ?: commentsMetaData?.articleId ?: ""
                    val description = article.videoDescription.orEmpty()
                    val shareUrl = article.shareLink.orEmpty()
                    val originalSource = article.originalSource.orEmpty()
                    val creditedSource = article.creditedSource.orEmpty()
                    val contentType = article.contentType.toString()
                    val videoTypes = article.videoTypes
                    val keywords = keywords
                    val ctaTxt = article.ctaRelatedLinkTxt
                    val ctaUrl = article.ctaRelatedLinkURL
                    val videoDurationMs = article.duration.toString()

                    // The check is case-sensitive because ignoreCase is false. When the metadata's
                    // type lacks "VIDEO", it takes the video's comment permission before being
                    // handed on.
                    if(commentsMetaData!=null){
                        val commentsType = commentsMetaData.contentType
                        if (commentsType != null) {
                            if(!commentsType.contains("VIDEO", false)){
                                commentsMetaData.isCommentAllowed = article.isCommentsAllowed
                            }
                        }
                    }

                    val videoAccessType = article.videoAccessType
                    val commentMetaData = commentsMetaData
                    val route = route
                    val aspectRatio = article.aspectRatio

                    // originId and videoTypes must be non-null for a vertical video; a null value
                    // throws NullPointerException here.
                    val vertical = VerticalVideo(
                        originId = originId!!,
                        videoTitle = videoTitle,
                        capiId = capiId,
                        description = description,
                        shareUrl = shareUrl,
                        originalSource = originalSource,
                        creditedSource = creditedSource,
                        contentType = contentType,
                        videoTypes = videoTypes!!,
                        keywords = keywords,
                        ctaText = ctaTxt,
                        ctaUrl = ctaUrl,
                        videoDurationMs = videoDurationMs,
                        videoAccessType = videoAccessType,
                        commentsMetaData = commentMetaData,
                        route = route,
                        aspectRatio = aspectRatio
                    )
                    videoList.add(vertical)

                    // The one-item list is serialized with the shared JsonConverter and
                    // URI-encoded before going into the bundle.
                    val videoArgs = VideoArguments(0, videoList,true)
                    val json = Uri.encode(JsonConverter.instance().toJson(videoArgs))

                    val mBundle = Bundle()
                    // Both video branches use the same extra keys, "videoListMetadata" for the
                    // JSON and "videoSource" set to "article".
                    mBundle.putString("videoListMetadata", json)
                    mBundle.putString("videoSource", "article")

                    // open the video list screen
                    val mIntent = Intent(context, VideosListActivity::class.java)
                    mIntent.putExtras(mBundle)
                    context.startActivity(mIntent)

                } else {
                    // Runs in the supplied scope, so if that scope is cancelled before the launch
                    // step, the screen never opens.
                    coroutineScope.launch(Dispatchers.IO) {
                        try {
                            // The advertising id and the pre-roll ad URL are built off the main thread.
                            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                            val id = info.id
                            val isLat = info.isLimitAdTrackingEnabled

                            // Fall back to 30 seconds when the duration is not positive
                            val durationMs = article.duration.toLong().takeIf { it > 0 } ?: 30000L

                            val videoAdPreRollUrl = AdsUrlBuilder.buildPreRollUrl(
                                slug,
                                context.getString(R.string.video_pre_roll_ads_site),
                                AdsUrlBuilder.formatVideoId(article.originId),
                                context.getString(R.string.video_pre_roll_ads_unit_id),
                                context.getString(R.string.video_pre_roll_ads_description),
                                context.getString(R.string.video_pre_roll_ads_app_name),
                                false,
                                durationMs,
                                id,
                                isLat,
                                context
                            )

                            // Unlike the vertical branch, capiId has no comments-metadata
                            // fallback, and no comments metadata is passed on.
                            val json = listOf<VideoModel>(
                                NormalVideo(
                                    originId = article.originId,
                                    videoTitle = article.videoTitle,
                                    capiId = article.capiId.orEmpty(),
                                    description = article.videoDescription,
                                    shareUrl = article.shareLink.orEmpty(),
                                    originalSource = article.originalSource.orEmpty(),
                                    creditedSource = article.creditedSource.orEmpty(),
                                    contentType = article.contentType.toString(),
                                    videoTypes = article.videoTypes,
                                    keywords = keywords,
                                    preRollAdUrl = videoAdPreRollUrl,
                                    ctaText = article.ctaRelatedLinkTxt,
                                    ctaUrl = article.ctaRelatedLinkURL,
                                    videoDurationMs = article.duration.toString(),
                                    videoDuration = article.duration.toLong(),
                                    videoAccessType = article.videoAccessType,
                                    route = route,
                                    aspectRatio = article.aspectRatio,
                                )
                            ).let { videoList ->
                                val videoArgs = VideoArguments(0, videoList,true)
                                Uri.encode(JsonConverter.instance().toJson(videoArgs))
                            }

                            // startActivity runs back on the main dispatcher, after the JSON has
                            // been built on IO.
                            withContext(Dispatchers.Main) {
                                val mBundle = Bundle()
                                mBundle.putString("videoListMetadata", json)
                                mBundle.putString("videoSource", "article")

                                // open the video list screen
                                val mIntent = Intent(context, VideosListActivity::class.java)
                                mIntent.putExtras(mBundle)
                                context.startActivity(mIntent)
                            }

                        } catch (e: Exception) {
                            // Failures from the ad id, URL building, JSON conversion or the launch
                            // itself all end here with only a log entry.
                            DebugLog.error(e, "Failed to build pre-roll video ad URL or launch video player")
                        }
                    }
                }
            } else {
                showErrorSnackbar(view, context.getString(R.string.video_playback_error))
            }
        } else {
            // Animation taps also reach this branch, because isVideo is false for them.
            val galleryImages = galleryImages ?: return
            // The gallery opens only for a non-empty list with a non-null intent, and
            // starts at the stored gallery index.
            if (galleryImages.isNotEmpty() &&
                    GalleryActivity.createIntent(context, galleryImages, galleryIndex) != null) {
                context.startActivity(GalleryActivity.createIntent(context, galleryImages, galleryIndex))
            }

        }
    }

    // The released player stays in the field; the next Animation bind releases it again and
    // replaces it with a new one.
    override fun onPause() {
        super.onPause()
        exoPlayer?.release()
    }

    // Looks up every view of row_hero once. The non-null property types mean a layout missing any
    // of these ids fails when the holder is constructed.
    class HeroMediaViewHolder(
        itemView: View,
        textStyle: TextStyle?
    ) : RecyclerView.ViewHolder(itemView) {
        val captionText: TextView = itemView.findViewById(R.id.captionText)
        val coverImage: AppCompatImageView = itemView.findViewById(R.id.cover_image)
        val coverFrame: FrameLayout = itemView.findViewById(R.id.cover)
        val animationLayout: ConstraintLayout = itemView.findViewById(R.id.animationLayout)
        val animationView: PlayerView = itemView.findViewById(R.id.animationView)
        val videoButtonLayout: View = itemView.findViewById(R.id.video_button_layout)
        private val videoLengthText: ScaledTextSizeTextView = itemView.findViewById(R.id.videoLength)
        val premiumBlocker: PremiumVideoBlockerView = itemView.findViewById(R.id.premium_video_blocker)
        private val iconFontName = "icomoon.ttf"
        /**
         * One span instance per holder, set on the caption's leading glyph in bind.
         */
        val iconSpan = CustomTypefaceSpan("", FontLoader.load(itemView.context, iconFontName))
        private val topDivider: View = itemView.findViewById(R.id.top_divider)
        private val bottomDivider: View = itemView.findViewById(R.id.bottom_divider)

        companion object {
            // Text inserted at the start of the span takes the icon font, while text added at its
            // end does not.
            const val defaultSpanFlags = Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        }

        /**
         * The video length always uses condensed bold Roboto; the caption is restyled only when
         * the text style is an ArticleItemNav, through its thirdRow.
         */
        init {
            videoLengthText.typeface =
                FontLoader.load(itemView.context, itemView.context.getString(R.string.font_roboto_condensed_bold))
            when (textStyle) {
                is ArticleItemNav -> {
                    textStyle.thirdRow.applyTo(captionText, 0)
                }
                else -> {
                }
            }
        }

    }

}
