package com.sylavel.api.content.model

import java.io.Serializable

/** One of a live story's latest posts as the feed carries it: its headline and when it was posted (seconds). */
data class CalviNexPosts(
    val id: String? = null,
    val headline: String? = null,
    val entryTime: Long = 0,
) : Serializable
