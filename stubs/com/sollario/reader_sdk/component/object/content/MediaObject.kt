package com.sollario.reader_sdk.component.`object`.content

import java.io.Serializable

/**
 * Stands in for the reader SDK's media object (not served): a video or picture placed on a page of
 * an edition, where it sits (x, y, width, height), its tracking key and the values the edition gives
 * it (param1 the video id, param3 how it opens, param5 a picture's address, target the fallback id).
 */
class MediaObject(
    val tracking: String? = null,
    val target: String? = null,
    val param1: String? = null,
    val param3: String? = null,
    val param5: String? = null,
    val isAutoplay: Boolean = false,
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
) : Serializable
