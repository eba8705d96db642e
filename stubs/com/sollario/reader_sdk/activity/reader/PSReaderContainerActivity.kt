package com.sollario.reader_sdk.activity.reader

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.sollario.reader_sdk.ReaderManagerInstance
import kotlinx.coroutines.launch

/**
 * Stands in for the reader SDK's reader activity (not served): it fetches the edition its intent
 * names and shows the edition's title and its pages, in order.
 */
open class PSReaderContainerActivity : AppCompatActivity() {

    protected lateinit var pages: ListView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages = ListView(this)
        setContentView(pages)
        doPostOnCreate(savedInstanceState != null)
    }

    /** Runs once the reader's view is set up; loads the edition. */
    open fun doPostOnCreate(isRestoredActivity: Boolean) {
        val id = intent.getStringExtra(ReaderManagerInstance.EXTRA_EDITION_ID) ?: return
        lifecycleScope.launch {
            val edition = ReaderManagerInstance.getInstance().edition(id) ?: return@launch
            title = edition.title
            pages.adapter = ArrayAdapter(this@PSReaderContainerActivity, android.R.layout.simple_list_item_1,
                edition.pages.orEmpty().map { "${it.number}. ${it.title}" })
        }
    }
}
