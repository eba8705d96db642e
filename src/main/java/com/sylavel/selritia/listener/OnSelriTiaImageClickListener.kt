package com.sylavel.selritia.listener

/** Told when the reader taps a picture in a story's body, with its caption. */
interface OnSelriTiaImageClickListener {
    fun onSelriTiaImageClickListener(imageUrl: String, caption: String)
}
