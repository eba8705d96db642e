package com.sollario.reader_sdk.fragment.automation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.sollario.readerui.fragment.readerSettings

/** Stands in for the reader SDK's automatic-deletion setting (not served): after how many days downloaded editions are deleted. */
class Fragment_Setting_ForceDeleteEditions : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val settings = context.readerSettings()
        return RadioGroup(context).apply {
            for (days in listOf(7, 14, 30)) {
                addView(RadioButton(context).apply {
                    id = days
                    text = "$days days"
                    isChecked = settings.getInt("auto_delete_days", 14) == days
                })
            }
            setOnCheckedChangeListener { _, days -> settings.edit().putInt("auto_delete_days", days).apply() }
        }
    }
}
