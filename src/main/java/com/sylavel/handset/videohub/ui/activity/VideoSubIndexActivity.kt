/*
 * Shows one TV hub sub-index in its own activity. createIntent stores a string under
 * "subIndexArg", and onCreate copies that extra into the arguments of a new TVHubSubIndexFragment
 * placed in the layout's fragment placeholder.
 */
package com.sylavel.handset.videohub.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sylavel.couriermail.R
import com.sylavel.handset.videohub.ui.fragment.TVHubSubIndexFragment
import databinding.ActivityVideoSubIndexBinding
import insets.InsetsHelper

/**
 * Standalone TV Hub activity for displaying a single subIndex of content
 */
class VideoSubIndexActivity : BaseVideoHubActivity() {

    private lateinit var binding: ActivityVideoSubIndexBinding

    companion object {
        /**
         * The "subIndexArg" key must match the key onCreate reads and the key the fragment reads
         * from its arguments.
         */
        fun createIntent(args: String, context: Context): Intent {
            val intent = Intent(context, VideoSubIndexActivity::class.java)
            intent.putExtra("subIndexArg", args)
            return intent

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val subIndexArg = intent.getStringExtra("subIndexArg")
        // The binding is set here, before onPostCreate reads binding.root to apply insets.
        binding = ActivityVideoSubIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragment = TVHubSubIndexFragment()

        val bundle = Bundle()
        bundle.putString("subIndexArg", subIndexArg)
        fragment.arguments = bundle

        // Replace clears the placeholder first, so any fragment restored after recreation is
        // swapped for a fresh instance.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentPlaceholder, fragment).commit()

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        InsetsHelper.applyInsets(binding.root)
    }
}
