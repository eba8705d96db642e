package com.sollario.readerui.fragment

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.readerui.R
import com.sollario.readerui.activity.PSContainerActivity
import kotlinx.coroutines.launch

/**
 * Stands in for the reader SDK's newsstand fragment (com.sollario.readerui, not served): it lists
 * the editions the newsstand offers, newest first, and opens a tapped one in the reader activity
 * set on the manager's class manager; its settings button opens the reader settings.
 * [onInitialised] runs once the SDK is set up.
 */
class RalreTorFragment() : Fragment() {
    private var onInitialised: (() -> Unit)? = null

    constructor(onInitialised: () -> Unit) : this() {
        this.onInitialised = onInitialised
    }

    fun initReaderSdk(application: Application) {
        ReaderManagerInstance.getInstance().init(application)
        onInitialised?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.ps_settings)
                setOnClickListener {
                    startActivity(Intent(context, PSContainerActivity::class.java)
                        .putExtra(PSContainerActivity.ARGS_TITLE, getString(R.string.ps_settings))
                        .putExtra(PSContainerActivity.ARGS_TARGET, "settings"))
                }
            })
            addView(ListView(context))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = (view as ViewGroup).getChildAt(1) as ListView
        viewLifecycleOwner.lifecycleScope.launch {
            val manager = ReaderManagerInstance.getInstance()
            val editions = manager.editions()
            list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, editions.map { it.title })
            list.setOnItemClickListener { _, _, position, _ ->
                val reader = manager.classManager.readerActivityClass ?: return@setOnItemClickListener
                startActivity(Intent(requireContext(), reader).putExtra(ReaderManagerInstance.EXTRA_EDITION_ID, editions[position].id))
            }
        }
    }
}
