package com.sylavel.api.config.model.commonconfig

import com.google.gson.annotations.SerializedName

/** The explore-topics config: blocks of topics, each shown on the index whose collection it names. */
data class ExploreTopicConfigResponse(
    @SerializedName("topic_blocks")
    val topicBlocks: List<TopicBlock>? = null
)
