package com.sollario.readerui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import com.sollario.readerui.R
import com.sollario.readerui.fragment.readerSettings

/** Stands in for the reader SDK's download setting (not served): whether editions download on Wi-Fi only. */
class DownloadSettingsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val settings = context.readerSettings()
        return Switch(context).apply {
            setText(R.string.ps_settings_wifi_only)
            isChecked = settings.getBoolean("wifi_only", true)
            setOnCheckedChangeListener { _, checked -> settings.edit().putBoolean("wifi_only", checked).apply() }
        }
    }
}
