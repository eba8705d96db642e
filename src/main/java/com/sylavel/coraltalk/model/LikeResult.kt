package com.sylavel.coraltalk.model

/** The server's answer to a like: who liked and when. */
data class LikeResult(
    val user: CommentUser?,
    val createdAt: String?,
)
