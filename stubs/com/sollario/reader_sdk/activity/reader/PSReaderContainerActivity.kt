package com.sollario.reader_sdk.activity.reader

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.lifecycleScope
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.action.Action
import com.sollario.reader_sdk.component.`object`.content.MediaObject
import com.sylavel.couriermail.R
import kotlinx.coroutines.launch

/**
 * Stands in for the reader SDK's reader activity (not served): it fetches the edition its intent
 * names and shows its pages in order, each page's title followed by the media placed on it, which
 * the app's embedding handler draws. Tapping a medium that opens in a lightbox sends the
 * OPEN_VIDEO action; the app may take actions in [handleAction]. It also tells the app, as local
 * broadcasts ([Action.NOTIFICATION]), that the edition opened and loaded (at its first page), that a
 * page was turned (another page's title scrolled to the top), that a link printed on a page was
 * tapped (which then opens) and that the edition closed.
 */
open class PSReaderContainerActivity : AppCompatActivity() {

    protected lateinit var pages: LinearLayout
        private set

    private var edition: ReaderManagerInstance.Edition? = null
    private var shownPage: ReaderManagerInstance.Page? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(this).apply {
            addView(pages)
            setOnScrollChangeListener { _, _, scrollY, _, _ -> turnTo(scrollY) }
        })
        root.addView(FrameLayout(this).apply { id = R.id.fragmentBrightcoveTarget; visibility = android.view.View.GONE })
        setContentView(root)
        doPostOnCreate(savedInstanceState != null)
        loadEdition()
    }

    /** Runs once the reader's views are set up, before the edition is shown. */
    open fun doPostOnCreate(isRestoredActivity: Boolean) {
    }

    /** Takes an action of the reader; true when it was handled. */
    open fun handleAction(action: Action): Boolean = false

    private fun loadEdition() {
        val id = intent.getStringExtra(ReaderManagerInstance.EXTRA_EDITION_ID) ?: return
        lifecycleScope.launch {
            val edition = ReaderManagerInstance.getInstance().edition(id) ?: return@launch
            title = edition.title
            for (page in edition.pages.orEmpty()) {
                pages.addView(TextView(this@PSReaderContainerActivity).apply { text = "${page.number}. ${page.title}"; tag = page })
                for (media in page.media.orEmpty()) pages.addView(embed(media) ?: continue)
                for (link in page.links.orEmpty()) pages.addView(TextView(this@PSReaderContainerActivity).apply {
                    text = link
                    setOnClickListener { openLink(edition, page, link) }
                })
            }
            this@PSReaderContainerActivity.edition = edition
            shownPage = edition.pages?.firstOrNull()
            send(Action(Action.ActionName.EDITION_OPENED, editionParams(edition)))
            send(Action(Action.ActionName.EDITION_LOADED, pageParams(edition, shownPage ?: return@launch)))
        }
    }

    /** The page shown is the last one whose title is at or above the top of the scrolled view. */
    private fun turnTo(scrollY: Int) {
        val edition = edition ?: return
        val page = (0 until pages.childCount).map(pages::getChildAt).lastOrNull { it.tag is ReaderManagerInstance.Page && it.top <= scrollY }
            ?.tag as? ReaderManagerInstance.Page ?: return
        if (page != shownPage) {
            shownPage = page
            send(Action(Action.ActionName.PAGE_CHANGED, pageParams(edition, page)))
        }
    }

    /** A tapped link opens in the app that takes it. */
    private fun openLink(edition: ReaderManagerInstance.Edition, page: ReaderManagerInstance.Page, link: String) {
        send(Action(Action.ActionName.OPEN_URI, pageParams(edition, page) + (Action.ActionParam.URI to link)))
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun onDestroy() {
        edition?.let { send(Action(Action.ActionName.EDITION_CLOSED, editionParams(it))) }
        super.onDestroy()
    }

    private fun editionParams(edition: ReaderManagerInstance.Edition) = mapOf(
        Action.ActionParam.PUBLICATION_NAME to edition.publication,
        Action.ActionParam.EDITION_GUID to edition.id,
        Action.ActionParam.EDITION_NAME to edition.title,
    )

    private fun pageParams(edition: ReaderManagerInstance.Edition, page: ReaderManagerInstance.Page) = editionParams(edition) + mapOf(
        Action.ActionParam.SECTION_NAME to page.title,
        Action.ActionParam.TITLE to page.title,
        Action.ActionParam.PAGE_GUID to "${edition.id}/${page.number}",
        Action.ActionParam.PAGE_NUM to page.number,
    )

    /** Hands the action to [handleAction] and to the app's receivers of the reader's broadcasts. */
    private fun send(action: Action) {
        handleAction(action)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(Action.NOTIFICATION).putExtra("action", action))
    }

    private fun embed(media: MediaObject) =
        ReaderManagerInstance.getInstance().embeddingManager.externalHandler?.getBrightcoveEmbed(this, media)?.also { view ->
            if ("LIGHTBOX".equals(media.param3, ignoreCase = true)) {
                view.setOnClickListener { handleAction(Action(Action.ActionName.OPEN_VIDEO, mapOf(Action.ActionParam.MEDIA_OBJECT to media))) }
            }
        }
}
