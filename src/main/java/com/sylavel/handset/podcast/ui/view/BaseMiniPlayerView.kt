package com.sylavel.handset.podcast.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.podcast.ui.MiniPlayerViewInjector
import com.sylavel.handset.podcast.ui.service.PlaybackController
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The mini player's base: a frame that its activity's component injects, with the controller it shows. */
abstract class BaseMiniPlayerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        (context as? GeneratedComponentManagerHolder)?.let {
            (it.generatedComponent() as MiniPlayerViewInjector).injectMiniPlayerView(this as MiniPlayerView)
        }
    }

    abstract fun getPlaybackService(): PlaybackController?
}
