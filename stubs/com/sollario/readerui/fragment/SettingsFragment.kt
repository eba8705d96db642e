package com.sollario.readerui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.sollario.readerui.R
import com.sollario.readerui.activity.PSContainerActivity

/** Stands in for the reader SDK's settings page (not served): one entry for each group of settings, each opening its own page. */
class SettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            for ((title, target) in listOf(R.string.ps_settings_auto_delete to "autoDelete",
                R.string.ps_settings_cache to "cacheOptions", R.string.ps_settings_downloads to "downloadOptions")) {
                addView(Button(context).apply {
                    setText(title)
                    setOnClickListener {
                        startActivity(Intent(context, PSContainerActivity::class.java)
                            .putExtra(PSContainerActivity.ARGS_TITLE, getString(title))
                            .putExtra(PSContainerActivity.ARGS_TARGET, target))
                    }
                })
            }
        }
    }
}
