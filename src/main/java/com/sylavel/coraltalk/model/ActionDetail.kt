package com.sylavel.coraltalk.model

/** Who last took an action on a comment, and when. */
data class ActionDetail(
    val user: CommentUser?,
    val createdAt: String?,
)
