package com.sylavel.videos.ui.dialog

import android.content.Context
import android.widget.Toast

/** The short messages the video pages show over the player. */
object CustomToast {
    fun show(context: Context, message: String, duration: Int) {
        Toast.makeText(context, message, duration).show()
    }
}
