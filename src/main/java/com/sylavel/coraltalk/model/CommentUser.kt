package com.sylavel.coraltalk.model

/** A commenter as the comments server names them. */
data class CommentUser(
    val id: String,
    val username: String?,
    val avatarUrl: String?,
)
