/*
 * Shows a comments theater whose screens can hold a new comment frame, with a comment button that
 * starts posting. A click posts when the user is logged in; otherwise it opens login with request
 * code 1, and a successful return posts. Posting goes through the visible screen's new comment
 * frame if there is one; if not, it saves the list theater and screen ids and opens the new
 * comment screen with request code 4. A successful return from that screen restores the saved ids
 * and reloads. The parent comment id from this activity's intent is written into new comment
 * frames and passed on to the new comment screen.
 */
package com.news.metroreel.comments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.annimon.stream.Optional
import com.news.metroreel.MENewskitApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.comments.frames.MENewCommentFrame
import com.news.metroreel.ui.MEBaseCollectionActivity
import com.news.metroreel.ui.settings.MELoginActivity
import com.news.metroreel.util.AppUtils
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.frames.Frame
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.container.Container
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.api.auth.AuthAPI
import com.sylavel.newskit.comments.coral.params.CoralNewCommentFrameParams
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterAdapter

import io.reactivex.functions.Consumer

import timber.log.Timber

class MECommentsCollectionActivity : MEBaseCollectionActivity() {


    /**
     * Set in launchNewCommentScreen just before the new comment screen opens, and read in
     * onActivityResult for request code 4 to return to the list; both stay null until a launch
     * gets past the metadata check.
     */
    private var commentListTheaterId: String? = null
    private var commentListScreenId: String? = null

    override fun layoutId(): Int {
        return R.layout.custom_comments_collection_theater_content
    }

    override fun getScreenIds(app: App<*>): List<String> {
        // screenIds, once set here (for example after returning from the new comment screen),
        // replaces the app's default list.
        return screenIds ?: super.getScreenIds(app)
    }

    override fun shouldDisplayTabs(): Boolean {
       return false
    }

    /**
     * context, theaterId and screenIds must be non-null; the !! in the super call throws
     * NullPointerException at construction otherwise.
     */
    class CommentsCollectionTheaterAdapter(context: Context?, theaterId: String?, screenIds: List<String>?,
                                           app: App<*>, startWithNetwork: Boolean, sourceInitiation: ContainerInfo.SourceInitiation,
                                           screenScreenLoadListener: TheaterAdapter.ScreenLoadListener<CollectionScreen<*>>,
                                           applicationHandler: ApplicationHandler
    ) :
        CollectionTheaterAdapter(context!!, theaterId!!, screenIds!!, app,
                startWithNetwork, sourceInitiation, screenScreenLoadListener,
                applicationHandler) {

        override fun getPageView(context: Context, theaterId: String, id: String, position: Int,
                                 app: App<*>, sourceInitiation: ContainerInfo.SourceInitiation,
                                 startWithNetwork: Boolean, loadCallback: Consumer<CollectionScreen<*>>?,
                                 errorCallback: Consumer<Throwable>?,
                                 applicationHandler: ApplicationHandler?, screenState: Bundle?): View {


            // Every page is a CommentsCollectionScreenView, which lets findNewCommentFrame cast
            // the screen view. loadCallback and errorCallback must be non-null because that
            // constructor applies !! to them.
            return CommentsCollectionScreenView(context, id, theaterId, app, null,
                    startWithNetwork, loadCallback, errorCallback, null, screenState)
        }
    }

    class CommentsCollectionScreenView(context: Context,
                                       screenId: String,
                                       theaterId: String,
                                       app: App<*>?,
                                       applicationHandler: ApplicationHandler?, startWithNetwork: Boolean,
                                       loadCallback: Consumer<CollectionScreen<*>>?, errorCallback: Consumer<Throwable>?,
                                       domain: String?, screenState: Bundle?) :
            CollectionScreenView(context, screenId, theaterId, app, applicationHandler, startWithNetwork,
                    loadCallback!!, errorCallback!!, domain, screenState) {

        override fun getContainer(): Optional<Container> {
            return super.getContainer();
        }
    }

    override fun getAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<out Screen<*>> {
        // The activity passes itself as both the screen load listener and the application handler.
        return MECommentsCollectionActivity.CommentsCollectionTheaterAdapter(this, theaterId, screenIds,
                app, startWithNetwork, ContainerInfo.SourceInitiation.USER, this, this)
    }

    companion object {

        /**
         * Screen type passed to createScreenIntent when opening the new comment screen.
         */
        const val TYPE = "comments"
        /**
         * Intent extra key: read from this activity's intent and written into the bundle for the
         * new comment screen.
         */
        const val EXTRA_PARENT_COMMENT_ID = "parentCommentId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout may lack the button; then no click handling is set up.
        val commentButton = findViewById<AppCompatButton>(R.id.comment_button)
        if (commentButton != null) {
            commentButton.setOnClickListener {
                // Login state is checked at click time, not when the listener is set.
                val authAPI = AuthAPI.getInstance(applicationContext)
                if (authAPI.isAuthenticated) {
                    doNewComment()
                } else {
                    // request code 1: login
                    startActivityForResult(Intent(applicationContext, MELoginActivity::class.java), 1)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Posts the new comment through the new comment frame of the visible screen if there is one,
     * otherwise opens the new comment screen.
     */
    private fun doNewComment() {
            val newCommentViewHolder = findNewCommentFrame()
            val newCommentFrame = newCommentViewHolder?.frame
            // A holder can exist without a bound frame, so both must be non-null before posting
            // with the frame's params.
            if (newCommentViewHolder != null && newCommentFrame != null)
            {
                newCommentViewHolder.postNewComment(newCommentFrame.params)
            }
            else{
                // The extra can be null; then the bundle for the new comment screen carries no
                // parent id.
                launchNewCommentScreen(intent.getStringExtra(EXTRA_PARENT_COMMENT_ID))
            }
    }

    /**
     * Runs each time the visible screen's frames change, so every new comment frame gets the
     * parent id before it can post; a missing extra writes null, clearing any earlier value.
     */
    override fun onFramesOfVisibleScreenUpdate(frames: MutableList<Frame<*>?>) {
        super.onFramesOfVisibleScreenUpdate(frames)
        for (frame in frames) {
            if (frame is MENewCommentFrame) {
                (frame.params as CoralNewCommentFrameParams).parentCommentId = intent.getStringExtra(EXTRA_PARENT_COMMENT_ID)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // login
            1 -> {
                // Login succeeded, so the post resumes; this can itself open the new comment
                // screen with request code 4.
                if (resultCode == RESULT_OK) {
                    doNewComment()
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            // new comment screen
            4 -> {
                if (resultCode == RESULT_OK) {
                    val listTheaterId = commentListTheaterId
                    val listScreenId = commentListScreenId
                    // These are null if no launch saved them, and the screen id is null if
                    // screenIds was null then; in either case nothing reloads.
                    if (listTheaterId != null && listScreenId != null) {
                        setTheaterId(listTheaterId)
                        screenIds = listOf(listScreenId)
                        // Rebuilds the theater on the saved list theater and its single saved
                        // screen.
                        loadApp(true)
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun findNewCommentFrame(): MENewCommentFrame.ViewHolder? {
        // Chain: screen view at the current position, then its container, its adapter as a
        // FrameAdapter, a scan for the first MENewCommentFrame, and the view holder at that
        // position. Any missing step gives null.
        return getContainerViewByPosition(currentScreen())
                .map { screenView -> (screenView as MECommentsCollectionActivity.CommentsCollectionScreenView).getContainer().orElse(null) }
                .map { container ->
                    val frameAdapter = container?.adapter as FrameAdapter? ?: return@map null

                    // -1 marks "not found"; with frames [header, list, new comment] the scan stops
                    // at i = 2.
                    var newCommentFramePosition = -1//position not set
                    var i = 0
                    val max = frameAdapter.itemCount
                    // The do-while tests its condition only after the body, so without this guard
                    // an empty adapter would still call getFrame(0).
                    if (max > 0) {
                        do {
                            if (frameAdapter.getFrame(i) is MENewCommentFrame) {
                                newCommentFramePosition = i
                                break
                            }
                            i++
                        } while (i < max)
                    }
                    if (newCommentFramePosition >= 0) container.findViewHolderForAdapterPosition(newCommentFramePosition) else null
                }
                .orElse(null) as MENewCommentFrame.ViewHolder?
    }
    fun launchNewCommentScreen(parentCommentId: String?) {
        // Without metadata or a configured theater id, the method returns before saving list ids,
        // so request code 4 has nothing to restore.
        val newCommentTheaterId = (app as MENewskitApp).getMetadata()?.newCommentTheater

        if (newCommentTheaterId.isNullOrEmpty()){
            Timber.d("newCommentTheaterId is not set, skipping new comment")
            return
        }
        val bundle = Bundle()
        if (parentCommentId != null) {
            bundle.putString(
                EXTRA_PARENT_COMMENT_ID,
                parentCommentId
            )
        }
        // used to get back to the list after the new comment screen is done.
        commentListTheaterId = theaterId
        // Throws IndexOutOfBoundsException if screenIds is an empty list.
        commentListScreenId = screenIds?.get(0)
        // On the local demo host, screenIds is replaced by the new comment theater's screen ids,
        // or by null if that theater is not found; then nothing launches. Elsewhere the current
        // screenIds are passed on with the new comment theater id.
        if (AppUtils.isCurrentHostLocalDemo()) {//using local demo metadata to populate theater info
            val newCommentTheater: Theater? = (app as MENewskitApp).getTheater(newCommentTheaterId)
            screenIds = newCommentTheater?.screensIds
        }

        //using the screenIds from the new comment theater
        val listScreenIds = screenIds
        val firstNewCommentScreenId = screenIds?.get(0)


        if (listScreenIds != null && firstNewCommentScreenId != null) {
            // The new comment screen gets its own intent; this activity's intent is kept, so later
            // reads such as in onFramesOfVisibleScreenUpdate still see it.
            val newCommentIntent = (router as MERouter).intentHelper.createScreenIntent(TYPE, listScreenIds, colorStyles,
                    firstNewCommentScreenId, newCommentTheaterId, null, bundle)
            // If createScreenIntent returns null, no screen opens, but the list ids saved above
            // remain set.
            if (newCommentIntent != null) {
                // Request code 4 matches the new comment branch of onActivityResult.
                startActivityForResult(newCommentIntent, 4)
            }
        }


    }
}
