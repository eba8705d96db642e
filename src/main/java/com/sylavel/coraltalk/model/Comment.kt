package com.sylavel.coraltalk.model

/** A comment on a story, with its actions and its first page of replies. */
data class Comment(
    val id: String,
    var body: String,
    val author: CommentUser?,
    val createdAt: String?,
    val parentId: String?,
    var actions: List<ActionSummary>?,
    var replies: CommentsPage?,
    val replyCount: Int,
    val status: String?,
    val editableUntil: String?,
)
