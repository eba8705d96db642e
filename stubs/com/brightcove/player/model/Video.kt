package com.brightcove.player.model

/**
 * Stands in for the Brightcove player SDK's video: its id, name, the address of its stream and
 * the values the catalogue gave with it (captions, thumbnail...).
 */
class Video(
    val id: String,
    val name: String?,
    val url: String,
    val properties: Map<String, Any?> = emptyMap()
)
