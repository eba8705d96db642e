package com.sylavel.module.comics.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import comics.ComicsEvents

/**
 * Stands in for the comics module's chooser screen (`com.sylavel.module.comics`, which no file
 * holds): under the theme and title style its caller names, it shows the menu entry's title and
 * reports its page to [ComicsEvents].
 */
class ComicsChooserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(intent.getIntExtra(EXTRA_THEME, 0))
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setContentView(TextView(this).apply {
            text = title
            setTextAppearance(intent.getIntExtra(EXTRA_TITLE_APPEARANCE, 0))
        })
        supportActionBar?.title = title
        ComicsEvents.pageViewed(title)
    }

    companion object {
        private const val EXTRA_TITLE = "comics_title"
        private const val EXTRA_THEME = "comics_theme"
        private const val EXTRA_TITLE_APPEARANCE = "comics_title_appearance"

        @JvmStatic
        fun newIntent(context: Context, title: String?, theme: Int, titleAppearance: Int): Intent =
            Intent(context, ComicsChooserActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_THEME, theme)
                .putExtra(EXTRA_TITLE_APPEARANCE, titleAppearance)
    }
}
