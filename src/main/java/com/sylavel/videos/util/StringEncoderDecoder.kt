package com.sylavel.videos.util

import android.net.Uri
import javax.inject.Inject

/**
 * Makes a screen's JSON arguments safe to carry in an intent extra or a route, and back: the
 * same URI encoding the article and section screens give the video list's metadata.
 */
class StringEncoderDecoder @Inject constructor() {
    fun encode(value: String): String = Uri.encode(value)

    fun decode(value: String): String = Uri.decode(value)
}
