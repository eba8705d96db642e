package com.sylavel.coraltalk.model

/** A story's comment count, and whether the server knows the caller as signed in. */
data class CommentMetaData(
    val totalCount: Int,
    val isLoggedIn: Boolean,
)
