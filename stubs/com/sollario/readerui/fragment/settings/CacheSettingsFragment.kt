package com.sollario.readerui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.sollario.readerui.R

/** Stands in for the reader SDK's cache setting (not served): empties the reader's cache of downloaded pages. */
class CacheSettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return Button(context).apply {
            setText(R.string.ps_settings_clear_cache)
            setOnClickListener { context.cacheDir.resolve("reader").deleteRecursively() }
        }
    }
}
