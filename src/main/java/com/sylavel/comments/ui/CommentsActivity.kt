/*
 * Opens a story's comments screen. createIntent packs the story id, the open flag, the tracking
 * JSON and the upgrade data (as JSON) into extras. onCreate reads the extras back into
 * CommentsArgs and hands them to CommentsPageViewModel. It then enables comments, loads the
 * metadata, records the page view, collects effects and sets the Compose content over the view
 * model's state. The activity supplies its own Hilt component manager and default factory, so that
 * viewModels() can build the injected view model.
 */
package com.sylavel.comments.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.comments.ui.CommentsScreen
import basecompose.BaseComposeActivity
import com.google.gson.Gson
import com.sylavel.comments.CommentsPageViewModel
import com.sylavel.comments.R
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.comments.models.CoralUpgradeData
import contract.CommentsEffect
import contract.CommentsEvent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * A story's comments ([CommentsScreen] over [CommentsPageViewModel]), opened with the story's id
 * and its comment tracking data (JSON of [CommentTrackingMetaData]). A signed-out user who tries
 * to comment, like or report is sent to the login page, and comes back signed in.
 */
class CommentsActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * createIntent writes these keys and onCreate reads them, so a key renamed in one place must
     * be renamed in the other.
     */
    companion object {
        private const val EXTRA_ARTICLE_ID = "extra_article_id"
        private const val EXTRA_COMMENTS_OPEN = "extra_comments_open"
        private const val EXTRA_TRACKING = "extra_comment_tracking"
        private const val EXTRA_FROM_ARTICLE = "extra_from_article"
        private const val EXTRA_CORAL_UPGRADE = "extra_coral_upgrade"

        /**
         * A null coralUpgradeData gives a null extra, so onCreate's getStringExtra returns null
         * and the args carry no upgrade data. A null commentTrackingJson likewise leaves the
         * metadata null.
         */
        fun createIntent(
            context: Context,
            articleId: String,
            isCommentsOpen: Boolean,
            commentTrackingJson: String?,
            fromArticle: Boolean,
            coralUpgradeData: CoralUpgradeData? = null,
        ): Intent = Intent(context, CommentsActivity::class.java)
            .putExtra(EXTRA_ARTICLE_ID, articleId)
            .putExtra(EXTRA_COMMENTS_OPEN, isCommentsOpen)
            .putExtra(EXTRA_TRACKING, commentTrackingJson)
            .putExtra(EXTRA_FROM_ARTICLE, fromArticle)
            .putExtra(EXTRA_CORAL_UPGRADE, coralUpgradeData?.let { Gson().toJson(it) })
    }

    /**
     * Lazy, so the manager is only built on first use, once the activity object exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, which is how the viewModels() delegate
     * below gets an injected CommentsPageViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private val viewModel: CommentsPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        // Null when the tracking extra is missing; every metadata-derived field below then falls
        // back to its own default.
        val metaData = intent.getStringExtra(EXTRA_TRACKING)?.let { gson.fromJson(it, CommentTrackingMetaData::class.java) }
        // articleUrl prefers canonicalUrl, then link, then "". For example, canonicalUrl null and
        // link "x" gives "x". The guidelines fallback reads the view model's current args, so the
        // view model is created here, before storeInitialArgs.
        val args = CommentsArgs(
            articleId = intent.getStringExtra(EXTRA_ARTICLE_ID),
            articleUrl = metaData?.canonicalUrl ?: metaData?.link.orEmpty(),
            isCommentsOpen = intent.getBooleanExtra(EXTRA_COMMENTS_OPEN, false),
            guidelines = metaData?.commentGuidelinesUrl ?: viewModel.args.value.guidelines,
            termsAndConditionUrl = metaData?.termsConditionUrl.orEmpty(),
            articleTrackingMetaData = metaData,
            coralUpgradeData = intent.getStringExtra(EXTRA_CORAL_UPGRADE)?.let { gson.fromJson(it, CoralUpgradeData::class.java) },
        )
        // This runs on every onCreate, recreation included, so the args are rebuilt from the
        // intent and stored again each time.
        viewModel.storeInitialArgs(Uri.encode(gson.toJson(args)))
        viewModel.handleEvent(CommentsEvent.EnableComments)
        viewModel.handleEvent(CommentsEvent.LoadMetaData)
        viewModel.trackPageViewedOnce()
        // The collection lasts as long as the activity. Effects sent while nothing collects wait
        // in the channel's buffer until the next collector takes them.
        lifecycleScope.launch { viewModel.effect.collect(::onEffect) }
        setContent {
            BaseComposeActivity {
                // collectAsState recomposes CommentsScreen on each new state the view model
                // publishes.
                val state by viewModel.viewState.collectAsState()
                CommentsScreen(state, viewModel, onLogin = ::logIn, onBack = ::finish)
            }
        }
    }

    /**
     * The WeakReference lets the view model reach the activity without keeping it from being
     * garbage-collected.
     */
    private fun logIn() = viewModel.handleEvent(CommentsEvent.Login(WeakReference(this)))

    private fun onEffect(effect: CommentsEffect) {
        // Error and UnlikeFailed share the generic failure toast. LikeSuccess and ShowAccount need
        // nothing from the activity.
        when (effect) {
            is CommentsEffect.LoginRequired -> logIn()
            // Signed in: the server now knows the user, so the page loads again with their state.
            is CommentsEffect.LoginSuccess -> viewModel.handleEvent(CommentsEvent.LoadMetaData)
            is CommentsEffect.LoginFailed -> toast(getString(R.string.comments_login_failed))
            is CommentsEffect.Success -> toast(getString(R.string.comments_reported))
            is CommentsEffect.Error, is CommentsEffect.UnlikeFailed -> toast(getString(R.string.comments_failed))
            is CommentsEffect.Guidelines -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            is CommentsEffect.Terms -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            is CommentsEffect.LikeSuccess, is CommentsEffect.ShowAccount -> Unit
        }
    }

    /**
     * Long duration, so each message stays up for Toast.LENGTH_LONG.
     */
    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
