package com.sollario.reader_sdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.sollario.readerui.R

/**
 * Stands in for the reader SDK's activity with a toolbar (not served): it shows [layout], makes its
 * toolbar (id ps_toolbar) the action bar, then runs the subclass's steps in order: [setupToolbar],
 * [doPostOnCreate], [loadContent].
 */
abstract class BaseToolbarActivity : AppCompatActivity() {

    /** Told whether the activity's content loaded. */
    fun interface ContentLoadCallback {
        fun loaded(success: Boolean)
    }

    protected var mToolbar: Toolbar? = null
    var mContentLoadCallback: ContentLoadCallback? = null

    abstract val layout: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        mToolbar = findViewById(R.id.ps_toolbar)
        mToolbar?.let { setSupportActionBar(it) }
        setupToolbar()
        doPostOnCreate(savedInstanceState == null)
        loadContent()
    }

    open fun setupToolbar() {
        mToolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    open fun doPostOnCreate(allowPush: Boolean) {
    }

    open fun loadContent() {
    }
}
