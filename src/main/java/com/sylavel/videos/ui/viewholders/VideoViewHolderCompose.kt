/*
 * An open FrameLayout base for the video views built in code.
 */
package com.sylavel.videos.ui.viewholders

import android.content.Context
import android.widget.FrameLayout

open class VideoViewHolderCompose(context: Context) : FrameLayout(context)
