package com.sylavel.handset.videohub.ui.fragment

import app.fragments.BaseFragment

/** The video hub's fragments: the fragment component fills their fields, their view models come from the graph. */
abstract class BaseVideoHubFragment : BaseFragment() {

    /** Implemented by the fragment component. */
    interface Injector {
        fun injectTVHubSubIndexFragment(fragment: TVHubSubIndexFragment)
        fun injectWatchFragment(fragment: WatchFragment)
    }

    override fun inject() {
        super.inject()
        if (this is TVHubSubIndexFragment) (generatedComponent() as Injector).injectTVHubSubIndexFragment(this)
        if (this is WatchFragment) (generatedComponent() as Injector).injectWatchFragment(this)
    }
}
