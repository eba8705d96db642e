/*
 * Shows one article opened from a push notification, an in-article link or an app link. onCreate
 * and onNewIntent turn the intent into articleId, linkSource and isGallery, or forward it to the
 * splash screen or another app. loadArticle then fetches the content, and its callback stores
 * story and picks the view: an article or SelriTia fragment, a match container wrapping it, a
 * gallery, a premium roadblock, or the video list. onCommentsOpened caches counts and button
 * listeners per article, and onBackStackChanged reapplies them after back navigation. Gift links
 * delay the first load until the gifting view model reports a state, and login or subscription
 * results re-render through showMainContent.
 */
package com.sylavel.handset

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider

import apiconfig.ApiDomain
import articlepager.ArticleItemState as ArticleData
import articlepager.ArticlePagerHost as ArticleDataProvider
import news.article.ArticleFragment
import news.article.ArticleHost
import news.article.NavigationHost as BottomBarProvider
import news.article.ImageGalleryFragment as GalleryFragment
import articlecomments.ArticleSubscriptionCallbacks as LoginHandler
import auth.ProfileHelper as AuthenticationApiHelper

import com.google.gson.Gson
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.component.ComponentListener as ArticleComponentListener
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.Empty
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.api.content.model.VideoStory
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.comments.ui.CommentsActivity
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.CommentsProvider
import com.sylavel.handset.feature.gifting.viewmodel.GiftingViewModel
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.utils.ApiKeyUtils
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.ArticleShareHelper
import com.sylavel.handset.utils.DeviceInfo
import com.sylavel.handset.utils.MatchIdParser
import com.sylavel.handset.utils.ReadArticleHandler
import com.sylavel.handset.utils.ReadStatusStore as SaveArticleHelper
import com.sylavel.handset.utils.AdsUtils as SubscriptionUtils
import com.sylavel.handset.utils.AnalyticsHelper as TrackingUtils
import com.sylavel.handset.utils.UserStateRepository
import com.sylavel.handset.viewmodel.CommentsViewModel
import com.sylavel.selritia.listener.OnSelriTiaHyperlinkClickListener
import com.sylavel.selritia.listener.OnSelriTiaImageClickListener
import com.sylavel.selritia.listener.OnSelriTiaJoinConversationClickListener
import com.sylavel.selritia.listener.OnSelriTiaVideoClickListener
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.util.GsonProvider

import com.sylavel.api.article.component.CommentsButtonRow.CommentsRowListener as CommentsCountListener
import commentskit.CommentsState
import app.story.mapper.StoryMappingKt as CommentTrackingMapper
import contentapi.ContentRequests
import device.DevicePreferences
import entitlements.UserAccessChecks
import app.fonts.FontLoader as FontCache
import app.gifting.GiftingBottomSheetFragment as GiftArticleDialog
import gifting.GiftState
import ui.EdgeToEdgeHelper as InsetsHelper
import liveblogkit.SelriTiaFragmentFactory
import liveblogui.SelriTiaArticleFragment
import app.fragments.ArticleFragmentExtra as MatchArguments
import app.fragments.MatchCenterFragment as MatchContainerFragment
import app.viewmodel.FixtureDetailViewModel as ScoresViewModel
import app.viewmodel.FixtureViewModelFactory as ScoresViewModelFactory
import session.SessionInfo
import snackbar.NoConnectionSnackbar as ConnectionSnackbar
import tracking.TrackingContextV2 as TrackingContext
import tracking.PageViewType as EventName
import com.sylavel.handset.v2.MainActivityV2 as HomeActivity
import trackingkit.TrackingHelper

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the host and listener interfaces that article, SelriTia, comments and subscription
 * components call back into. Through them those components reach this activity for story loads,
 * comment counts, login, subscription results, hyperlink, image and video taps, and the persistent
 * bottom bar. The callbacks work on the single current article held in articleId and story.
 */
class DeepLinkedArticleActivity : DeepLinkedArticleActivityBase(), ArticleHost, ArticleComponentListener,
        ArticleFragment.StoryListener, LoginHandler, SubscriptionStatusListener, CommentsCountListener,
        ArticleDataProvider, OnSelriTiaVideoClickListener, OnSelriTiaJoinConversationClickListener,
        OnSelriTiaImageClickListener, OnSelriTiaHyperlinkClickListener, BottomBarProvider {

    /**
     * Records where the current article id came from. resolveArticleId and handleAppLink set it,
     * and loadArticle maps it to the tracking source string; a null value becomes
     * "unknown_deep_link".
     */
    private enum class LinkSource {
        NOTIFICATION, ARTICLE_LINK, APP_LINKS
    }

    private var shareButton: ImageView? = null
    private var giftButton: ImageView? = null
    private var bottomView: View? = null
    private var saveButton: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var persistentBottomBar: View? = null
    /**
     * Tracking source label that loadArticle sets from linkSource before each fetch. It is then
     * passed to the article fragment, the share helper, the save button binding and the match
     * arguments.
     */
    private var source: String? = null
    /**
     * Taken from the intent extra in onCreate. Only when it is non-empty does setupReadTracking
     * attach a ReadArticleHandler observer.
     */
    private var slugForReadArticles: String? = null
    private var longFormUrl: String? = null
    /**
     * Set by onBackPressed and cleared by the first onBackStackChanged call after it, so back
     * stack changes caused by anything other than back navigation leave the comments bar alone.
     */
    private var returningFromBack: Boolean = false
    /**
     * Enter animation for the content fragment transactions. It is 0 on the first load, which
     * means no enter animation, and onNewIntent switches it to to_left_enter for articles opened
     * on top of the current one.
     */
    private var transitionAnim: Int = 0
    private var linkSource: LinkSource? = null
    private var contentType: ContentType = ContentType.NEWS_STORY
    /**
     * Set from the link by checkGalleryUri. It makes loadArticle fetch in gallery mode and show
     * the gallery fragment instead of the article fragment.
     */
    private var isGallery: Boolean = false
    /**
     * Content from the latest successful fetch, or null until one succeeds. The comments,
     * tracking, gifting and video builders all read it, so their output reflects whichever article
     * loaded last.
     */
    private var story: NewsStory? = null
    private var snackbar: ConnectionSnackbar? = null
    /**
     * Passed inverted to the snackbar's setAnimated. It is true after onCreate and onPause and
     * cleared by every onConnectionChanged, so the first connectivity snackbar after creation or a
     * pause shows or hides without animation.
     */
    private var paused: Boolean = false
    /**
     * Recorded by showContent from the story. onConnectionChanged uses it to decide whether the
     * comments views come back when the connection returns.
     */
    private var commentsAllowed: Boolean = false
    /**
     * Controls onBackPressed: while it is true, back starts HomeActivity before the activity
     * closes. onCreate sets it only for the instance that first flips application.hasStarted, and
     * an unlocked gift sets it again.
     */
    private var showRoadblock: Boolean = false
    private var canonicalLink: String? = null
    /**
     * This field and the video fields after it hold the arguments of the last openVideoList call.
     * onGiftActivityResult uses them to rebuild the same vertical video after the roadblock
     * returns RESULT_OK.
     */
    private var articleIdForVideo: String? = null
    private var videoLongTitle: String? = null
    private var videoSubtitle: String? = null
    private var videoByline: String? = null
    private var videoDate: String? = null
    private var videoCategory: String? = null
    private var videoLink: String? = null
    private var videoOriginalSource: String? = null
    private var videoFooter: String? = null
    private var videoKeywords: String? = null
    private var appConfig: AppConfig? = null
    /**
     * True once the gifting view model reports the article unlocked. It drops preroll ads,
     * bypasses the premium roadblock in loadArticle, passes gifted to the fragment and marks the
     * gift as viewed in page tracking.
     */
    private var isGiftingActive: Boolean = false
    /**
     * Set by handleGiftLink, which onCreate reaches through handleAppLink before its first-load
     * check. A gift link therefore defers loading until handleGiftState sees an unlocked state.
     */
    private var hasGiftLink: Boolean = false
    /**
     * Both lateinit properties must hold values before use. onCreate reads authenticationApiHelper
     * right after super.onCreate, and reading either one while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingContextV2: TrackingContext
    lateinit var authenticationApiHelper: AuthenticationApiHelper

    private var fromFirstLaunch: Boolean = false
    private var articleId: String? = null
    private var bannerCard: FrameLayout? = null
    private var commentsCount: TextView? = null
    private var commentsButton: Button? = null
    private var commentsCountImage: ImageView? = null
    private val giftingViewModel: GiftingViewModel by viewModels()
    private val commentsViewModel: CommentsViewModel by viewModels()
    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed; the Activity Result API requires registration before the activity is started.
     * openVideoList launches the roadblock through it, and the result goes to
     * onGiftActivityResult.
     */
    private val giftResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onGiftActivityResult(this, result)
    }

    /**
     * The three maps below are filled by onCommentsOpened and keyed by article id: the comment
     * count, the comments button listener, and the open flag plus count. onBackStackChanged and
     * onSelriTiaJoinConversationClicked read them back for the current article. A repeated id
     * overwrites the older entry.
     */
    private val commentCountsByArticle = HashMap<String, Int>()
    private val commentClickListeners = HashMap<String?, View.OnClickListener>()
    private val commentCountsByArticleId = HashMap<String?, CommentsState>()

    /**
     * Left empty, so a section request from a hosted fragment has no effect in this activity.
     */
    override fun openSection(section: Section) {

    }

    companion object {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        authenticationApiHelper.sessionManager.register(this)
        setContentView(R.layout.activity_deep_linked)
        val mainContent = findViewById<View>(R.id.main_article_content)
        InsetsHelper.applyEdgeToEdge(mainContent)
        bottomView?.visibility = View.VISIBLE
        // Session info and ContentRequests are set up before any fetch. loadArticle, which may run
        // at the end of this method, calls ContentRequests.fetchContent and relies on the base
        // domain and user agent given here.
        SessionInfo.setAppVersion(AppUtils.getAppVersion(this@DeepLinkedArticleActivity))
        SessionInfo.setClientInfo(AppUtils.getClientInfo(this@DeepLinkedArticleActivity))

        ContentRequests.init(AppUtils.getBaseDomain(this@DeepLinkedArticleActivity), DeviceInfo.getUserAgent(this@DeepLinkedArticleActivity))

        // The registry's result is kept only if it is an AppConfig. Otherwise appConfig is null,
        // which sends every non-app-link intent to the splash screen below and leaves the
        // config-driven features off.
        val appConfigObj = ConfigRegistry.getInstance(applicationContext).getConfig(AppConfig::class.java)
        appConfig = if (appConfigObj is AppConfig) appConfigObj else null

        val intent = intent
        val uri = intent.data
        // The gallery flag is set before anything loads, because loadArticle passes it to the
        // fetch and uses it to choose the gallery fragment.
        if (uri != null) {
            checkGalleryUri(uri)
        }

        slugForReadArticles = intent.getStringExtra("SLUG_FOR_READ_ARTICLES_KEY")
        longFormUrl = intent.getStringExtra("LONG_FORM_URL")

        val articleIdDeepLink = intent.getStringExtra("capi_article_id")
        canonicalLink = intent.getStringExtra("canonical_link")

        // Besides returning a result, handleAppLink sets articleId and linkSource for app links.
        // It may also start the gift unlock, which sets hasGiftLink before the load check further
        // down.
        val isAppLink = handleAppLink(intent)
        if (!isAppLink) {
            // A non-app-link intent stays here only when there is a config and either an article
            // or gallery action in its URI or a capi_article_id extra. For example, a URI with
            // neither action and no extra is forwarded to SplashScreenActivity with the same
            // extra, the same data and from_external set. This activity then finishes without
            // building its layout.
            if (appConfig == null
                    || !(uri != null && uri.toString().contains(getString(R.string.app_action_article))
                            || uri != null && uri.toString().contains(getString(R.string.app_action_gallery))
                            || articleIdDeepLink != null)) {
                finish()
                // no article id or gallery id, open splash screen
                val appIntent = Intent(this, SplashScreenActivity::class.java)
                appIntent.putExtra("capi_article_id", articleIdDeepLink)
                appIntent.data = uri
                appIntent.putExtra("from_external", true)
                startActivity(appIntent)
                return
            }

            // For notification and in-app links the id comes from the extra or the URI. Passing
            // true marks this as the launch from onCreate.
            articleId = resolveArticleId(getIntent(), true)

        } else if (isNcaLink(intent)) {
            // open link outside the app
            launchExternalView(intent)
            finish()
            return
        }

        val toolbar = findViewById<View>(R.id.deep_linked_activity_toolbar) as Toolbar
        bannerCard = findViewById<View>(R.id.rolcovBanner) as CardView
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The navigation arrow goes through onBackPressed, so it follows the same HomeActivity and
        // back stack rules as the system back key.
        toolbar.setNavigationOnClickListener { view -> this@DeepLinkedArticleActivity.onNavigationClick(this, view) }

        commentsCount = findViewById<View>(R.id.comments_count) as TextView
        commentsButton = findViewById<View>(R.id.comments_button) as Button
        commentsCountImage = findViewById<View>(R.id.comments_count_image_view) as ImageView

        shareButton = findViewById<View>(R.id.share_button) as ImageView
        giftButton = findViewById<View>(R.id.gift_article_button) as ImageView
        bottomView = findViewById<View>(R.id.deep_link_article_bottom_view)
        saveButton = findViewById<View>(R.id.save_article_button) as ImageView

        commentsCount?.typeface = FontCache.load(this, getString(R.string.comments_count_font))

        (bannerCard?.findViewById<View>(R.id.liveText) as TextView).typeface =
                FontCache.load(this, getString(R.string.font_roboto_condensed_bold))
        persistentBottomBar = findViewById<View>(R.id.persistent_bottom_bar)
        shareButton?.isEnabled = true

        // The progress bar is looked up with an id from another module's R class. loadArticle
        // dereferences it with !!, so the layout must contain it.
        progressBar = findViewById<View>(com.sollario.readerui.R.id.progressBar) as ProgressBar

        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        val fragments = supportFragmentManager.fragments
        // Load right away unless fragments are stacked or a gift link is being unlocked.
        if (backStackEntryCount <= 0 && !hasGiftLink) {
            loadArticle()
        }
        // The listener does work only when returningFromBack is set, that is, after onBackPressed
        // pops an entry.
        supportFragmentManager.addOnBackStackChangedListener {
            this@DeepLinkedArticleActivity.onBackStackChanged(this)
        }
        paused = true

        // The first activity to find application.hasStarted false claims it and gets
        // showRoadblock, so back from a cold-start deep link opens HomeActivity. Any later
        // instance in the same process gets false.
        val application = application as BaseApplication
        if (application.hasStarted) {
            showRoadblock = false
        } else {
            showRoadblock = true
            application.hasStarted = true
        }
    }

    /**
     * Returns true only when the URI has an rsf query parameter containing "syn:news:nca". An
     * intent without data or without that parameter gives false.
     */
    private fun isNcaLink(intent: Intent): Boolean {
        val uri  = intent.data
        if (uri != null) {
            val rsf = uri.getQueryParameter("rsf")
            if (rsf != null && rsf.contains("syn:news:nca")) {
                return true
            }
        }
        return false
    }

    /**
     * Registers for subscription results on every resume; onStop removes the listener. The gift
     * button is shown only for an authenticated subscriber, and the check is repeated here so a
     * login or purchase made in another screen shows on return.
     */
    override fun onResume() {
        super.onResume()
        (this.applicationContext as BaseApplication).subscriptionManager.addSubscriptionListener(this)
        with(giftButton) {
            this?.visibility = if (authenticationApiHelper.getAuthManager().isAuthenticated && isSubscriber()) View.VISIBLE else View.GONE
        }
    }


    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onStop() {
        super.onStop()
        (this.applicationContext as BaseApplication).subscriptionManager.removeSubscriptionListener(this)
    }

    /**
     * Only the two subscribed statuses re-render the article, through showMainContent, which pops
     * the roadblock. Any other status leaves the screen as it is.
     */
    override fun onSubscriptionResult(status: SubscriptionStatus) {
        if (status == SubscriptionStatus.SUBSCRIBED_CONNECTED || status == SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) {
            showMainContent()
        }
    }

    /**
     * The count text is cleared here; the number itself is written by onCommentsOpened.
     */
    override fun onCountLoaded(analyticsArticle: AnalyticsArticle, i1: Int) {
        commentsCount?.setText("")
    }

    /**
     * Caches the comment state for pArticle and updates the bar. The text is overwritten only when
     * pArticle is the article the ArticleFragment shows, while a SelriTia fragment always takes
     * it; with s = 12 it reads "12 " followed by text_comments. The listener is stored per
     * article, but the button is bound only to the listener stored for the current articleId. A
     * count for another article is therefore cached without changing the button.
     */
    override fun onCommentsOpened(pArticle: AnalyticsArticle, s: Int, z1: Boolean) {
        commentCountsByArticleId[pArticle.mId] = CommentsState(z1, s)
        commentCountsByArticle[pArticle.mId] = s
        val fragment = findArticleFragment()
        val commentsText = s.toString() + " " + getString(R.string.text_comments)
        if (fragment != null && fragment is ArticleFragment) {
            if (pArticle.mId == fragment.articleId) {
                commentsCount?.text = commentsText
            }
            fragment.commentsCount = s
            setCommentsVisible(fragment.commentsVisible)
        } else if (fragment != null && fragment is SelriTiaArticleFragment) {
            commentsCount?.text = commentsText
            val currentStory = story
            // In the SelriTia case, visibility follows the loaded story's comments flag rather
            // than a fragment setting; with no story the views are hidden.
            setCommentsVisible(currentStory != null && currentStory.isCommentsAllowed)
        }
        val listener = View.OnClickListener { view -> onCommentsButtonClick(this, pArticle, z1, view) }
        commentClickListeners[pArticle.mId] = listener
        if (commentClickListeners[articleId] != null) {
            commentsButton?.setOnClickListener(commentClickListeners[articleId])
        }
    }

    /**
     * The tracking JSON is built from the current story, while the id given to CommentsActivity
     * comes from pArticle. CoralUpgradeData is null when the config or its coralUpgradeConfig is
     * missing.
     */
    private fun onCommentsButtonClick(activity: DeepLinkedArticleActivity, pArticle: AnalyticsArticle, commentsOpen: Boolean, view: View) {
        val commentTrackingJson = activity.buildCommentTrackingJson()
        val coralUpgradeData = activity.appConfig?.coralUpgradeConfig?.let {
            CoralUpgradeData(it.isCoralV9Enabled, it.isCoralMaintenanceEnabled, it.isUpdateWindowEnabled, it.maintenanceMessage,
                    it.updateAppMessage, it.linkTextWord)
        }
        activity.startActivity(CommentsActivity.createIntent(activity, pArticle.mId, commentsOpen, commentTrackingJson, true, coralUpgradeData))
    }

    /**
     * Returns the container's fragment only when it is an ArticleFragment or
     * SelriTiaArticleFragment. A roadblock, gallery, match container or empty container gives
     * null.
     */
    private fun findArticleFragment(): Fragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.deep_linked_activity_fragment_container)
        return if (fragment !is ArticleFragment && fragment !is SelriTiaArticleFragment) null else fragment
    }

    private fun onShareClick(activity: DeepLinkedArticleActivity, article: NewsStory, view: View) {
        ArticleShareHelper.shareArticle(activity.trackingContextV2, activity, activity.source, article)
    }

    /**
     * Called by the ArticleFragment once its story loads; it binds share, save and gift to that
     * article. loadArticle's response also binds them, so whichever of the two runs last decides
     * which article the buttons act on.
     */
    override fun onStoryLoaded(article: NewsStory) {

        shareButton?.let {
            it.isEnabled = true
            it.setOnClickListener { view -> onShareClick(this, article, view) }

        }

        SaveArticleHelper.bindSaveButton(trackingContextV2, article, saveButton, source)

        giftButton?.let {
            it.setOnClickListener { view -> onGiftClick(this, view) }
        }

        setupReadTracking()
    }

    /**
     * Fallback listener for the comments button, used when onCommentsOpened has stored none for
     * the current article.
     */
    private fun onCommentsClick(activity: DeepLinkedArticleActivity, view: View) {
        activity.requestComments(activity.story?.id ?: "")
    }

    /**
     * Does nothing until story is loaded. After the dialog, the comments button is rebound to the
     * cached comments listener for this article, or to requestComments when none is cached.
     */
    private fun onGiftClick(activity: DeepLinkedArticleActivity, view: View) {
        // Nothing opens until story is set. The dialog gets the story and its section route, or ""
        // when the story has no primary section.
        activity.story?.let {
            activity.supportFragmentManager.let { it1 ->
                GiftArticleDialog.newInstance(it, activity.story?.primarySection?.route ?: "").apply {
                    // Non-cancelable, so back presses and outside touches don't dismiss the
                    // dialog.
                    isCancelable = false
                    show(it1, tag)
                }


            }
        }
        activity.commentsButton?.setOnClickListener(activity.commentClickListeners[activity.articleId]
                ?: View.OnClickListener { view -> onCommentsClick(activity, view) })
    }

    /**
     * The three comments views always change visibility together, and GONE removes them from the
     * layout.
     */
    private fun setCommentsVisible(visible: Boolean) {
        commentsButton?.visibility = if (visible) View.VISIBLE else View.GONE
        commentsCount?.visibility = if (visible) View.VISIBLE else View.GONE
        commentsCountImage?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the article screen for story. The comments bar starts hidden and empty until
     * onCommentsOpened fills it, and an ArticleFragment is configured from AppConfig. A match id
     * in the keywords switches to a MatchContainerFragment that wraps the article.
     */
    private fun showContent(visible: Boolean, story: NewsStory?) {

        setCommentsVisible(false)

        commentsAllowed = (story != null) && story.isCommentsAllowed

        commentsCount?.text = ""

        // The config is read again from ConfigRegistry here rather than taken from the field set in
        // onCreate.
        val appConfigObj = ConfigRegistry.getInstance(applicationContext).getConfig(AppConfig::class.java)
        val appConfig = if (appConfigObj is AppConfig) appConfigObj else null
        var commentsProvider = appConfig?.commentsProvider

        var linkedKeywords : ArrayList<String> = ArrayList()
        var excludedKeywords : ArrayList<String> = ArrayList()


        // Preroll ads need a video config with showPrerollAds on and no active gift. In every
        // other case adUnitId is null.
        val adUnitId : String? = if (appConfig?.videoConfig != null && !isGiftingActive && appConfig.videoConfig.showPrerollAds) appConfig.videoConfig.videoAdsUrl else null

        // With no provider in the config, the builder gets CORAL's name.
        if (commentsProvider == null) {
            commentsProvider = CommentsProvider.CORAL
        }

        var isLongFormArticleEnabled = false
        // Missing keyword lists become empty lists, so the builder never receives null for them.
        if (appConfig?.longFormArticleConfig != null) {
            isLongFormArticleEnabled = appConfig.longFormArticleConfig.isEnabled
            linkedKeywords = appConfig.longFormArticleConfig.linkedKeywords ?: ArrayList()
            excludedKeywords = appConfig.longFormArticleConfig.excludedKeywords ?: ArrayList()
        }

        var isRealEstateArticleEnabled = false
        var realEstateURL: String? = null
        if (appConfig?.realEstateArticleConfig != null) {
            isRealEstateArticleEnabled = appConfig.realEstateArticleConfig.isEnabled
            realEstateURL = appConfig.realEstateArticleConfig.pathToAppend
        }

        // Subscribers get a null banner ad unit. The comments endpoint is the comment_endpoints
        // entry at the stored preference index. That index must lie inside the array, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        var contentFragment: Fragment = ArticleFragment.Builder()
                .apiKey(getString(R.string.content_api_key))
                .articleId(articleId)
                .sectionSlug(story?.primarySection?.route)
                .youtubeApiKey(ApiKeyUtils.getYoutubeApiKey("couriermail"))
                .adUnitId(if (SubscriptionUtils.isSubscriber(applicationContext)) null else applicationContext.getString(R.string.banner_ad_unit_id))
                .prerollAdUrl(adUnitId)
                .productKey(applicationContext.getString(R.string.key_t_product))
                .source(source)
                .storyListener(this)
                .componentListener(this)
                .videoListener(this)
                .appMode(BaseApplication.getAppMode())
                .commentEndpointIndex(AppPreferences.getCommentEndpointIndex(this))
                .commentsEnabled(true)
                .commentsProvider(commentsProvider.name)
                .commentsEndpoint(resources.getStringArray(R.array.comment_endpoints)[AppPreferences.getCommentEndpointIndex(this)])
                .deepLinked(true)
                .appScheme(getString(R.string.app_scheme))
                .longFormEnabled(isLongFormArticleEnabled)
                .longFormKeywords(linkedKeywords)
                .extraLinksToAvoid(appConfig?.articlePageConfig?.linksToAvoid)
                .realEstateEnabled(isRealEstateArticleEnabled)
                .pathToAppend(realEstateURL)
                .excludedKeywords(excludedKeywords)
                .longFormUrl(longFormUrl)
                .tvCarouselEnabled(isTvCarouselEnabled())
                .gifted(isGiftingActive)
                .commentsMetadata(buildCommentTrackingJson())
                .build()


        val matchTile = if (story != null) story.title else ""
        val matchSub = if (story != null) AppUtils.getStorySubtitle(story) else ""
        var matchApiKey = ""
        var matchPrefix = ""
        var matchSoo = false
        // A story is treated as a match article only when its keywords contain "[matchid=".
        // MatchIdParser then supplies the id and competition prefix, and matchSoo is true when the
        // id contains "SOO". Keywords without the marker leave both strings empty.
        if (story != null && story.keywords != null) {
            val keywords = story.keywords!!
            if (keywords.contains("[matchid=")) {
                matchApiKey = MatchIdParser.extractMatchId(story.keywords)
                matchPrefix = MatchIdParser.getCompetitionPrefix(matchApiKey)
                matchSoo = matchApiKey.contains("SOO")
            }
        }
        // Unless both match values are present, the content is added straight to the container,
        // and a SelriTia story swaps the ArticleFragment for a SelriTia fragment.
        // commitAllowingStateLoss lets this run from the network callback even after state was
        // saved, though the transaction is then lost if the activity is recreated.
        if (matchApiKey.isEmpty() || matchPrefix.isEmpty()) {
            if (SelriTiaFragmentFactory.isSelriTia(this.story)) {
                contentFragment = SelriTiaFragmentFactory.create(this.story!!)
            }
            supportFragmentManager.beginTransaction().setCustomAnimations(transitionAnim, 0, 0, R.anim.to_right_exit)
                    .add(R.id.deep_linked_activity_fragment_container, contentFragment)
                    .commitAllowingStateLoss()
        } else if (story != null) {
            val hwApiKey = getString(R.string.scores_apikey)
            val scoresViewModelFactory = ScoresViewModelFactory(matchApiKey, matchPrefix, hwApiKey)
            // The returned view model is discarded. The call creates it in this activity's
            // ViewModelStore with the match arguments, so later lookups of ScoresViewModel from
            // this store get that instance.
            ViewModelProvider(this, scoresViewModelFactory).get(ScoresViewModel::class.java)
            val matchFragment = MatchContainerFragment.newInstance(MatchArguments(matchPrefix, matchApiKey, matchSoo, matchTile, matchSub,
                    TrackingHelper.getSection(source), TrackingHelper.getArticle(story), buildTrackingLabel(story),
                    TrackingHelper.getTrackingData(story, false)))
            if (SelriTiaFragmentFactory.isSelriTia(this.story)) {
                contentFragment = SelriTiaFragmentFactory.create(this.story!!)
            }
            // The article, or its SelriTia replacement, is handed to the match container instead
            // of going into the container directly. The match container then replaces whatever was
            // shown.
            matchFragment.setRoadblockFragment(contentFragment)
            supportFragmentManager.beginTransaction().setCustomAnimations(transitionAnim, 0, 0, R.anim.to_right_exit)
                    .replace(R.id.deep_linked_activity_fragment_container, matchFragment)
                    .commitAllowingStateLoss()
        }

        // Reads the story field, not the parameter. loadArticle sets the field before calling
        // showContent with the same story, but the failure paths pass null while the field may
        // still hold an earlier story.
        trackCommentsArticle(this.story)
    }

    /**
     * Only stories that allow comments start the comments view model. A null byline, source or
     * date becomes "", and PREMIUM stories are flagged as paid.
     */
    private fun trackCommentsArticle(story: NewsStory?) {
        if (story != null && story.isCommentsAllowed) {
            val article = AnalyticsArticle(story.title,
                    story.id,
                    if (story.byline == null) "" else story.byline,
                    if (story.originalSource == null) "" else story.originalSource,
                    if (story.dateLive == null) "" else story.dateLive,
                    story.paidStatus == PaidStatus.PREMIUM)

            commentsViewModel.initComments(article, this)
        }
    }

    /**
     * With an active gift, the gift-viewed key is set to "enabled" in the tracking map. The final
     * argument of trackArticlePage is true exactly when that entry reads "enabled".
     */
    private fun trackArticleView(story: NewsStory) {
        val basicTrackingData = TrackingHelper.getTrackingData(story, false)
        if (isGiftingActive) {
            basicTrackingData!![TrackingHelper.Key.ARTICLE_GIFT_VIEWED.value] = "enabled"
        }

        TrackingUtils.trackArticlePage(trackingContextV2,
                story,
                null,
                applicationContext.getString(R.string.analytics_page_name_prefix),
                false,
                basicTrackingData[TrackingHelper.Key.ARTICLE_GIFT_VIEWED.value] == "enabled")
    }

    /**
     * Builds a "+"-joined page label. Galleries return "gallery" alone; otherwise parts are added
     * in a fixed order: video, comment, edtool, story (always), htmlvideo. For example, a story
     * with a primary video, comments allowed and an animation gives
     * "video+comment+story+htmlvideo", and a plain story gives "story".
     */
    private fun buildTrackingLabel(pStory: NewsStory): String {
        var trackingLabel = ""
        if (pStory is ImageGallery) {
            trackingLabel = "gallery"
            return trackingLabel
        }

        if (pStory.primary_video != null) {
            trackingLabel = "video"
        }

        if (pStory.isCommentsAllowed) {
            trackingLabel += if (trackingLabel.isEmpty()) "comment" else "+comment"
        }

        // The body's string form is checked first as a cheap filter. The label changes only if an
        // actual Custom item with model "nca-et-embed" is found, and then only once.
        if (pStory.body.toString().contains("nca-et-embed")) {
            val body = pStory.body
            if (body != null) {
                for (content in body) {
                    if (content is Custom && content.model == "nca-et-embed") {
                        trackingLabel += if (trackingLabel.isEmpty()) "edtool" else "+edtool"
                        break
                    }
                }
            }
        }

        // "story" is always added, so from here on the label is non-empty and later parts can be
        // joined with a fixed "+".
        trackingLabel += if (trackingLabel.isEmpty()) "story" else "+story"

        // A story-level animation takes precedence. Otherwise the body is scanned for an Animation
        // item, again only after its string form mentions "animation".
        if (pStory.animation != null) {
            trackingLabel += "+htmlvideo"
        } else if (pStory.body.toString().contains("animation")) {
            val body = pStory.body
            if (body != null) {
                var htmlFound = false
                for (content in body) {
                    if (content is Animation) {
                        htmlFound = true
                        break
                    }
                }
                if (htmlFound) {
                    trackingLabel += "+htmlvideo"
                }
            }
        }

        return trackingLabel
    }

    /**
     * Casts story to ImageGallery, so it must run only after a gallery fetch has stored one; any
     * other value throws ClassCastException. The fragment goes on the back stack, so back pops it
     * before the activity closes.
     */
    private fun showGalleryFragment() {
        val galleryFragment = GalleryFragment.newInstance(story as ImageGallery,
                BaseApplication.isTablet(),
                getString(R.string.analytics_brand_name),
                getString(R.string.analytics_site_name))


        supportFragmentManager.beginTransaction().setCustomAnimations(transitionAnim, 0, 0, R.anim.to_right_exit).add(R.id.deep_linked_activity_fragment_container, galleryFragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * The roadblock is added on top of the container and onto the back stack; showMainContent pops
     * it later when the user subscribes or logs in. A null story gives a null title.
     */
    private fun showRoadblockFragment(story: NewsStory?) {
        val roadblockFragment = RoadblockFragment.newInstance(
                story?.title,
                AppUtils.getStorySubtitle(story))

        supportFragmentManager.beginTransaction().setCustomAnimations(transitionAnim, 0, 0, R.anim.to_right_exit)
                .add(R.id.deep_linked_activity_fragment_container, roadblockFragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Acts only on RESULT_OK. The video is rebuilt from the fields openVideoList cached, so that
     * method must have run first with non-null values; a null among the !! fields throws. The
     * comments metadata comes from the current story, with missing flags set to false and the
     * count to 0.
     */
    private fun onGiftActivityResult(activity: DeepLinkedArticleActivity, result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val videoListItems = ArrayList<VideoModel>()
            val currentStory = activity.story
            val commentsMetaData = CommentsMetaData(
                    currentStory?.byline,
                    currentStory?.dateLive ?: "",
                    currentStory?.id,
                    currentStory?.paidStatus?.name,
                    currentStory?.standFirst,
                    currentStory?.originalSource,
                    currentStory?.routeTitle,
                    currentStory?.contentType?.name,
                    currentStory?.isCommentsAllowed ?: false,
                    currentStory?.isCommentsShown ?: false,
                    currentStory?.canonicalUrl,
                    currentStory?.commentsCount ?: 0)
            videoListItems.add(VerticalVideo(activity.articleIdForVideo!!, activity.videoLongTitle!!,
                    activity.videoOriginalSource ?: "", activity.videoByline!!, activity.videoDate!!,
                    activity.videoCategory!!, activity.videoLink!!, activity.videoSubtitle!!,
                    activity.videoFooter!!, activity.videoKeywords!!, commentsMetaData = commentsMetaData))

            // The argument list is serialized to JSON with the shared Gson and URI-encoded before
            // going into the extras under videoListMetadata.
            val videoArguments = VideoArguments(0, videoListItems, true)
            val metaData = Uri.encode(GsonProvider.getGson().toJson(videoArguments))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", metaData)
            val intent = Intent(activity, VideosListActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * Caches its arguments for onGiftActivityResult, then branches on the user's access. With
     * access, it opens the video list and finishes this activity. Without access, it launches
     * RoadblockActivity for a result through giftResultLauncher, passing the title as both action
     * bar title and heading, plus the video image link. On the access path, every argument except
     * originId must be non-null, since each is read with !!.
     */
    fun openVideoList(s: String?, s1: String?, a0: String?, b0: String?, c0: String?,
                      d0: String?, e01: String?, f0: String?, g0: String?, mImage: Image,
                      commentsMetaData: CommentsMetaData,
                      originId: String?) {
        articleIdForVideo = s
        videoLongTitle = s1
        videoByline = a0
        videoDate = b0
        videoCategory = c0
        videoLink = d0
        videoSubtitle = e01
        videoKeywords = g0
        videoFooter = f0
        videoOriginalSource = originId

        if (UserAccessChecks.canWatchVideos(UserStateRepository.getUserState().value)) {
            val videoListItems = ArrayList<VideoModel>()
            videoListItems.add(VerticalVideo(s!!, s1!!, videoOriginalSource ?: "",
                    a0!!, b0!!, c0!!, d0!!, e01!!,
                    f0!!, g0!!, commentsMetaData = commentsMetaData))

            val videoArguments = VideoArguments(0, videoListItems, true)
            val metaData = Uri.encode(GsonProvider.getGson().toJson(videoArguments))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", metaData)
            val intent = Intent(this, VideosListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        } else {
            // The roadblock result comes back to onGiftActivityResult, which replays this video
            // only on RESULT_OK.
            val roadBlockIntent = Intent(this, RoadblockActivity::class.java)
            roadBlockIntent.putExtra("extra_roadblock_type", 7)
            roadBlockIntent.putExtra("extra_actionbar_title", s1)
            roadBlockIntent.putExtra("extra_title", s1)
            roadBlockIntent.putExtra("extra_image_url", mImage.link)
            giftResultLauncher.launch(roadBlockIntent)
        }
    }

    /**
     * Valid only after onCreate has found persistent_bottom_bar. Earlier, or if the layout lacks
     * the view, the !! throws.
     */
    override fun getBottomBarView(): View {
        return persistentBottomBar!!
    }

    /**
     * Pops the top back stack entry, normally the roadblock, then shows the gallery or article
     * again and reveals the bottom bar. It does nothing once state is saved, since popping the
     * back stack after onSaveInstanceState throws IllegalStateException.
     */
    private fun showMainContent() {

        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStack()
            if (isGallery) {
                showGalleryFragment()
            } else {
                showContent(true, story)
            }
            if (persistentBottomBar != null) {
                persistentBottomBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Attaches at most one ReadArticleHandler per activity, and only with a non-empty slug;
     * articleId must then be non-null. Both onStoryLoaded and loadArticle call this method, and
     * the null check makes the second call a no-op.
     */
    private fun setupReadTracking() {
        if (slugForReadArticles != null && !slugForReadArticles!!.isEmpty() && readArticleHandler == null) {
            readArticleHandler = ReadArticleHandler(slugForReadArticles!!, articleId!!)
            lifecycle.addObserver(readArticleHandler as ReadArticleHandler)
        }
    }

    private var readArticleHandler: LifecycleObserver? = null

    private fun resolveArticleId(pIntent: Intent, pFirstLaunch: Boolean): String? {
        if (TextUtils.isEmpty(pIntent.getStringExtra("capi_article_id"))) {
            linkSource = LinkSource.ARTICLE_LINK
            val articleLink = pIntent.data.toString()
            val regexString = "([a-z0-9-]*):\\/\\/[a-z]*\\/"
            val id = regexString.toRegex().replace(articleLink, "")
            return id
        } else {
            if (pFirstLaunch) {
                fromFirstLaunch = true
            }
            linkSource = LinkSource.NOTIFICATION
            val id = pIntent.getStringExtra("capi_article_id")
            return id
        }
    }

    /**
     * Fragments switch the comments bar through here.
     */
    override fun setCommentsEnabled(z1: Boolean) {
        setCommentsVisible(z1)
    }

    /**
     * Checks whether the intent is a view intent for this app's link host.
     * @return true if the intent contains an app link
     */
    private fun handleAppLink(intent: Intent): Boolean {
        val action = intent.action
        val uri = intent.data
        if (Intent.ACTION_VIEW == action && uri != null && uri.host != null && uri.host!!.contains(getString(R.string.app_link_host).replace("www.", ""))) {
            articleId = uri.lastPathSegment
            linkSource = LinkSource.APP_LINKS
            // Try to extract gift id if present
            handleGiftLink(uri)
            return true
        }
        return false
    }

    private fun handleGiftLink(uri: Uri) {
        val giftId = uri.getQueryParameter("giftid")
        if (giftId != null) {
            SessionInfo.setAppVersion(AppUtils.getAppVersion(this@DeepLinkedArticleActivity))

            val platformPref = uri.path.toString()
            val platform = platformPref.substring(platformPref.lastIndexOf('/') + 1)
            val dateUrl = uri.toString()
            val data = dateUrl.split("\\?".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            // URL-encode the link without its query
            val encodedUrl: String = try {
                URLEncoder.encode(data[0], "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }

            val partnerId = DevicePreferences(this).getDeviceId()
            val appVersion = AppUtils.getAppVersion(this)
            // appVersion is read with !!, so a null version throws here.
            giftingViewModel.unlockArticle(encodedUrl, platform, giftId, partnerId, appVersion!!)
            giftingViewModel.getGiftState()
                    .observe(this) { state -> this.handleGiftState(state) }

            hasGiftLink = true
        }
    }

    /**
     * Loading states are ignored. On unlock, loadArticle starts first and isGiftingActive is set
     * after it; the Retrofit callback runs on the main thread after this method returns, so it
     * already sees the gift as active. A locked result hides the bottom bar and adds the
     * roadblock, whose story may still be null when onCreate skipped the load.
     */
    private fun handleGiftState(state: GiftState) {
        if (!state.isLoading()) {
            if (state.isUnlocked()) {
                loadArticle()
                isGiftingActive = true
                bottomView?.visibility = View.VISIBLE
                showRoadblock = true
            } else {
                isGiftingActive = false
                bottomView?.visibility = View.GONE
                showRoadblockFragment(story)
            }
        }
    }

    /**
     * True only when appConfig holds a tvCarouselHomeConfig that is enabled; a missing config
     * gives false.
     */
    private fun isTvCarouselEnabled(): Boolean {
        val item = appConfig?.tvCarouselHomeConfig
        var enabled = false
        if (item != null) {
            val tvCarouselHomeConfig = appConfig?.tvCarouselHomeConfig
            if (tvCarouselHomeConfig != null && tvCarouselHomeConfig.isEnabled) {
                enabled = true
            }
        }
        return enabled
    }

    /**
     * On reconnect, the snackbar is dismissed and dropped, and the comments views return only if
     * showContent found comments allowed. On loss, one snackbar is created and reused, shown only
     * if not already shown or queued, and the comments views are hidden. Either way paused is
     * cleared, so later changes animate until the next onPause.
     */
    override fun onConnectionChanged(connected: Boolean) {
        if (connected) {
            if (snackbar != null) {
                snackbar!!.setAnimated(!paused).dismiss()
                snackbar = null
            }

            if (commentsButton != null && commentsAllowed) {
                setCommentsVisible(true)
            }
        } else {
            if (snackbar == null) {
                snackbar = ConnectionSnackbar.make(findViewById<View>(R.id.main_article_content),
                        R.string.dialog_msg_no_connection,
                        -1L).setAction(R.string.dialog_button_close) { view ->
                    this@DeepLinkedArticleActivity.onSnackbarDismiss(this, view)
                }
            }

            if (!snackbar!!.isShown() && !snackbar!!.isQueued()) {
                snackbar!!.setAnimated(!paused).show()
            }

            if (commentsButton != null) {
                setCommentsVisible(false)
            }
        }

        paused = false
    }

    /**
     * Close-button handler of the connectivity snackbar. The snackbar field stays set, so a later
     * reconnect still dismisses and clears it.
     */
    private fun onSnackbarDismiss(activity: DeepLinkedArticleActivity, view: View) {
        activity.snackbar!!.close()
    }

    /**
     * Opens the link with another app, disabling this activity while the view intent is started.
     *
     * @param intent Intent containing link to data.
     */
    private fun launchExternalView(intent: Intent) {
        // Disabling this component first keeps it out of intent resolution for the view intent, so
        // the link goes to another app instead of back here. It is enabled again right after
        // startActivity, and DONT_KILL_APP keeps the running process alive across both changes.
        val cn = ComponentName(this, DeepLinkedArticleActivity::class.java)
        packageManager.setComponentEnabledSetting(
                cn,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP)
        val viewIntent = Intent(Intent.ACTION_VIEW, intent.data)
        startActivity(viewIntent)
        packageManager.setComponentEnabledSetting(
                cn,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
    }

    /**
     * The override extra is read by onBackPressed when this intent reaches a
     * DeepLinkedArticleActivity. Back then follows the back stack instead of opening HomeActivity.
     */
    override fun openExternalLink(articleLink: String) {
        val uri = Uri.parse(articleLink)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.putExtra("KEY_OVERRIDE_HOME_NAVIGATION", true)
        startActivity(intent)
    }

    override fun openSubscribe() {
        startActivity(Intent(this, MESubscribeActivity::class.java).putExtra("section_key", "shopfront"))
    }

    /**
     * Sign-up and login use request codes 6 and 1, but onActivityResult checks only RESULT_OK, so
     * both lead to the same refresh.
     */
    override fun onSignUpClick(str: String) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("key_auth_mode_sign_up", true)
        startActivityForResult(intent, 6)
    }

    override fun onLoginRequested(str: String) {
        startActivityForResult(Intent(this, LoginActivity::class.java), 1)
    }

    override fun onLoginClick() {
        startActivityForResult(Intent(this, LoginActivity::class.java), 1)
    }

    /**
     * Started with FLAG_ACTIVITY_NEW_TASK and not for a result, so returning from this login does
     * not pass through onActivityResult.
     */
    private fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Acts only while the count text is empty and the user is not authenticated. A subscriber gets
     * a toast asking them to connect the account in settings; anyone else goes to login.
     */
    fun requestComments(articleId: String) {
        if (TextUtils.isEmpty(commentsCount!!.text.toString())) {
            if (!authenticationApiHelper.getAuthManager().isAuthenticated) {
                if (SubscriptionUtils.isSubscriber(applicationContext)) {
                    if (!authenticationApiHelper.getAuthManager().isAuthenticated) {
                        Toast.makeText(applicationContext,
                                "Sorry, in order to comment, you'll need to connect your account via settings.",
                                Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                startLoginActivity()
            }
        }
    }

    /**
     * Any RESULT_OK triggers a refresh. A subscriber gets the article back through
     * showMainContent; otherwise the current roadblock rebinds or the article fragment refreshes
     * its rows, and other fragments are left as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (SubscriptionUtils.isSubscriber(applicationContext)) {
                showMainContent()
            } else {
                val fragment = supportFragmentManager.findFragmentById(R.id.deep_linked_activity_fragment_container)
                if (fragment != null && fragment is RoadblockFragment) {
                    fragment.refreshBinding()
                } else if (fragment != null && fragment is ArticleFragment) {
                    fragment.refreshRows()
                }
            }
        }
    }

    /**
     * On the first-launched instance, back opens HomeActivity unless the intent asked to keep
     * normal navigation. super then runs afterwards, unless normal navigation popped a fragment.
     */
    override fun onBackPressed() {
        val overrideHome = intent.getBooleanExtra("KEY_OVERRIDE_HOME_NAVIGATION", false)
        if (showRoadblock && !overrideHome) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        } else {
            // Marking the back navigation lets onBackStackChanged restore the comments bar for the
            // fragment this pop reveals.
            returningFromBack = true
            // Read before popBackStack, which is asynchronous, so the count here tells whether
            // there was an entry to remove. In that case the activity stays open.
            val popped = supportFragmentManager.backStackEntryCount > 0
            supportFragmentManager.popBackStack()
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
            if (popped) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Opens the video list with the story's primary video. A 9:16 video becomes a VerticalVideo
     * with empty keywords. Any other case, including a null story, becomes a NormalVideo carrying
     * the story's keywords and empty strings for missing fields. Both add videoSource "article",
     * and this activity stays open.
     */
    fun openVideoStory(story: NewsStory?) {

        if (story != null && story.primaryVideo?.aspectRatio == "9:16") {
            val videoListItems = ArrayList<VideoModel>()
            videoListItems.add(VerticalVideo(canonicalId = story.primaryVideo.originId,
                    videoTitle = story.primaryVideo.videoTitle.orEmpty(),
                    capiId = story.primaryVideo.capiId.orEmpty(),
                    description = story.primaryVideo.videoDescription.orEmpty(),
                    link = story.primaryVideo.shareLink.orEmpty(),
                    originalSource = story.primaryVideo.originalSource.orEmpty(),
                    credited_source = story.primaryVideo.creditedSource.orEmpty(),
                    content_type = story.primaryVideo.contentType.toString(),
                    video_types = story.primaryVideo.videoTypes.orEmpty(),
                    keywords = "",
                    cta_related_link_txt = story.primaryVideo.ctaRelatedLinkTxt.orEmpty(),
                    cta_related_link_URL = story.primaryVideo.ctaRelatedLinkURL.orEmpty(),
                    duration = story.primaryVideo.duration.toString(),
                    access_type = story.primaryVideo.videoAccessType.orEmpty(),
                    route_title = story.routeTitle.orEmpty(),
                    aspect_ratio = story.primaryVideo.aspectRatio.orEmpty()))

            val videoArguments = VideoArguments(0, videoListItems, true)
            val metaData = Uri.encode(GsonProvider.getGson().toJson(videoArguments))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", metaData)
            bundle.putString("videoSource", "article")
            val intent = Intent(this, VideosListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val videoListItems = listOf<VideoModel>(NormalVideo(story?.primaryVideo?.originId ?: "",
                    story?.primaryVideo?.videoTitle ?: "",
                    story?.primaryVideo?.capiId ?: "",
                    story?.primaryVideo?.videoDescription ?: "",
                    story?.primaryVideo?.shareLink ?: "",
                    story?.primaryVideo?.originalSource ?: "",
                    story?.primaryVideo?.creditedSource ?: "",
                    story?.primaryVideo?.contentType.toString(),
                    story?.primaryVideo?.videoTypes ?: "",
                    story?.keywords ?: "",
                    "",
                    story?.primaryVideo?.ctaRelatedLinkTxt,
                    story?.primaryVideo?.ctaRelatedLinkURL,
                    story?.primaryVideo?.duration.toString(),
                    story?.primaryVideo?.duration?.toLong(),
                    story?.primaryVideo?.videoAccessType,
                    story?.routeTitle,
                    story?.primaryVideo?.aspectRatio))


            val videoArguments = VideoArguments(0, videoListItems, true)
            val metaData = Uri.encode(GsonProvider.getGson().toJson(videoArguments))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", metaData)
            bundle.putString("videoSource", "article")
            val intent = Intent(this, VideosListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }



    /**
     * Toolbar navigation behaves exactly like pressing back.
     */
    fun onNavigationClick(activity: DeepLinkedArticleActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Runs for every back stack change but acts only once per onBackPressed. The fragment at index
     * count − 1 of the fragment list is taken as the one now shown; with two entries left, that is
     * fragments[1]. Only an ArticleFragment restores its visibility, its cached count when above
     * zero, and its cached button listener. Other fragments and an empty stack leave the bar as it
     * was.
     */
    fun onBackStackChanged(activity: DeepLinkedArticleActivity) {

        // Only react when returning via back navigation
        if (!activity.returningFromBack) {
            return
        }

        activity.returningFromBack = false

        var backStackEntryCount = activity.supportFragmentManager.backStackEntryCount
        val fragments = activity.supportFragmentManager.fragments
        if (backStackEntryCount > 0) {
            // Restore the comments bar for the fragment now on top
            backStackEntryCount--
            val fragment = fragments[backStackEntryCount]
            if (fragment !is ArticleFragment) {
                return
            }

            val commentCount = if (activity.commentCountsByArticle[fragment.articleId] != null) {
                activity.commentCountsByArticle[fragment.articleId]!!
            } else {
                0
            }

            activity.setCommentsVisible(fragment.commentsVisible)

            if (commentCount > 0) {
                activity.commentsCount!!.text = commentCount.toString() + " " + activity.getString(R.string.text_comments)
            }

            if (activity.commentClickListeners[fragment.articleId] != null) {
                activity.commentsButton?.setOnClickListener(activity.commentClickListeners[fragment.articleId])
            }
        }
    }

    /**
     * Clearing after super drops everything super wrote, including the fragment manager's state. A
     * recreated activity therefore gets an empty bundle and rebuilds its content through
     * onCreate's load instead of restoring fragments.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Handles a new link delivered to this running instance. An app link with the matching rsf
     * marker is sent to another app, and in this case the activity stays open. Otherwise the id is
     * resolved, later loads slide in with to_left_enter, and the article is loaded on top. Without
     * both an id and URI data, the activity finishes and relaunches itself with the intent; a
     * notification intent carrying only the extra takes this path.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val isAppLink = handleAppLink(intent)

        if (isAppLink) {
            if (isNcaLink(intent)) {
                // open link outside the app
                launchExternalView(intent)
                return
            }
        } else {
            articleId = resolveArticleId(intent, false)
        }
        transitionAnim = R.anim.to_left_enter
        val uri = intent.data
        if (articleId != null && uri != null) {
            checkGalleryUri(uri)
            loadArticle()
        } else {
            finish()
            startActivity(intent)
        }
    }

    /**
     * Shows the progress bar, points ApiDomain at the base domain and sets source from linkSource.
     * It then fetches articleId, or "" when that is null, in gallery mode when isGallery is set.
     * Each callback hides the progress bar first, then ignores the result once the activity is
     * finishing or destroyed.
     */
    private fun loadArticle() {
        progressBar!!.visibility = View.VISIBLE
        val baseDomain = AppUtils.getBaseDomain(this.applicationContext)
        ApiDomain.setBaseDomain(baseDomain)



        when (linkSource) {
            DeepLinkedArticleActivity.LinkSource.NOTIFICATION -> source = "push_notification"
            DeepLinkedArticleActivity.LinkSource.ARTICLE_LINK -> source = "in_article_link"
            DeepLinkedArticleActivity.LinkSource.APP_LINKS -> source = "deep_linked"
            else -> source = "unknown_deep_link"
        }



        ContentRequests.fetchContent(applicationContext, articleId ?: "", isGallery, callback = object : Callback<Content> {
            // A network failure still goes through showContent with a null story, so the article
            // fragment is built from articleId alone.
            override fun onFailure(call: Call<Content>, t: Throwable) {
                progressBar?.visibility = View.GONE
                if (!isFinishing && !isDestroyed) {
                    showContent(false, null)
                }
            }

            override fun onResponse(call: Call<Content>, response: Response<Content>) {
                progressBar?.visibility = View.GONE
                if (!isFinishing && !isDestroyed) {
                    if (response.isSuccessful) {
                        val body: Content? = response.body()

                        // An Empty body is shown the same way as a failure.
                        if (body is Empty) {
                            showContent(false, null)
                            return
                        }

                        val isNewsStory = body is NewsStory
                        // A story counts as premium only if the body is a NewsStory with PREMIUM
                        // status. A set matchArticle exempts the story from the roadblock below.
                        val articleIsPremium = isNewsStory && (body as NewsStory).paidStatus == PaidStatus.PREMIUM
                        val newsStory = body as NewsStory
                        val shouldShowMatchArticle = newsStory.matchArticle != null

                        // Video stories never stay in this activity. The story is stored, the
                        // video list opens only for a VIDEO story with a primary video whose
                        // aspect ratio is set, and the activity finishes either way.
                        if (body is VideoStory) {
                            this@DeepLinkedArticleActivity.story = newsStory

                            if (this@DeepLinkedArticleActivity.story?.contentType.toString() == "VIDEO" && this@DeepLinkedArticleActivity.story?.primaryVideo != null && this@DeepLinkedArticleActivity.story?.primaryVideo?.aspectRatio != null) {
                                openVideoStory(this@DeepLinkedArticleActivity.story)
                            }

                            finish()
                            return
                        }

                        if (isNewsStory) {
                            story = newsStory
                        }

                        // The TV hub path needs a non-empty tvHubConfig and a VIDEO story whose
                        // primary video is 9:16. The primary video's image is read with !!, so it
                        // must be present on that path.
                        val tvHubEnabledForArticle: Boolean = appConfig?.tvHubConfig != null && appConfig?.tvHubConfig!!.isNotEmpty() && story?.contentType.toString() == "VIDEO" && story?.primaryVideo != null && story?.primaryVideo?.aspectRatio != null && story?.primaryVideo?.aspectRatio == "9:16"

                        if (tvHubEnabledForArticle) {
                            // openVideoList either opens the list and finishes or shows the
                            // roadblock, and this method stops either way.
                            openVideoList(
                                s = story?.primaryVideo?.originId,
                                s1 = story?.title,
                                a0 = story?.description,
                                b0 = story?.link,
                                c0 = story?.primaryVideo?.originalSource,
                                d0 = story?.credited_source,
                                e01 = story?.contentType.toString(),
                                f0 = story?.primaryVideo?.videoTypes,
                                g0 = story?.keywords,
                                mImage = story?.primaryVideo?.image!!,
                                commentsMetaData = CommentsMetaData(
                                        story?.byline,
                                        story?.dateLive ?: "",
                                        story?.id,
                                        story?.paidStatus?.name,
                                        story?.headline,
                                        story?.originalSource,
                                        story?.primarySection?.route,
                                        story?.contentType?.name,
                                        story?.isCommentsAllowed ?: false,
                                        story?.isCommentsShown ?: false,
                                        story?.canonicalUrl,
                                        story?.commentsCount ?: 0
                                ),
                                originId = story?.id)
                            return
                        }

                        // The roadblock appears only when no gift is active, the story is not a
                        // match article, it is PREMIUM and the user is not a subscriber. A premium
                        // story opened through an unlocked gift link, for example, skips it.
                        if (!isGiftingActive && !shouldShowMatchArticle && articleIsPremium && !isSubscriber()) {
                            showRoadblockFragment(newsStory)
                        } else {
                            // Content path: tracks the page view, shows the gallery or article,
                            // and binds save, share and gift to this response's story, replacing
                            // any earlier bindings.
                            story?.let { trackArticleView(it) }
                            if (isGallery) {
                                showGalleryFragment()
                            } else {
                                showContent(false, newsStory)
                            }

                            SaveArticleHelper.bindSaveButton(trackingContextV2, newsStory, saveButton, source)

                            shareButton?.setOnClickListener { view -> onShareClick(this@DeepLinkedArticleActivity, (body as NewsStory), view) }
                            giftButton?.setOnClickListener { view -> onGiftClick(this@DeepLinkedArticleActivity, view) }

                            setupReadTracking()
                        }
                    } else {
                        // Unsuccessful HTTP response: a non-empty canonical_link extra opens the
                        // article in another app and closes this activity. Without that link, the
                        // article screen is built with no story.
                        if (canonicalLink != null) {
                            val link: CharSequence = canonicalLink!!
                            if (link.length != 0) {
                                // open link outside the app
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(canonicalLink)))
                                finish()
                                return
                            }
                        }

                        showContent(false, null)
                    }
                }
            }
        })
    }

    /**
     *
     * @param capiId the ID of the article to be shown.
     * @param url the canonical URL of the article to be shown.
     */
    override fun onHyperlinkArticleClickListener(capiId: String, url: String) {
        openArticleLink(capiId, url)
    }


    private fun openArticleLink(capiId: String, url: String) {
        val intent = Intent(this, DeepLinkedArticleActivity::class.java)
        if (url.contains("image-gallery")) {
            val linkString = String.format("%s://gallery/%s",
                    getString(R.string.app_scheme), capiId)
            intent.data = Uri.parse(linkString)
        } else {
            val linkString = String.format("%s://article/%s",
                    getString(R.string.app_scheme), capiId)
            intent.data = Uri.parse(linkString)
        }
        intent.putExtra("canonical_link", url)
        startActivity(intent)
    }

    /**
     * Opens GalleryActivity on a one-image list built from the tapped URL and caption, starting at
     * index 0.
     */
    override fun onSelriTiaImageClickListener(imageUrl: String, caption: String) {
        val images = ArrayList<Image>()
        val imageItem = Image()
        imageItem.link = imageUrl
        imageItem.description = caption
        images.add(imageItem)
        startActivity(GalleryActivity.createIntent(this, images, 0))
    }

    /**
     * Subscriber status is fetched from SubscriptionUtils on each call; nothing is cached here.
     */
    override fun isSubscriber(): Boolean {
        return SubscriptionUtils.isSubscriber(applicationContext)
    }

    /**
     * Every index yields an item for the current story, with a freshly created component set and
     * the signed-in user id.
     */
    override fun getArticleItem(index: Int): ArticleData {
        val componentFactory = ArticleShareHelper.createComponentSet(applicationContext, null)
        val userId = authenticationApiHelper.getAuthManager().userId
        return ArticleData(story, componentFactory, userId)
    }

    /**
     * Reports a video page view with page type MOBILE_PAGE_VIEW and "index"; the slug, title, id
     * and source are passed through unchanged.
     */
    override fun onVideoPlayed(pSlug: String?, pTitle: String?, pOoyalaId: String?, pSource: String?) {
        TrackingUtils.trackVideoPageView(trackingContextV2, getString(R.string.analytics_page_name_prefix),
                EventName.MOBILE_PAGE_VIEW.value, "index", pTitle, pSource, pOoyalaId, pSlug)
    }

    override fun onCommentCountForCapi(pCapiId: String, pContentType: String) {
        AnalyticsManager.getInstance().trackContentView(applicationContext,
                applicationContext.getString(R.string.analytics_brand_name),
                applicationContext.getString(R.string.analytics_site_name), pCapiId,
                pContentType, HashMap())
    }

    /**
     * The open flag comes from the CommentsState cached by onCommentsOpened for the current
     * article, and is false when none is cached. A null articleId is sent as "".
     */
    override fun onSelriTiaJoinConversationClicked() {
        val article = commentCountsByArticleId[articleId]
        val isCommentsOpen = article != null && article.isOpen()

        val articleId = this.articleId ?: ""

        val commentTrackingJson = buildCommentTrackingJson()

        val coralUpgradeData = appConfig?.coralUpgradeConfig?.let {
            CoralUpgradeData(it.isCoralV9Enabled, it.isCoralMaintenanceEnabled, it.isUpdateWindowEnabled, it.maintenanceMessage,
                    it.updateAppMessage, it.linkTextWord)
        }

        startActivity(CommentsActivity.createIntent(this, articleId, isCommentsOpen, commentTrackingJson, true, coralUpgradeData))
    }

    /**
     * The parameters map by position: s is the title, s1 the description, s2 the link, s3 the
     * original source, s4 the credited source, s5 the content type, s6 the video types, s7 the
     * keywords, s9 and s10 the related-link text and URL, and s11 the aspect ratio. Only "9:16"
     * gives a VerticalVideo; anything else, null included, gives a NormalVideo.
     */
    override fun onSelriTiaVideoClicked(
        videoId: String,
        s: String?,
        s1: String?,
        s2: String?,
        s3: String?,
        s4: String?,
        s5: String?,
        s6: String?,
        s7: String?,
        s8: String?,
        s9: String?,
        s10: String?,
        s11: String?
    ) {
        if (s11 == "9:16") {
            val videoListItems = ArrayList<VideoModel>()
            videoListItems.add(VerticalVideo(canonicalId = videoId,
                    videoTitle = s.orEmpty(),
                    description = s1.orEmpty(),
                    link = s2.orEmpty(),
                    originalSource = s3.orEmpty(),
                    credited_source = s4.orEmpty(),
                    content_type = s5.orEmpty(),
                    video_types = s6.orEmpty(),
                    keywords = s7.orEmpty(),
                    cta_related_link_txt = s9.orEmpty(),
                    cta_related_link_URL = s10.orEmpty()
            ))

            val videoArguments = VideoArguments(0, videoListItems, true)
            val metaData = Uri.encode(GsonProvider.getGson().toJson(videoArguments))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", metaData)
            bundle.putString("videoSource", "article")
            val intent = Intent(this, VideosListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            val videoListItems = ArrayList<VideoModel>()

            videoListItems.add(NormalVideo(canonicalId = videoId,
                    videoTitle = s.orEmpty(),
                    description = s1.orEmpty(),
                    link = s2.orEmpty(),
                    originalSource = s3.orEmpty(),
                    credited_source = s4.orEmpty(),
                    content_type = s5.orEmpty(),
                    video_types = s6.orEmpty(),
                    keywords = s7.orEmpty(),
                    cta_related_link_txt = s9.orEmpty(),
                    cta_related_link_URL = s10.orEmpty()
            ))

            val videoArguments = VideoArguments(0, videoListItems, true)
            val metaData = Uri.encode(GsonProvider.getGson().toJson(videoArguments))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", metaData)
            bundle.putString("videoSource", "article")
            val intent = Intent(this, VideosListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Check if the Uri is the gallery url
     * or if it contains '/image-gallery/'
     *
     * @param uri the link to check
     */
    private fun checkGalleryUri(uri: Uri) {
        isGallery = uri.toString().contains(applicationContext.getString(R.string.app_scheme) + "://gallery/") || uri.toString().contains("/image-gallery/")
    }

    /**
     * Serializes comment tracking metadata for the current story with Gson. The story's section
     * route is the tracking route, gifting is off and the count is fixed at "0"; the terms and
     * guidelines come from appConfig and become "" when absent.
     */
    private fun buildCommentTrackingJson(): String {
        val pStory = story
        val route = pStory?.primarySection?.route ?: ""
        val termsConditions = appConfig?.termsConditions
        val commentGuidelines = appConfig?.commentGuidelines
        val commentTrackingMetaData = CommentTrackingMapper.toCommentTrackingMetaData(
                buildArticleTrackingMetaData(pStory, false, false, route, "0", termsConditions, commentGuidelines))
        return Gson().toJson(commentTrackingMetaData)
    }

    fun buildArticleTrackingMetaData(story: NewsStory?, isGiftingEnabled: Boolean, isGiftingConsumed: Boolean,
                                     route: String, commentCount: String?, termsCondition: String?,
                                     commentGuidelines: String?): ArticleTrackingMetaData {
        // Removes "app-route/" and lowercases with the default locale, so "app-route/News/QLD"
        // becomes "news/qld".
        val sectionRoute = route.replace("app-route/", "").lowercase(Locale.getDefault())
        // With a null story, the story fields come out null or empty and comments count as not
        // allowed. A null commentCount becomes "0", and missing terms or guidelines become "".
        return ArticleTrackingMetaData(
                story?.byline,
                story?.dateLive ?: "",
                story?.id,
                story?.paidStatus?.name,
                "",
                story?.originalSource,
                sectionRoute,
                story?.contentType?.name,
                false,
                false,
                story != null && story.isCommentsAllowed,
                story?.link,
                null,
                story?.canonicalUrl,
                "",
                isGiftingEnabled,
                isGiftingConsumed,
                commentCount ?: "0",
                false,
                termsCondition ?: "",
                commentGuidelines ?: "")
    }

}
