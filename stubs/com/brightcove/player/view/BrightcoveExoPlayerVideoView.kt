package com.brightcove.player.view

import android.content.Context
import android.util.AttributeSet

/** Stands in for the Brightcove player SDK's ExoPlayer video view: a BaseVideoView on Media3. */
class BrightcoveExoPlayerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoView(context, attrs)
