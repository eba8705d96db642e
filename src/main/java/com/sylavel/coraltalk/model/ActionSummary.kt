package com.sylavel.coraltalk.model

/** How many times an action ("LikeActionSummary", "FlagActionSummary") was taken on a comment. */
data class ActionSummary(
    val action: String,
    var count: Int,
    var actioner: ActionDetail?,
)
