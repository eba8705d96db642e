package coralmodel

import com.google.gson.annotations.SerializedName

/** A story's comment count on the comments server (-1 when unknown), and whether its comments are open. */
data class CommentCountResult(
    @SerializedName("totalCount") val count: Int = -1,
    val isOpen: Boolean = true
)
