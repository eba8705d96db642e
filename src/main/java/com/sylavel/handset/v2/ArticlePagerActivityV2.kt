/*
 * Hosts a Compose article screen and the navigation around it. On creation the activity may
 * rebuild itself inside a fresh task stack, copies the stored tokens into SessionStore, turns the
 * launching intent into a route string and starts a subscription check whose Boolean result feeds
 * Compose state handed to ArticleScreen. Route resolution tries typed args first, then ID and
 * long-form extras, then a VIEW link's last path segment, and encodes the chosen ArticleArgs as
 * JSON inside the route. Login and subscribe screens go through a result launcher registered
 * during composition, and a RESULT_OK result reruns the subscription check. Text scale flows from
 * the view model into scrollState, and connectivity changes show or hide a message bar.
 */
package com.sylavel.handset.v2

import activityeffects.ActivityEffects
import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import articlescreen.ArticleScreen
import articlescroll.ArticleScrollState
import articlestate.ArticleSharedState
import app.auth.SessionStore
import com.google.gson.Gson
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.utils.ArticleStateProvider
import com.sylavel.handset.utils.readAccessToken
import com.sylavel.handset.utils.readIdToken
import com.sylavel.handset.viewmodel.ArticlePagerV2ViewModel
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.videos.ui.VideosListActivity
import app.resources.AnalyticsTracker
import app.resources.SelriTiaConfig
import app.resources.ShareLauncher
import connectivity.ConnectivityListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.getStringOrNull
import app.gifting.GiftingBottomSheetFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messagebar.MessageBarHelper
import paywall.SubscriptionPrompt
import bridge.RequestHandler
import bridge.fetch
import bridge.query
import basecompose.BaseComposeActivity
import app.news.tracking.ArticleTracker

@AndroidEntryPoint
class ArticlePagerActivityV2 :
    ArticleActivityBase(),
    AnalyticsTracker,
    ConnectivityListener {

    companion object {
        /**
         * Args are stored under "article_args", the key getArticleRoute checks first, so intents
         * built here resolve through the first branch of route resolution.
         */
        fun createIntent(
            context: Context,
            args: ArticleArgs
        ): Intent {
            return Intent(context, ArticlePagerActivityV2::class.java).apply {
                putExtra("article_args", args)
            }
        }
    }

    @Inject
    lateinit var appCommunicator: ShareLauncher

    @Inject
    lateinit var appResourceProvider: SelriTiaConfig

    @Inject
    lateinit var articleEventTracker: ArticleTracker

    @Inject
    lateinit var subscriptionRepository: RequestHandler

    /**
     * Stays null until setContent's first composition registers the launcher; launchLogin and
     * launchSubscribeActivity silently do nothing while it is null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the latest subscription result and is passed to ArticleScreen as isSubscribed; it
     * reads false until the first check completes.
     */
    private val loadingState = mutableStateOf(false)

    private val messageBarHelper: MessageBarHelper by lazy {
        MessageBarHelper(this)
    }
    private val viewModel: ArticlePagerV2ViewModel by viewModels()
    /**
     * Both holders are created fresh with each activity instance and are not restored from
     * savedInstanceState.
     */
    private var sharedState = ArticleSharedState()
    private var scrollState = ArticleScrollState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Collection runs off the main thread and stops while the activity is below STARTED. Each
        // text scale is written to Compose state on Main.
        lifecycleScope.launch(Dispatchers.Default) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { textScale ->
                    withContext(Dispatchers.Main) {
                        scrollState.textScale.value = textScale
                    }
                }
            }
        }
        // finish() inside relaunchInNewTask does not stop this method, so tokens, route and
        // content are still set up on the instance being finished.
        relaunchInNewTask()
        SessionStore.INSTANCE.idToken = readIdToken(this)
        SessionStore.INSTANCE.accessToken = readAccessToken(this)
        // Computed once per creation; for a syndicated app link this call has already opened the
        // browser and finished the activity, and it returns the bare fallback route.
        val currentArticleId = getArticleRoute()
        checkSubscription()
        setContent {
            // Only RESULT_OK reruns the check; a cancelled login or subscribe flow leaves
            // loadingState as it was.
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                when (result.resultCode) {
                    RESULT_OK -> {
                        checkSubscription()
                    }
                }
            }.also { resultLauncher = it }
            ActivityEffects(this)
            ArticleStateProvider(sharedState, scrollState) {
                BaseComposeActivity {
                    // Paywall title and message arrive URL-encoded and are decoded before display,
                    // so "Subscribe%20now" is shown as "Subscribe now".
                    ArticleScreen(
                        isSubscribed = loadingState.value,
                        onSubscribeClick = { launchSubscribeActivity("shopfront") },
                        onLoginClick = { launchLogin() },
                        route = currentArticleId,
                        onMoreCoverageClick = { url -> onMoreCoverageArticleClick(url) },
                        onOpenComments = { url, title, isMetro -> openCommentActivity(url, title, isMetro) },
                        onBackClick = { finish() },
                        paywallContent = { encodedTitle, encodedMessage ->
                            SubscriptionPrompt(
                                onSubscribeClick = { launchSubscribeActivity("shopfront") },
                                onLoginClick = { launchLogin() },
                                variant = 3,
                                title = Uri.decode(encodedTitle),
                                message = Uri.decode(encodedMessage)
                            )
                        },
                        onShareClick = { title, url -> onShareArticleClick(title, url) },
                        onGiftClick = { article, url -> onGiftArticleClick(article, url) },
                        appResourceProvider = appResourceProvider,
                        onNavigateToSectionWith = { name, slug, id, readStatus -> navigateToSectionActivity(name, slug, id, readStatus) },
                        onVideoClick = { videoId -> launchVideoListActivity(videoId) }
                    )
                }
            }
        }
    }

    /**
     * Each source returns as soon as it yields a value, in this order: parcelable args,
     * capi_article_id, LONG_FORM_URL, then the intent's data URI, and finally
     * "article_main_screen" with no args.
     */
    private fun getArticleRoute(): String {
        // On API 33+ the typed overload is used; older releases use the deprecated call with a
        // safe cast, so a Parcelable of another type yields null and resolution falls through.
        val args = intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra("article_args", ArticleArgs::class.java)
            else
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("article_args") as? ArticleArgs
        }
        if (args != null)
            return buildArticleRoute(args)
        // The ID extra produces ArticleArgs carrying only the id, whether or not the
        // push_notification flag is set.
        intent?.getStringOrNull("capi_article_id")?.let { id ->
            val src = if (intent?.getBooleanExtra("push_notification", false) == true) {
                "push_notification"
            } else "in_article_link"
            return buildArticleRoute(ArticleArgs(id = id))
        }
        intent?.getStringOrNull("LONG_FORM_URL")?.let { url ->
            return buildArticleRoute(ArticleArgs(longFormUrl = url))
        }
        val data = this.intent?.data
        val scheme = data?.host?.removePrefix("www.")
        val appLinkHost = getString(R.string.app_link_host).removePrefix("www.")
        // App-link VIEW intents keep the full URI as canonicalLink, while other intents with data
        // use only the last path segment; a blank segment in either case falls through to the
        // fallback route.
        if (this.intent?.action == Intent.ACTION_VIEW &&
            scheme?.contains(appLinkHost) == true
        ) {
            if (isSyndicatedIntent()) {
                openInBrowserWithoutAppLink(intent)
                finish()
            } else
        data?.lastPathSegment?.takeIf { it.isNotBlank() }?.let { id ->
            return buildArticleRoute(ArticleArgs(id = id, canonicalLink = data.toString()))
        }
        } else
        data?.lastPathSegment?.takeIf { it.isNotBlank() }?.let { id ->
            return buildArticleRoute(ArticleArgs(id = id))
        }
        return "article_main_screen"
    }

    private fun isSyndicatedIntent(): Boolean {
        // A missing data URI or a missing "rsf" parameter both give false.
        return intent?.data?.getQueryParameter("rsf")?.contains("syn:news:nca") == true
    }

    private fun relaunchInNewTask() {
        // Only a task-root launch carrying a data URI is rebuilt. The new intent copies data and
        // extras but not the action, so in the new instance getArticleRoute takes the non-app-link
        // branch, with no canonicalLink and no syndicated check.
        if (isTaskRoot && intent?.data != null) {
            val newTask = Intent(this, ArticlePagerActivityV2::class.java).apply {
                data = intent?.data
                intent?.extras?.let { data ->
                    putExtras(data)
                }
            }
            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(newTask)
                .startActivities()
            finish()
        }
    }

    private fun launchVideoListActivity(videoId: String) {

        // The video id travels as "videoListMetadata" together with the source "article"; this
        // activity then finishes, so Back from the video list does not return here.
        val bundle = Bundle().apply {
            putString("videoListMetadata", videoId)
            putString("videoSource", "article")
        }
        val intent = Intent(this, VideosListActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    private fun launchLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Goes through resultLauncher so that a RESULT_OK from login triggers checkSubscription
        // again.
        resultLauncher?.launch(intent)
    }

    private fun navigateToSectionActivity(
        name: String?,
        slug: String?,
        id: String?,
        readStatus: String?
    ) {
        // Section is built from the title, id and slug only.
        val section = Section(
            title = name,
            id = id,
            slug = slug
        )
        val intent = SectionActivity.newIntent(section, this)
        startActivity(intent)
    }

    private fun checkSubscription() {
        // Runs in lifecycleScope, so it is cancelled on destroy; overlapping runs from onCreate
        // and a later RESULT_OK each write their own result, and the one that finishes last wins.
        lifecycleScope.launch {
            if (!::subscriptionRepository.isInitialized) return@launch
            // The cached status is checked first; the second lookup runs only when it reports no subscription
            loadingState.value = subscriptionRepository.query() || subscriptionRepository.fetch()
        }
    }

    internal fun launchSubscribeActivity(
        login: String,
        id: String? = null,
        slug: String? = null
    ) {
        // The id parameter is sent as "PRIMARY_IMAGE_URL" and the login parameter as
        // "section_key".
        val intent = Intent(this, MESubscribeActivity::class.java).apply {
            putExtra("PRIMARY_IMAGE_URL", id)
            putExtra("section_key", login)
        }
        resultLauncher?.launch(intent)
    }

    private fun onGiftArticleClick(
        article: NewsStory,
        url: String
    ) {
        // Any exception from creating or showing the bottom sheet, such as committing a fragment
        // after state is saved, is printed and otherwise ignored.
        try {
            val fm = this.supportFragmentManager
            val giftingBottomSheetFragment = GiftingBottomSheetFragment
                .newInstance(article, url)
            giftingBottomSheetFragment.show(
                fm,
                giftingBottomSheetFragment.tag
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onMoreCoverageArticleClick(
        url: String
    ) {
        val urlToOpen = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, urlToOpen)
        startActivity(intent)
    }

    private fun onShareArticleClick(
        title: String?,
        url: String ?
    ) {
        // Subject is the title and body is the title, a blank line, then the URL, with nulls
        // turned into empty strings; title "A" with a null url gives "A\n\n".
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title ?: "")
            putExtra(Intent.EXTRA_TEXT, "${title ?: ""}\n\n${url ?: ""}")
        }
        val shareTitle = getString(R.string.share_via)
        try {
            this.startActivity(
                Intent.createChooser(
                    sendIntent,
                    shareTitle
                )
            )
        } catch (e: ActivityNotFoundException) {
            // With no activity able to handle the chooser, the share is dropped without any
            // message.
            return
        }
    }

    private fun openCommentActivity(
        shortUrl: String ?,
        title: String ?,
        isMetro: Boolean
    ) {
        // Nothing happens without a short URL; a null title is passed as an empty string.
        if (::appCommunicator.isInitialized && shortUrl != null) {
            appCommunicator.share(this, shortUrl, title ?: "", isMetro)
        }
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // Offline shows a closable bar in error colours; coming back online hides it.
        if (!isConnected) {
            messageBarHelper.show(
                getString(R.string.dialog_msg_no_connection),
                getString(R.string.dialog_button_close),
                R.color.messagebar_bg_error,
                R.color.messagebar_text,
                R.color.messagebar_text
            )
        } else {
            messageBarHelper.hide()
        }
    }

    // Disables this activity while the VIEW intent is started so the link does not resolve back to it
    private fun openInBrowserWithoutAppLink(intent: Intent) {
        val name = ComponentName(
            this,
            ArticlePagerActivityV2::class.java
        )
        // DONT_KILL_APP keeps the process alive across the toggle, and the component is re-enabled
        // as soon as startActivity returns.
        packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        this.startActivity(
            Intent(Intent.ACTION_VIEW, intent.data)
        )
        packageManager.setComponentEnabledSetting(
            name,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    // Route Builder
    private fun buildArticleRoute(args: ArticleArgs): String =
        "article_main_screen/" + Uri.encode(Gson().toJson(args))

    /**
     * Delegates to appCommunicator.showRules with this activity as the context.
     */
    override fun trackScreen(str: String) {
        appCommunicator.showRules(this)
    }

    /**
     * Delegates to appCommunicator.showSettings with this activity as the context.
     */
    override fun trackAction(str: String) {
        appCommunicator.showSettings(this)
    }

    override fun trackShare(
        socialName: String?,
        url: String?,
        title: String?
    ) {}

    override fun trackLink(
        pSlug: String,
        pTitle: String,
        pOoyalaId: String,
        pSource: String
    ) {
        // Forwards all four values to trackSearch in the same order.
        articleEventTracker.trackSearch(
            pSlug, pTitle, pOoyalaId, pSource
        )
    }
}
