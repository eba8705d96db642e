package com.sylavel.selritia.listener

/** Told when the reader taps a link to another story: its content id and the link. */
interface OnSelriTiaHyperlinkClickListener {
    fun onHyperlinkArticleClickListener(capiId: String, url: String)
}
