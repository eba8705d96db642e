/*
 * Shows a section's articles in a swipeable ViewPager2 and keeps the toolbar, bottom bar, comments
 * count, and share, save and gift buttons in step with the page on screen. onCreate runs a fixed
 * order: it binds views, restores state from the intent or the view model, wires listeners, starts
 * the flow collectors and then calls fetchArticles. Loaded stories reach the pager only through
 * ArticlePagerViewModel.contentsFlow, whose collector rebuilds the adapter and binds the selected
 * story. Page callbacks, comment callbacks and EventBus events share selectedIndex, the
 * per-article commentCounts map and the read-article list, which onPause writes to AppPreferences.
 * A touch listener handed to the pages turns off pager swiping while a fling is mostly vertical.
 */
package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.android_analytics.ArticleAnalytics
import com.sylavel.android_analytics.VidoraAnalytics
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.api.article.GalleryActivity
import com.sylavel.api.article.component.ArticleComponentSet
import com.sylavel.api.article.component.CommentsButtonRow.CommentsRowListener
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.AbstractContent
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.comments.models.CoralUpgradeData
import com.sylavel.comments.ui.CommentsActivity
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.ArticleShareHelper
import com.sylavel.handset.utils.ContentApiConfig
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.utils.ReadStatusStore
import com.sylavel.handset.utils.UserSessionManager
import com.sylavel.handset.viewmodel.ArticlePagerViewModel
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
import com.sylavel.videos.util.JsonConverter
import com.sylavel.couriermail.R
import analytics.AnalyticsMapper
import analyticsmapping.TrackingEventMapper
import articlecomments.ArticleSubscriptionCallbacks
import articlecomments.CommentCountState
import news.article.NavigationHost
import news.article.ArticleActionListener2
import news.article.ArticleHost
import news.article.PageListener
import articlepager.ArticleItemState
import articlepager.ArticlePagerHost
import auth.ProfileHelper as AuthApiHelper
import contentapi.ContentFetcher
import dagger.hilt.android.AndroidEntryPoint
import events.CommentsUserState
import app.events.AnalyticsEvent as GiftEvent
import app.viewmodel.FixtureDetailViewModel
import app.viewmodel.FixtureViewModelFactory
import app.fonts.FontLoader
import app.gifting.GiftingBottomSheetFragment
import logging.DebugLog
import app.adapters.ArticlePagerSectionAdapter
import snackbar.NoConnectionSnackbar
import app.resources.AnalyticsTracker
import tracking.TrackingContextV2
import trackingevents.GiftingEvent
import tracking.PageViewType
import trackingpayload.TrackingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ArticleMainActivity : ArticleMainActivityBase(),
    ArticleHost,
    CommentsRowListener,
    NavigationHost,
    SubscriptionStatusListener,
    ArticleSubscriptionCallbacks,
    ArticlePagerHost,
    ArticleActionListener2,
    OnSelriTiaVideoClickListener,
    OnSelriTiaJoinConversationClickListener,
    OnSelriTiaImageClickListener,
    OnSelriTiaHyperlinkClickListener,
    PageListener {

    @Inject
    lateinit var firebaseCustomLogger: FirebaseCustomLogger
    @Inject
    lateinit var authApiHelper: AuthApiHelper
    /**
     * Used only to send the gifting link and gifting limit events.
     */
    @Inject
    lateinit var trackingContext: TrackingContextV2
    /**
     * Used for the save button binding, sharing and video page views, while gifting events go
     * through trackingContext.
     */
    @Inject
    lateinit var trackingContextV2: TrackingContextV2

    /**
     * This view and the other lateinit views below are assigned in bindViews, which onCreate calls
     * first; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var commentsCountView: TextView
    private lateinit var commentsButton: Button
    private lateinit var commentsImage: ImageView
    private lateinit var shareButton: ImageView
    private lateinit var saveButton: ImageView
    private lateinit var giftButton: ImageView
    private lateinit var bottomBar: View
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var progressBar: ProgressBar

    /**
     * Created by onConnectionChanged when the connection drops and set back to null when it
     * returns, so a non-null value means the offline snackbar was made and not yet cleared by
     * reconnecting.
     */
    private var noConnectionSnackbar: NoConnectionSnackbar? = null

    private lateinit var toolbar: Toolbar
    /**
     * Set to true by updateBottomBar for a premium story, and recomputed on each idle scroll for
     * non-subscribers; updateBottomBarTranslation reads it to decide whether to slide the bottom
     * bar off screen.
     */
    private var premiumArticle: Boolean = false
    private var section: Section? = null
    private lateinit var adTracker: AnalyticsTracker
    /**
     * Index of the page treated as current. It starts from the saved or intent selection and is
     * updated in onPageSelected and on scroll-state changes; sharing, gifting, comments tracking
     * and story binding all read it.
     */
    private var selectedIndex: Int = 0
    /**
     * Guards articleViewModel.trackPage so that one position is not tracked twice in a row;
     * onResume resets it to -1, so the page on screen is tracked again after returning.
     */
    private var lastCommentedPosition: Int = -1

    /**
     * Holds the initial selection, not a count of pages; bindStory compares it with selectedIndex
     * to choose an immediate rather than a delayed read mark.
     */
    private var pageCount: Int = 0
    /**
     * Keyed by article id and filled by onCommentsOpened; page selection reads the count for the
     * label, and openComments reads the scroll flag.
     */
    private var commentCounts: HashMap<String, CommentCountState>? = null

    private var commentStates: HashMap<String?, Any?>? = null
    /**
     * True after creation and in onPause, and cleared by onConnectionChanged; while true, the
     * offline snackbar is shown or hidden without animation.
     */
    private var isPausedState = false
    /**
     * Holds the last connected argument passed to onConnectionChanged; onPageSelected passes it
     * straight to updateCommentsVisibility.
     */
    private var noConnection: Boolean = false
    /**
     * Comment permission of the story last selected, combined with connectivity in
     * onConnectionChanged.
     */
    private var commentsAllowed: Boolean = false

    /**
     * Loaded from AppPreferences in initializeState and saved back in onPause. It can hold null,
     * because currentArticleId is nullable.
     */
    private lateinit var readArticleIds: MutableList<String?>

    /**
     * Size of readArticleIds at the last load or save. onPause writes only when the size differs:
     * ten loaded ids plus two new ones give 12, which is not 10, so the list is saved.
     */
    private var readArticleCount = 0
    /**
     * Default wait before a swiped-to article counts as read; initializeState replaces it with the
     * config value when that value is above zero.
     */
    private var readDelayMillis = 2000L

    /**
     * The id that markReadRunnable adds when it fires; each markArticleRead call overwrites it.
     */
    private var currentArticleId: String? = null
    /**
     * A single instance, so that viewPager.removeCallbacks can cancel a pending delayed read mark
     * when the user moves to another page or the activity is destroyed.
     */
    private val markReadRunnable = Runnable { this@ArticleMainActivity.addToReadList() }

    /**
     * Mirrors the boolean last passed to onCommentsOpened.
     */
    private var commentsFlag = false
    private lateinit var appConfig: AppConfig

    /**
     * These fields are read by openVideoListFromResult, which force-unwraps all of them except
     * videoDescription, so each must hold a value before videosLauncher delivers RESULT_OK.
     */
    private var videoId: String? = null
    private var videoDescription: String? = null
    private var videoTitle: String? = null
    private var videoThumbnail: String? = null
    private var videoUrl: String? = null
    private var videoDuration: String? = null
    private var videoCategory: String? = null
    private var videoTags: String? = null
    private var videoCaption: String? = null
    private var videoCredit: String? = null

    /**
     * Copied from the view model in initializeState; isMyNewsSource is passed to every adapter the
     * activity builds.
     */
    private var isMyNewsSource: Boolean = false
    private var isMyLocalSource: Boolean = false

    /**
     * Both view models are scoped to this activity, so they survive configuration changes; the
     * provider runs on first access, which happens only after onCreate has started.
     */
    private val articleViewModelLazy = lazy {
        ViewModelProvider(this)[ArticlePagerViewModel::class.java]
    }
    private val commentsViewModelLazy = lazy {
        ViewModelProvider(this)[CommentsViewModel::class.java]
    }
    private var videoSection: String? = null
    private var videoSource: String? = null

    private val tag = ArticleMainActivity::class.java.getSimpleName()


    /**
     * Created on the first getScoresViewModel call and reused after that.
     */
    private var scoresViewModel: FixtureDetailViewModel? = null


    private var isFirstLaunch = true

    /**
     * Pointer position on ACTION_DOWN, recorded for each new gesture.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Rebuilt on every contents emission and on a logged-in CommentsUserState event; it is null
     * when no section is set.
     */
    private var articlesAdapter: ArticlePagerSectionAdapter? = null
    private lateinit var viewPager: ViewPager2

    // Fling detection constants
    private val velocityUnits = 1000 // For converting to pixels/second
    private val minFlingVelocity = 50  // Minimum velocity in pixels/second
    /**
     * With 70, the vertical test in onArticlePagerTouch accepts any absolute angle from 20 to 160
     * degrees, so only a motion within 20 degrees of horizontal counts as a sideways swipe.
     */
    private val angleThreshold = 70 // Angle in degrees to consider as vertical

    /**
     * One shared listener instance that the pages obtain through getTouchListener.
     */
    private val touchListener = View.OnTouchListener { view, event ->
        return@OnTouchListener onArticlePagerTouch(view, event)
    }
    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * to happen before the activity reaches STARTED; the result is handed to
     * openVideoListFromResult in the companion.
     */
    private val videosLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        openVideoListFromResult(this, result)
    }

    /**
     * Sets up the toolbar.
     */
    private fun setupToolbar() {
        // section must already be set by initializeState, because updateToolbarColor below reads
        // its color.
        setSupportActionBar(toolbar)

        // Shows the up arrow and hides the title text, so the toolbar carries only navigation and
        // the section color.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up arrow goes through onBackPressed, so it gets the same close animation as the
        // system back button.
        toolbar.setNavigationOnClickListener { v: View -> this.onNavigationClick(v) }

        updateToolbarColor(section?.color)


        // Survey parameters are set only for a signed-in user, judged by UserSessionManager having
        // a current user.
        if (isUserLoggedIn) {
            setMedalliaParameters()
        }

        // The spinner stays visible until loadingFlow emits false in startFlowCollectors.
        progressBar.visibility = View.VISIBLE
    }

    private fun onNavigationClick(view: View?) {
        onBackPressed()
    }

    /**
     * Recomputed on each read, so it reflects sign-in or sign-out without caching.
     */
    private val isUserLoggedIn: Boolean
        get() = UserSessionManager.currentUser() != null

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Starts LoginActivity in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * GONE rather than INVISIBLE, so the row collapses and takes no space; all three comment views
     * always change together.
     */
    private fun updateCommentsVisibility(visible: Boolean) {
        commentsButton.setVisibility(if (visible) View.VISIBLE else View.GONE)
        commentsCountView.setVisibility(if (visible) View.VISIBLE else View.GONE)
        commentsImage.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Joins author names with a comma and a space, so profiles named A and B give "A, B".
     * authorsProfiles is force-unwrapped, so a story without that list throws here.
     */
    private fun recordArticleAnalytics(story: NewsStory) {
        val authorProfiles: MutableList<String?> = ArrayList()
        val authors: List<AbstractContent.AuthorProfile> = story.authorsProfiles!!
        for (profile in authors) {
            authorProfiles.add(profile.name)
        }
        ArticleAnalytics.track(
            story.link,
            story.title,
            TextUtils.join(", ", authorProfiles),
            story.primarySection?.caption
        )
    }

    /**
     * Wraps a gifting link event built from the story's page data, the action string and the
     * story's primary section route, then attaches the story and sends it through trackingContext.
     */
    private fun sendGiftingAnalytics(story: NewsStory, articleAction: String?) {
        val sectionPath = story.primarySection?.route
        trackingContext.track(
            TrackingEvent(
                TrackingEventMapper.attachStory(
                    GiftingEvent.giftingLinkEvent(
                        TrackingEventMapper.pageData(story, this),
                        articleAction, sectionPath, TrackingEventMapper.contentData(story)
                    ), story
                )
            )
        )
    }

    /**
     * Like sendGiftingAnalytics, but uses the fixed "articlegiftinglimit" name and the activity's
     * section slug instead of the story's route.
     */
    private fun sendGiftingLimitAnalytics(story: NewsStory) {
        trackingContext.track(
            TrackingEvent(
                TrackingEventMapper.attachStory(
                    GiftingEvent.namedEvent(
                        "articlegiftinglimit",
                        TrackingEventMapper.pageData(story, this),
                        section?.slug,
                        TrackingEventMapper.contentData(story)
                    ), story
                )
            )
        )
    }

    /**
     * Cancels any pending read mark first, so only the latest page can be marked after its delay.
     * A premium story for a non-subscriber and an id already in the list are never scheduled. With
     * delay 0 the id is added at once; otherwise markReadRunnable adds currentArticleId when it
     * fires, for example after 2000 ms if the user stays on the page.
     */
    private fun markArticleRead(nid: String?, feature: Boolean, delay: Long) {
        viewPager.removeCallbacks(markReadRunnable)
        this.currentArticleId = nid
        if (!readArticleIds.contains(this.currentArticleId) && !(feature && !isSubscriber())) {
            if (delay == 0L) {
                readArticleIds.add(this.currentArticleId)
            } else {
                viewPager.postDelayed(markReadRunnable, delay)
            }
        }
    }

    /**
     * A zero delay when currentPage is true, otherwise readDelayMillis.
     */
    private fun markArticleReadMaybeDelayed(nid: String?, feature: Boolean, currentPage: Boolean) {
        markArticleRead(nid, feature, if (currentPage) 0 else readDelayMillis)
    }

    private fun markArticleReadNow(nid: String?, feature: Boolean) {
        markArticleRead(nid, feature, 0L)
    }

    /**
     * On first creation the intent extras fill the view model; after recreation hasSavedState
     * skips that step, so the restored selection wins over the intent.
     */
    private fun initializeState() {
        firebaseCustomLogger.log(tag, "Create")
        if (!articleViewModel.hasSavedState) {
            articleViewModel.section =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("section", Section::class.java)
                } else {
                    intent.getSerializableExtra("section") as? Section
                }
            articleViewModel.selection = intent.getIntExtra("selection", 0)
            articleViewModel.initSelection = articleViewModel.selection
            articleViewModel.isFromMyLocal = intent.getBooleanExtra("isFromMyLocal", false)
            articleViewModel.isFromMyNews = intent.getBooleanExtra("isFromMyNews", false)
        }
        selectedIndex = articleViewModel.selection
        pageCount = articleViewModel.initSelection
        // Force-unwrapped: an intent without a "section" extra throws here on first creation.
        section = articleViewModel.section!!
        isMyNewsSource = articleViewModel.isFromMyNews
        isMyLocalSource = articleViewModel.isFromMyLocal
        appConfig = ConfigRegistry.getInstance(applicationContext).getConfig(AppConfig::class.java) as AppConfig
        // Starts paused, so a snackbar raised before the first connection callback appears without
        // animation.
        isPausedState = true
        this.adTracker = AnalyticsTracker.create(this)
        commentsCountView.setTypeface(
            FontLoader.load(
                this,
                getString(R.string.comments_count_font)
            )
        )
        // ContentFetcher is set up with the share domain before fetchArticles can call
        // loadContent.
        val domain = ArticleShareHelper.getBaseDomain(this)
        ContentFetcher.initialize(domain, ContentApiConfig.from(this))
        readArticleIds = AppPreferences.getReadArticleIds(applicationContext)
        readArticleCount = readArticleIds.size
        // Only a positive configured delay replaces the 2000 ms default; 0 or a negative value
        // keeps it.
        if (appConfig.getReadArticleDelay() > 0) {
            readDelayMillis = appConfig.getReadArticleDelay()
        }
        commentCounts = HashMap<String, CommentCountState>()
        commentStates = HashMap<String?, Any?>()
    }

    /**
     * A premium story with ads turned off pushes the bar down by its own height; every other case
     * returns it to 0. The equality checks skip writes when the bar is already in place.
     */
    private fun updateBottomBarTranslation() {
        if (premiumArticle && !appConfig.isAdsEnabled()) {
            if (bottomBar.translationY == bottomBar.height.toFloat()) {
                return
            }
            bottomBar.translationY = bottomBar.height.toFloat()
            return
        }
        if (bottomBar.translationY != 0F) {
            bottomBar.translationY = 0F
        }
    }

    /**
     * Called for the selected story after each contents emission. It logs the story, marks it read
     * at once when allowed, and binds the save button with an empty slug when there is no section.
     */
    private fun bindStory(story: NewsStory) {
        firebaseCustomLogger.logStory(story)
        markArticleReadNow(story.id, story.paidStatus == PaidStatus.PREMIUM)
        ReadStatusStore.bindSaveButton(
            trackingContextV2,
            story,
            saveButton, section?.slug ?: ""
        )
        // The first story tracked during load precedes loading status, so we can ignore it for
        // tracking purposes.
        if (selectedIndex == 0 && isSubscriber() && story.paidStatus == PaidStatus.PREMIUM) {
            // A page view is sent only when the pager is on index 0, the user subscribes and the
            // story is premium.
            AnalyticsManager.getInstance().trackPageView(
                applicationContext,
                applicationContext.getString(R.string.analytics_brand_name),
                applicationContext.getString(R.string.analytics_site_name),
                applicationContext.getString(R.string.analytics_page_name_prefix),
                AnalyticsMapper.toAnalyticsSection(
                    section
                ),
                AnalyticsMapper.toAnalyticsArticle(story), "story", null
            )

            val userProfile: NewsAuProfile? = authApiHelper.profile.userProfile
            val vidoraId: String? = userProfile?.userId
            // The article-view call goes out only when the signed-in profile has a user id.
            if (vidoraId != null) {
                VidoraAnalytics.trackArticleView(
                    vidoraId, story.id,
                    BaseApplication.isDebugBuild(), getString(R.string.vidora_api_key)
                )
            }
        }

        // selectedIndex == pageCount holds while the pager is still on the page it opened at,
        // which gives a zero delay.
        markArticleReadMaybeDelayed(
            story.id, story.paidStatus == PaidStatus.PREMIUM,
            selectedIndex == pageCount
        )
    }

    /**
     * Does nothing without a section. Results do not return here; they arrive through
     * contentsFlow, so startFlowCollectors must run before the first emission is expected.
     */
    private fun fetchArticles() {
        val activeSection = section
        if (activeSection != null) {
            articleViewModel.loadContent(
                applicationContext,
                activeSection
            )
        }
    }

    private val commentsViewModel: CommentsViewModel
        get() = commentsViewModelLazy.value

    private val articleViewModel: ArticlePagerViewModel
        get() = articleViewModelLazy.value

    /**
     * The progress bar id comes from another module's R class, unlike the others, so the layout
     * must contain that view.
     */
    private fun bindViews() {
        progressBar = findViewById(com.sollario.readerui.R.id.progress_bar)
        toolbar = findViewById(R.id.article_pager_toolbar)
        viewPager = findViewById(R.id.article_pager_container)
        commentsCountView = findViewById(R.id.comments_count)
        commentsButton = findViewById(R.id.comments_button)
        commentsImage = findViewById(R.id.comments_count_image_view)
        shareButton = findViewById(R.id.share_button)
        saveButton = findViewById(R.id.save_article_button)
        giftButton = findViewById(R.id.gift_article_button)
        appBarLayout = findViewById(R.id.article_pager_app_bar_layout)
        bottomBar = findViewById(R.id.persistent_bottom_bar)
    }

    /**
     * Adds whichever id was current when the runnable fires, not the id current when it was
     * posted; markArticleRead updates both together.
     */
    private fun addToReadList() {
        readArticleIds.add(this.currentArticleId)
    }

    /**
     * Builds an app-scheme URI by text substitution. With id "123" and a link containing
     * "image-gallery" it gives <scheme>://gallery/123; any other link gives
     * <scheme>://article/123. The original link travels as the "canonical_link" extra.
     */
    private fun openDeepLinkedArticle(id: String, deepLink: String) {
        val intent = Intent(this, DeepLinkedArticleActivity::class.java)
        if (deepLink.contains("image-gallery")) {
            intent.setData(
                "%s://gallery/%s".format(getString(R.string.app_scheme), id).toUri()
            )
        } else {
            intent.setData(
                "%s://article/%s".format(getString(R.string.app_scheme), id).toUri()
            )
        }

        intent.putExtra("canonical_link", deepLink)
        startActivity(intent)
    }

    private fun openComments() {
        val contents = articleViewModel.contents
        // Uses the pager's current item rather than selectedIndex to find the article id.
        val nid = contents[this.viewPager.getCurrentItem()].id
        val userState: CommentsUserState? =
            EventBus.getDefault().getStickyEvent(CommentsUserState::class.java)
        // An empty count label together with a sticky logged-out CommentsUserState stops here: a
        // subscriber without an authenticated profile gets a toast, and everyone else is sent to
        // login.
        if (TextUtils.isEmpty(commentsCountView.getText().toString())
            && userState != null && !userState.isLoggedIn
        ) {
            if (AdsUtils.isSubscriber(applicationContext)
                && !authApiHelper.profile.isAuthenticated
            ) {
                Toast.makeText(
                    applicationContext,
                    "Sorry, in order to comment, you'll need to connect your account via settings.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                navigateToLogin()
            }
            return
        }
        // The scroll flag defaults to false when no state is stored for this id; the id is
        // force-unwrapped, so a story without an id throws.
        var mShouldScroll = false
        if (commentCounts != null && commentCounts!!.get(nid!!) != null) {
            mShouldScroll = commentCounts!!.get(nid)!!.shouldScroll
        }
        // Tracking JSON is taken for selectedIndex, which can differ from the pager item used for
        // nid.
        val s = articleViewModel.getTrackingJson(selectedIndex)
        val termsConditions = appConfig.termsConditions
        val commentGuidelines = appConfig.commentGuidelines

        val coralUpgradeConfig = appConfig.coralUpgradeConfig

        // The comment-system upgrade settings from AppConfig are copied field by field into
        // CoralUpgradeData for CommentsActivity.
        startActivity(
            CommentsActivity.createIntent(
                this,
                nid!!,
                mShouldScroll,
                s,
                true,
                CoralUpgradeData(
                    coralUpgradeConfig.isCoralV9Enabled,
                    coralUpgradeConfig.isCoralMaintenanceEnabled,
                    coralUpgradeConfig.isUpdateWindowEnabled,
                    coralUpgradeConfig.maintenanceMessage,
                    coralUpgradeConfig.updateAppMessage,
                    coralUpgradeConfig.linkTextWord
                )
            )
        )
    }

    /**
     * Only dismisses. The field stays set, so a later reconnect still reaches the branch in
     * onConnectionChanged that hides it and clears it.
     */
    private fun dismissNoConnectionSnackbar(view: View?) {
        if (noConnectionSnackbar != null) {
            noConnectionSnackbar!!.dismiss()
        }
    }


    /**
     * Lives from ACTION_DOWN to ACTION_UP or ACTION_CANCEL, and is recycled and nulled at the end
     * of each gesture.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Reads fling direction and never consumes events. On a mostly vertical fling it turns pager
     * swiping off until the finger lifts. Example: velocity (30, 200) px/s gives about 202 > 50,
     * and atan2 gives about 81.5 degrees, which is inside 20 to 160, so the pager is disabled.
     * Velocity (200, 30) gives about 8.5 degrees and leaves the pager alone.
     */
    private fun onArticlePagerTouch(view: View, event: MotionEvent): Boolean {
        val action = event.getActionMasked()
        val pointerIndex = event.getActionIndex()

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.getX()
                touchDownY = event.getY()
                // Reset velocity tracker for new gesture
                velocityTracker?.clear()
                velocityTracker = velocityTracker
                    ?: VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
                // The velocityUnits value makes velocities come out in pixels per second, matching
                // minFlingVelocity.
                velocityTracker?.computeCurrentVelocity(velocityUnits)

                val velocityX = velocityTracker?.getXVelocity(event.getPointerId(pointerIndex)) ?: 0f
                val velocityY = velocityTracker?.getYVelocity(event.getPointerId(pointerIndex)) ?: 0f

                val overallVelocity =
                    sqrt((velocityX * velocityX + velocityY * velocityY).toDouble())
                        .toFloat()

                // Motion at or below 50 px/s is ignored, so slow drags never change the pager
                // state.
                if (overallVelocity > minFlingVelocity) {
                    val angle =
                        Math.toDegrees(atan2(velocityY, velocityX).toDouble())

                    DebugLog.log(
                        "Velocity: X=" + velocityX + ", Y=" + velocityY + ", Overall=" + overallVelocity + ", Angle=" + angle + "°"
                    )

                    // Check if the movement is primarily vertical
                    // Angle is from -180 to 180.
                    // Vertical scrolls are near 90° (up) and -90° (down).
                    if (abs(angle) > 90 - angleThreshold && abs(angle) < 90 + angleThreshold || abs(
                            angle
                        ) > 270 - angleThreshold && abs(angle) < 270 + angleThreshold
                    ) {
                        // Vertical swipe: disable the pager's own swiping.
                        if (viewPager.isUserInputEnabled) {
                            DebugLog.log("Primarily Vertical Scroll detected. Disabling ViewPager.")
                            viewPager.setUserInputEnabled(false)
                            // Once disabled, the pager stays off for the rest of the gesture; this
                            // branch runs only while input is still enabled.
                            return false
                        }

                    } else {
                        // Horizontal or diagonal swipe leaning horizontal.
                        if (!viewPager.isUserInputEnabled) {
                            DebugLog.log(
                                "Movement not primarily vertical. Ensuring ViewPager is enabled."
                            )
                            // A sideways motion while the pager is disabled only logs; re-enabling
                            // is left to ACTION_UP or ACTION_CANCEL.
                            return false
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Re-enable ViewPager swipe on touch up or cancel.
                if (!viewPager.isUserInputEnabled) {
                    DebugLog.log("Touch UP/CANCEL. Re-enabling ViewPager.")
                    viewPager.setUserInputEnabled(true)
                }
                // Recycling returns the tracker to the system pool; nulling it makes the next
                // ACTION_DOWN obtain a fresh one.
                velocityTracker?.recycle()
                velocityTracker = null
                // Calls performClick on touch end, so click handling and accessibility still see a
                // click for this listener.
                view.performClick()
            }
        }
        // The event is never consumed here.
        return false
    }

    /**
     * pageName is always set to "Article"; Subscriber_ID is added only when AdsUtils returns an
     * id.
     */
    private fun setMedalliaParameters() {
        val subscriberId = AdsUtils.getSubscriberId(this)
        MedalliaDigital.setCustomParameter("pageName", "Article")

        if (subscriberId != null) {
            MedalliaDigital.setCustomParameter("Subscriber_ID", subscriberId)
        }
    }

    /**
     * Runs after each contents emission. premiumArticle is only ever set to true here, never
     * cleared. Ads enabled keeps the bar at 0, a non-subscriber with ads off gets the bar moved
     * down by its height, and a subscriber keeps it visible.
     */
    private fun updateBottomBar() {
        val story = articleViewModel.getStory(selectedIndex)

        if (story != null && story.paidStatus == PaidStatus.PREMIUM) {
            premiumArticle = true
        }

        if (appConfig.isAdsEnabled()) {
            bottomBar.translationY = 0F
        } else if (!this.isSubscriber()) {
            bottomBar.translationY = bottomBar.height.toFloat()
        } else {
            bottomBar.translationY = 0F
        }
    }

    /**
     * Registers one page-change callback that holds its own scroll memory, then wires the share,
     * comments and gift buttons.
     */
    private fun setupListeners() {
        this.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The previous scroll state, needed to detect a new drag starting while the pager is
            // still settling.
            private var lastScrollState = 0

            private var lastCommentsAllowed = false
            private var lastSelectedPosition = -1
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Subscribers skip all scroll-state handling; their bar and app bar are not
                // adjusted here.
                if (isSubscriber()) {
                    return
                }

                // On idle, the settled page becomes selectedIndex; a premium story slides the bar
                // according to updateBottomBarTranslation and fully expands the app bar with
                // animation.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    selectedIndex = viewPager.getCurrentItem()
                    lastSelectedPosition = selectedIndex

                    val story = articleViewModel.getStory(selectedIndex)

                    if (story != null) {
                        premiumArticle = (story.paidStatus == PaidStatus.PREMIUM)

                        lastCommentsAllowed = premiumArticle

                        updateBottomBarTranslation()

                        if (premiumArticle) {
                            appBarLayout.setExpanded(true, true)
                        }
                    }
                } else if (lastScrollState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // A new drag started while the pager was settling: hide the comments button
                    // until a page is selected again.
                    selectedIndex = viewPager.getCurrentItem()
                    // The comments row stays hidden until onPageSelected or a comment callback
                    // shows it again.
                    updateCommentsVisibility(false)


                    val story = articleViewModel.getStory(selectedIndex)

                    if (story != null) {
                        premiumArticle = (story.paidStatus == PaidStatus.PREMIUM)
                    }
                }

                lastScrollState = state
            }

            // The main path for a newly selected page: it binds the save button, tracks the page
            // once, updates the comments row, schedules a delayed read mark, records analytics and
            // starts comment loading when the story allows comments.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedIndex = position
                val story = articleViewModel.getStory(position)
                    ?: return
                firebaseCustomLogger.logStory(story)
                section?.let {
                    ReadStatusStore.bindSaveButton(
                        trackingContextV2,
                        story,
                        saveButton,
                        it.slug
                    )
                }

                // -1 means nothing has been tracked since creation or the last resume, so the
                // first selection is always tracked.
                if (lastCommentedPosition == -1 || lastCommentedPosition != position) {
                    lastCommentedPosition = position
                    articleViewModel.trackPage(story)
                }

                commentsAllowed = story.isCommentsAllowed
                // The row is hidden first and shown again only when a count for this id is already
                // stored; otherwise it waits for onCommentsOpened.
                updateCommentsVisibility(false)
                val nid = story.id
                if (commentCounts?.get(nid) != null) {
                    updateCommentsVisibility(noConnection)
                    val count = if (commentCounts?.get(story.id) != null) {
                        commentCounts!!.get(story.id)!!.count
                    } else {
                        0
                    }
                    // A stored count of 12 gives the label "12 Comments".
                    commentsCountView.text = "$count Comments"
                }
                // Uses the full delay even for the page just selected, so a page swiped past
                // within readDelayMillis is cancelled by the next call and never counted.
                markArticleRead(
                    story.id, story.paidStatus == PaidStatus.PREMIUM,
                    readDelayMillis
                )

                recordArticleAnalytics(story)
                if (story.isCommentsAllowed) {
                    val title: String? = story.title
                    val articleId: String? = story.id
                    val byline: String? = story.byline ?: ""
                    val originalSource: String? = story.originalSource ?: ""
                    val published: String? = story.dateLive
                    val isPremiumArticle = story.paidStatus == PaidStatus.PREMIUM

                    // Create analytics metadata for the current article
                    val currentArticleAnalyticsMetaData = AnalyticsArticle(
                        title,
                        articleId,
                        byline,
                        originalSource,
                        published,
                        isPremiumArticle
                    )


                    // initComments runs in lifecycleScope, so it is cancelled when the activity is
                    // destroyed; the activity is passed as its callback target.
                    lifecycleScope.launch {
                        commentsViewModel.initComments(
                            currentArticleAnalyticsMetaData,
                            this@ArticleMainActivity
                        )
                    }
                }
            }
        })

        shareButton.setOnClickListener { v: View? -> this.shareArticle(v) }
        commentsButton.setOnClickListener { v: View? -> this.onCommentsClick(v) }
        giftButton.setOnClickListener { v: View? -> this.onGiftClick(v) }
    }

    /**
     * Shares the pager's current item with an empty slug when there is no section. The item is
     * cast to NewsStory, so any other content type throws ClassCastException.
     */
    private fun shareArticle(view: View?) {
        val trackingContextV2 = trackingContextV2
        var sectionSlug = ""
        section?.slug?.let {
            sectionSlug = it
        }
        val contents = articleViewModel.contents
        val content = contents[viewPager.getCurrentItem()]
        ArticleShareHelper.shareArticle(
            trackingContextV2,
            this@ArticleMainActivity,
            sectionSlug,
            content as NewsStory
        )
    }

    private fun onCommentsClick(view: View?) {
        openComments()
    }

    /**
     * Does nothing when selectedIndex has no story; otherwise it opens the gifting bottom sheet
     * with the story and section slug.
     */
    private fun onGiftClick(view: View?) {
        val story: NewsStory? = articleViewModel.getStory(selectedIndex)
        if (story != null) {
            val manager = supportFragmentManager
            val sectionSlug = section?.slug ?: ""
            val giftFragment: GiftingBottomSheetFragment =
                GiftingBottomSheetFragment.newInstance(story, sectionSlug)
            giftFragment.show(manager, giftFragment.tag)
        }
    }

    /**
     * Both collectors run in lifecycleScope, so they keep collecting while the activity is stopped
     * and end only when it is destroyed.
     */
    private fun startFlowCollectors() {
        lifecycleScope.launch {
            articleViewModel.loadingFlow.collect { visible ->
                progressBar.setVisibility(if (visible) View.VISIBLE else View.GONE)
            }
        }
        lifecycleScope.launch {
            // Each emission stores the list, rebuilds the adapter, jumps without animation to
            // selectedIndex and binds that story, so a refetch returns the user to the same index.
            articleViewModel.contentsFlow.collect { contents ->
                articleViewModel.contents = contents
                // Must follow the contents assignment, because updateBottomBar reads the story at
                // selectedIndex from that list.
                updateBottomBar()
                val activeSection = section
                articlesAdapter = if (activeSection != null) ArticlePagerSectionAdapter(
                    contents, this@ArticleMainActivity, this@ArticleMainActivity,
                    this@ArticleMainActivity, firebaseCustomLogger, activeSection,
                    commentsViewModel,
                    isMyNewsSource,
                    isSubscriber(),
                    articleViewModel, viewPager
                ) else null

                viewPager.setAdapter(articlesAdapter)

                viewPager.setCurrentItem(selectedIndex, false)

                val story: NewsStory? = articleViewModel.getStory(selectedIndex)
                if (story != null) {
                    bindStory(story)
                }
            }
        }
    }

    /**
     * Called by the pager adapter for each position; it pairs the story with a component set
     * tinted by the section color and the signed-in user id.
     */
    override fun getArticleItem(position: Int): ArticleItemState {
        val color = section?.color
        val component: ArticleComponentSet =
            ArticleShareHelper.createComponentSet(applicationContext, color)
        val userId = authApiHelper.profile.userId

        return ArticleItemState(
            this.articleViewModel.getStory(position),
            component,
            userId
        )
    }

    /**
     * Opens the link in any app that handles ACTION_VIEW and adds KEY_OVERRIDE_HOME_NAVIGATION for
     * the receiver.
     */
    override fun openExternalLink(articleLink: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, articleLink.toUri())
        urlIntent.putExtra("KEY_OVERRIDE_HOME_NAVIGATION", true)
        this.startActivity(urlIntent)
    }

    /**
     * Tracks connection state with the snackbar field: a reconnect hides and drops an existing
     * snackbar, and a loss with no snackbar creates and shows one. Example: losing the connection,
     * then regaining it, gives make-and-show followed by hide-and-null. Either way, the comments
     * row ends up visible only when connected and comments are allowed.
     */
    override fun onConnectionChanged(connected: Boolean) {
        val s = noConnectionSnackbar

        if (s != null) {
            if (connected) {
                s.setAnimated(!this.isPausedState).hide()
                noConnectionSnackbar = null
            }
        } else {
            if (!connected) {
                noConnectionSnackbar = NoConnectionSnackbar
                    .make(
                        this@ArticleMainActivity
                            .findViewById<View>(R.id.main_content),
                        R.string.dialog_msg_no_connection,
                        -1
                    )
                    .setAction(
                        R.string.dialog_button_close
                    ) { view: View? ->
                        this@ArticleMainActivity
                            .dismissNoConnectionSnackbar(view)
                    }

                // Shows the snackbar only when it is neither already on screen nor queued, so a
                // repeated offline callback does not stack snackbars.
                if (!(noConnectionSnackbar == null) &&
                    !noConnectionSnackbar!!.isShown() &&
                    !(noConnectionSnackbar == null) &&
                    !noConnectionSnackbar!!.isQueued() &&
                    noConnectionSnackbar != null) {
                    noConnectionSnackbar
                        ?.setAnimated(!this@ArticleMainActivity.isPausedState)
                        ?.show()
                }
            }
        }

        updateCommentsVisibility(connected && commentsAllowed)
        // Cleared after the first callback, so later show and hide transitions animate until the
        // next onPause.
        this.isPausedState = false
        this.noConnection = connected
    }

    /**
     * Marks the section as an author section before opening SectionActivity.
     */
    override fun openSection(section: Section) {
        section.setAuthor(true)
        val intent = SectionActivity.createIntent(section, this)
        this.startActivity(intent)
    }

    /**
     * Opens the subscribe screen at the "shopfront" key.
     */
    override fun openSubscribe() {
        val intent = Intent(this@ArticleMainActivity, MESubscribeActivity::class.java)
        intent.putExtra("section_key", "shopfront")
        this.startActivity(intent)
    }

    /**
     * Opens LoginActivity in sign-up mode; onActivityResult handles the result without checking
     * the request code.
     */
    override fun onSignUpClick(str: String) {
        val intent = Intent(this@ArticleMainActivity, LoginActivity::class.java)
        intent.putExtra("key_auth_mode_sign_up", true)
        this.startActivityForResult(intent, 6)
    }

    /**
     * Clears the label; openComments treats an empty label, together with a logged-out user, as
     * the cue to prompt for login.
     */
    override fun onCountLoaded(analyticsArticle: AnalyticsArticle, count: Int) {
        commentsCountView.text = ""
    }

    override fun onLoginRequested(str: String) {
        val intent = Intent(this@ArticleMainActivity, LoginActivity::class.java)
        this.startActivityForResult(intent, 1)
    }

    /**
     * Stores the scroll flag and count by article id for later page selections. The label changes
     * only when the callback's id matches the current pager item and the count is zero or more, so
     * a late callback for another page cannot overwrite it. commentCounts must already exist from
     * initializeState.
     */
    override fun onCommentsOpened(pArticle: AnalyticsArticle, pCode: Int, b: Boolean) {
        commentCounts!!.put(pArticle.mId, CommentCountState(b, pCode))

        val contents = articleViewModel.contents
        val content = contents[viewPager.currentItem]

        updateCommentsVisibility((content as NewsStory).isCommentsAllowed)

        if (pArticle.mId != null && pCode >= 0) {
            val contents = articleViewModel.contents
            val content = contents[viewPager.currentItem]
            if (content.id == pArticle.mId) {
                commentsCountView.text =
                    "$pCode ${getString(R.string.text_comments)}"
            }
        }
        this.commentsFlag = b
    }

    override fun onVideoPlayed(
        route: String?,
        pTitle: String?,
        pOoyalaId: String?,
        pSource: String?
    ) {
        // Sends a mobile page view of type "index" for the played video through trackingContextV2.
        val trackingContextV3: TrackingContextV2 = trackingContextV2
        val pageNamePrefix = getString(R.string.analytics_page_name_prefix)
        val pageViewType = PageViewType.MOBILE_PAGE_VIEW.value
        AnalyticsHelper.trackVideoPageView(
            trackingContextV3,
            pageNamePrefix,
            pageViewType,
            "index",
            pTitle,
            pSource,
            pOoyalaId,
            route
        )
    }

    /**
     * Every subscriber check in this activity goes through this method.
     */
    override fun isSubscriber(): Boolean {
        return AdsUtils.isSubscriber(applicationContext)
    }

    override fun onLoginClick() {
        val intent = Intent(this@ArticleMainActivity, LoginActivity::class.java)
        startActivityForResult(intent, 1)
    }

    /**
     * Any RESULT_OK, from login, sign-up or another screen, reloads the articles and passes
     * RESULT_OK back to this activity's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        firebaseCustomLogger.log(
            tag,
            "onActivityResult: Request code $requestCode | resultCode $resultCode"
        )
        if (resultCode == RESULT_OK) {
            fetchArticles()
            setResult(RESULT_OK)
        }
    }

    /**
     * Applies the close animation after the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit)
    }

    /**
     * The order matters: views must exist before initializeState sets the font, state must exist
     * before the toolbar reads the section color, and the collectors must run before fetchArticles
     * emits.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_article_pager)
        bindViews()
        initializeState()
        setupToolbar()
        setupListeners()
        startFlowCollectors()
        this.fetchArticles()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters from EventBus and cancels a pending read mark, so the runnable cannot touch
     * readArticleIds after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        viewPager.removeCallbacks(markReadRunnable)
    }

    /**
     * After a login, every page is rebuilt with a fresh adapter so that login-dependent content
     * updates; the current item is saved first and restored without animation. Logout events and
     * events before the first load are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CommentsUserState) {
        if (event.isLoggedIn && articlesAdapter != null) {
            val currentItem: Int = viewPager.getCurrentItem()
            val activeSection = section
            if (activeSection != null) {
                articlesAdapter = ArticlePagerSectionAdapter(
                    articleViewModel.contents,
                    this,
                    this,
                    this,
                    this.firebaseCustomLogger,
                    activeSection,
                    commentsViewModel,
                    isMyNewsSource,
                    isSubscriber(),
                    articleViewModel,
                    viewPager
                )
            } else {
                articlesAdapter = null
            }
            viewPager.setAdapter(articlesAdapter)
            viewPager.setCurrentItem(currentItem, false)
        }
    }

    /**
     * Builds a channel string "sectionOne|lowercased title|event value" for the generate and copy
     * actions. For example, section "news" and title "Big Storm" give "news|big storm|" followed
     * by the value. Any other action sends the gifting limit event instead; nothing is sent when
     * no story is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: GiftEvent) {
        val savedArticleEvent: AnalyticsMapper.SavedArticleEvent
        val analyticsSection: AnalyticsSection =
            AnalyticsMapper.toAnalyticsSection(
                section
            )
        val story: NewsStory? = articleViewModel.getStory(selectedIndex)

        if (event.action == "gifting_generatelink") {
            savedArticleEvent = AnalyticsMapper.SavedArticleEvent.GIFTING_GENERATE_LINK
            val channel: String =
                analyticsSection.mSectionOne + "|" + (story?.title?.lowercase(
                    Locale.ROOT
                ) ?: "") +
                        "|" + savedArticleEvent.value
            story?.let { sendGiftingAnalytics(it, channel) }
        } else if (event.action == "gifting_copylink") {
            savedArticleEvent = AnalyticsMapper.SavedArticleEvent.GIFTING_COPY_LINK
            val channel: String =
                analyticsSection.mSectionOne + "|" + (story?.title?.lowercase(Locale.ROOT)
                    ?: "") +
                        "|" + savedArticleEvent.value
            story?.let { sendGiftingAnalytics(it, channel) }
        } else {
            story?.let { sendGiftingLimitAnalytics(it) }
        }
    }

    override fun onHyperlinkArticleClickListener(capiId: String, url: String) {
        openDeepLinkedArticle(capiId, url)
    }

    /**
     * Opens the gallery with a single image built from the URL and caption, at index 0; the intent
     * is force-unwrapped.
     */
    override fun onSelriTiaImageClickListener(imageUrl: String, caption: String) {
        val listOfImages = ArrayList<Image?>()
        val image = Image()
        image.link = imageUrl
        image.description = caption
        listOfImages.add(image)
        startActivity(GalleryActivity.createIntent(this, listOfImages, 0)!!)
    }

    /**
     * Uses the same path as the comments button, including the login prompt.
     */
    override fun onSelriTiaJoinConversationClicked() {
        openComments()
    }

    /**
     * A "9:16" aspect ratio gives a VerticalVideo and any other value gives a NormalVideo. Null
     * arguments become empty strings. The one-item list is serialised to JSON, URI-encoded and
     * passed with videoSource "article".
     */
    override fun onSelriTiaVideoClicked(
        videoId: String,
        caption: String?,
        section: String?,
        headline: String?,
        url: String?,
        thumb: String?,
        tags: String?,
        category: String?,
        duration: String?,
        credit: String?,
        orientation: String?,
        source: String?,
        aspectRatio: String?
    ) {
        if (aspectRatio == "9:16") {
            val list = mutableListOf(
                VerticalVideo(
                    videoId = videoId,
                    caption = caption ?: "",
                    section = section ?: "",
                    headline = headline ?: "",
                    url = url ?: "",
                    thumb = thumb ?: "",
                    tags = tags ?: "",
                    category = category ?: "",
                    duration = duration ?: "",
                    orientation = orientation ?: "",
                    source = source ?: ""
                )
            )

            val videoArguments = VideoArguments(0, list, true)
            val metaData = Uri.encode(JsonConverter.instance().toJson(videoArguments))
            val bundle = Bundle().apply {
                putString("videoListMetadata", metaData)
                putString("videoSource", "article")
            }

            val intent = Intent(this, VideosListActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        } else {
            val list = mutableListOf(
                NormalVideo(
                    videoId = videoId,
                    caption = caption ?: "",
                    section = section ?: "",
                    headline = headline ?: "",
                    url = url ?: "",
                    thumb = thumb ?: "",
                    tags = tags ?: "",
                    category = category ?: "",
                    duration = duration ?: "",
                    orientation = orientation ?: "",
                    source = source ?: ""
                )
            )

            val videoArguments = VideoArguments(0, list, true)
            val metaData = Uri.encode(JsonConverter.instance().toJson(videoArguments))
            val bundle = Bundle().apply {
                putString("videoListMetadata", metaData)
                putString("videoSource", "article")
            }

            val intent = Intent(this, VideosListActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }

    }

    /**
     * Saves the read list only when its size changed since the last load or save.
     */
    override fun onPause() {
        super.onPause()
        this.isPausedState = true

        val size = readArticleIds.size
        if (readArticleCount != size) {
            AppPreferences.saveReadArticleIds(applicationContext, readArticleIds)
            readArticleCount = size
        }
    }

    /**
     * Resetting lastCommentedPosition makes the next page selection track again. The subscription
     * listener added here is removed in onStop.
     */
    override fun onResume() {
        super.onResume()
        lastCommentedPosition = -1
        firebaseCustomLogger.log(tag, "Resumed")
        (applicationContext as BaseApplication).subscriptionManager
            .addSubscriptionListener(this)

        if ("examplepaper" === "twt") {
            giftButton.visibility = View.GONE
        } else {
            // The gift button shows only for an authenticated profile that also has a
            // subscription.
            giftButton.visibility = if (authApiHelper.profile
                    .isAuthenticated && isSubscriber()
            ) View.VISIBLE else View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        firebaseCustomLogger.log(tag, "Stopped")
        (applicationContext as BaseApplication)
            .subscriptionManager
            .removeSubscriptionListener(this)
    }

    /**
     * Refetches only for the two subscribed statuses, and only once some contents have loaded.
     */
    override fun onSubscriptionResult(status: SubscriptionStatus) {
        if ((status == SubscriptionStatus.SUBSCRIBED_CONNECTED || status == SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) && this.articleViewModel.contents.isNotEmpty()) {
            this.fetchArticles()
        }
    }

    /**
     * Can be called before bindViews has run, so it looks the view up itself when the field is
     * still unset.
     */
    override fun getBottomBarView(): View {
        if (!::bottomBar.isInitialized) {
            bottomBar = findViewById<View>(R.id.persistent_bottom_bar)
        }
        return bottomBar
    }

    /**
     * The view model is created once with a factory holding the scores API key; each call
     * refreshes it for the given match and sport.
     */
    fun getScoresViewModel(
        matchId: String,
        sport: String
    ): FixtureDetailViewModel {
        if (scoresViewModel == null) {
            val factory =
                FixtureViewModelFactory("", "", this.getString(R.string.scores_apikey))
            scoresViewModel = ViewModelProvider(this, factory)[FixtureDetailViewModel::class.java]
        }

        if (scoresViewModel != null) {
            scoresViewModel!!.refreshFixture(matchId, sport, this.getString(R.string.scores_apikey))
        }
        return scoresViewModel!!
    }

    //      ADS / analytics update
    override fun onCommentCountForCapi(pCapiId: String, pContentType: String) {
        // Sends a comment-count event that uses the content id and content type as the event
        // arguments.
        AnalyticsManager.getInstance()
            .trackEvent(
                applicationContext,
                applicationContext.getString(R.string.analytics_brand_name),
                applicationContext.getString(R.string.analytics_site_name), pCapiId,
                pContentType, null
            )
    }

    /**
     * Lets pages show or hide the whole comments row.
     */
    override fun setCommentsEnabled(enabled: Boolean) = updateCommentsVisibility(enabled)

    override fun getTouchListener(): View.OnTouchListener {
        return touchListener
    }

    companion object {
        /** How the section lists start the pager (the companion itself). */
        @JvmField
        val INTENT_FACTORY = this

        /**
         * The extra keys set here are the ones initializeState reads on first creation.
         */
        fun createIntent(
            context: Context?,
            section: Section?,
            selection: Int,
            isFromMyNews: Boolean,
            isFromMyLocal: Boolean
        ): Intent {
            val intent = Intent(context, ArticleMainActivity::class.java)
            intent.putExtra("section", section)
            intent.putExtra("selection", selection)
            intent.putExtra("isFromMyNews", isFromMyNews)
            intent.putExtra("isFromMyLocal", isFromMyLocal)
            return intent
        }

        /**
         * Acts only on RESULT_OK. It builds one VerticalVideo from the activity's stored video
         * fields and, when a story is selected, attaches its comment metadata. Each stored field
         * except videoDescription is force-unwrapped, so a null field throws. Unlike
         * onSelriTiaVideoClicked, no videoSource extra is added.
         */
        private fun openVideoListFromResult(
            activity: ArticleMainActivity,
            result: ActivityResult
        ) {
            val story: NewsStory? = activity.articleViewModel.getStory(activity.selectedIndex)
            if (result.resultCode == RESULT_OK) {
                val list = mutableListOf(
                    VerticalVideo(
                        videoId = activity.videoId!!,
                        caption = activity.videoTitle!!,
                        description = activity.videoDescription ?: "",
                        section = activity.videoThumbnail!!,
                        headline = activity.videoUrl!!,
                        url = activity.videoDuration!!,
                        thumb = activity.videoCategory!!,
                        tags = activity.videoTags!!,
                        category = activity.videoCaption!!,
                        duration = activity.videoCredit!!,
                        credit = activity.videoSection!!,
                        orientation = activity.videoSource!!,
                        articleMetadata = if (story != null) CommentsMetaData(
                            story.byline,
                            story.dateLive,
                            story.id,
                            story.paidStatus.name,
                            story.headline,
                            story.originalSource,
                            story.primarySection?.route,
                            story.contentType.name,
                            story.isCommentsAllowed,
                            story.isCommentsShown,
                            story.canonicalUrl,
                            story.commentsCount
                        ) else null
                    )
                )

                val videoArguments = VideoArguments(0, list, true)
                val metaData = Uri.encode(JsonConverter.instance().toJson(videoArguments))
                val bundle = Bundle().apply {
                    putString("videoListMetadata", metaData)
                }

                val intent = Intent(activity, VideosListActivity::class.java).apply {
                    putExtras(bundle)
                }

                activity.startActivity(intent)

            }
        }
    }
}
