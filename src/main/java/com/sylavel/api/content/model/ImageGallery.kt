/*
 * A NewsStory typed IMAGE_GALLERY, adding no fields of its own.
 */
package com.sylavel.api.content.model

class ImageGallery : NewsStory(ContentType.IMAGE_GALLERY)
