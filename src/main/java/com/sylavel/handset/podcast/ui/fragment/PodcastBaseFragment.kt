package com.sylavel.handset.podcast.ui.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The base of the podcast screens' fragments: its activity's component fills their injected fields. */
abstract class PodcastBaseFragment : Fragment() {

    /** Implemented by the activity component. */
    interface Injector {
        fun injectPodcastBaseFragment(fragment: PodcastBaseFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((context as? GeneratedComponentManagerHolder)?.generatedComponent() as? Injector)?.injectPodcastBaseFragment(this)
    }
}
