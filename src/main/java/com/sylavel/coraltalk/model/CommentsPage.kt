package com.sylavel.coraltalk.model

/** One page of comments; endCursor is where the next page starts. */
data class CommentsPage(
    val comments: List<Comment>,
    val hasNextPage: Boolean,
    val startCursor: String?,
    val endCursor: String?,
)
