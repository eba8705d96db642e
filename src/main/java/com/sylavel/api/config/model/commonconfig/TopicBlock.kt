/*
 * A titled block of explore topics, tied to the index collection it names.
 */
package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

data class TopicBlock(
    val title: String? = null,
    @SerializedName("topic_collection")
    val topicCollection: String? = null,
    val data: List<Data>? = null
)
