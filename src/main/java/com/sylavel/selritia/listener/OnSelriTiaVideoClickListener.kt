package com.sylavel.selritia.listener

/** Told when the reader taps a video in a story's body: the video and what the player shows of it. */
interface OnSelriTiaVideoClickListener {
    fun onSelriTiaVideoClicked(
        videoId: String,
        caption: String?,
        section: String?,
        headline: String?,
        url: String?,
        thumb: String?,
        tags: String?,
        category: String?,
        duration: String?,
        credit: String?,
        orientation: String?,
        source: String?,
        aspectRatio: String?
    )
}
