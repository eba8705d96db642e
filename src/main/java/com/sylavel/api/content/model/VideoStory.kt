/*
 * A NewsStory typed VIDEO, adding no fields of its own.
 */
package com.sylavel.api.content.model

class VideoStory : NewsStory(ContentType.VIDEO)
