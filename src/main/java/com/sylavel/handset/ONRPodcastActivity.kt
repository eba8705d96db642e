/*
 * Hosts the podcast fragment in a view-bound layout and hands its mini player view to the base
 * class, which asks for it through getMiniPlayerView.
 */
package com.sylavel.handset

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.ui.view.MiniPlayerView
import ui.EdgeToEdgeHelper
import databinding.ActivityPodcastBinding

internal class ONRPodcastActivity :PodcastBaseActivity() {
    private var podcastFragment: Fragment? = null
    private var binding: ActivityPodcastBinding?=null
    /**
     * Enabled from creation, so back always closes the whole activity instead of popping
     * fragments.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish() // back pressed then close the activity
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastBinding.inflate(layoutInflater)
        // binding was assigned on the previous line, so the !! here cannot fail.
        setContentView(binding!!.root)

        // Looks up the tag first so that a fragment restored after recreation is reused instead of
        // a second copy being added to the container.
        podcastFragment = supportFragmentManager.findFragmentByTag("PodcastFragmentNew")
        if (podcastFragment == null) {
            podcastFragment = PodcastFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_fragments, podcastFragment!!, "PodcastFragmentNew")
                .commit()
        }

        // Attach back press callback
        onBackPressedDispatcher.addCallback(backPressedCallback)


        binding?.root?.let {
            EdgeToEdgeHelper.applyEdgeToEdge(it)
        }
    }

    /**
     * Throws NullPointerException if it is called before onCreate assigns binding.
     */
    override fun getMiniPlayerView(): MiniPlayerView {
        return binding!!.activityPodcastMiniPlayerView
    }

    /**
     * Ignores the requested visibility.
     */
    override fun setBottomNavVisibility(bottomNavVisibility: Int) {

    }

}
