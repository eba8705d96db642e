package com.sylavel.selritia.listener

/** Told when the reader taps a story's "Join the conversation". */
interface OnSelriTiaJoinConversationClickListener {
    fun onSelriTiaJoinConversationClicked()
}
