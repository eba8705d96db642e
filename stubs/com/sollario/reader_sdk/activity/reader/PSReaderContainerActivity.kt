package com.sollario.reader_sdk.activity.reader

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
 * OPEN_VIDEO action; the app may take actions in [handleAction].
 */
open class PSReaderContainerActivity : AppCompatActivity() {

    protected lateinit var pages: LinearLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(this).apply { addView(pages) })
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
                pages.addView(TextView(this@PSReaderContainerActivity).apply { text = "${page.number}. ${page.title}" })
                for (media in page.media.orEmpty()) pages.addView(embed(media) ?: continue)
            }
        }
    }

    private fun embed(media: MediaObject) =
        ReaderManagerInstance.getInstance().embeddingManager.externalHandler?.getBrightcoveEmbed(this, media)?.also { view ->
            if ("LIGHTBOX".equals(media.param3, ignoreCase = true)) {
                view.setOnClickListener { handleAction(Action(Action.ActionName.OPEN_VIDEO, mapOf(Action.ActionParam.MEDIA_OBJECT to media))) }
            }
        }
}
