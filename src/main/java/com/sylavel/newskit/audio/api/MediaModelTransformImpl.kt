/*
 * Converts between the app's Media model, ExoPlayer's MediaItem and MediaDescriptionCompat,
 * copying URI, id, title, description, artwork and extras field by field. A Media's content URL
 * serves as both playback URI and media id, so the resulting description can later be turned into
 * a MediaItem whose id is the URL.
 */
package com.sylavel.newskit.audio.api

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.sylavel.newskit.data.api.model.Media

class MediaModelTransformImpl : MediaModelTransform {

    override fun toMediaDescription(media: Media): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()
        val uri = Uri.parse(media.contentUrl)
        builder.apply {
            setMediaUri(uri)
            // The content URL string is reused as the media id, so two Media with the same URL get
            // the same id.
            setMediaId(media.contentUrl)
            setTitle(media.title.text)
            setDescription(media.description?.text)
            // The icon URI is set only when a thumbnail URL exists; otherwise it stays null.
            setIconUri(media.thumbnail?.url?.let { Uri.parse(it) })
        }
        return builder.build()
    }

    override fun toMediaDescription(mediaItem: MediaItem): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()
        with(builder) {
            // A MediaItem without playback properties yields a description with a null media URI.
            setMediaUri(mediaItem.playbackProperties?.uri)
            setMediaId(mediaItem.mediaId)
            setTitle(mediaItem.mediaMetadata.title)
            setDescription(mediaItem.mediaMetadata.description)
            setExtras(mediaItem.mediaMetadata.extras)
            setIconUri(mediaItem.mediaMetadata.artworkUri)
        }
        return builder.build()
    }

    override fun toMediaItem(description: MediaDescriptionCompat): MediaItem {
        val builder = MediaItem.Builder()
        with(builder) {
            setUri(description.mediaUri)
            // The id is applied only when non-null, leaving the builder's default id otherwise.
            description.mediaId?.also { setMediaId(it) }

            setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(description.title)
                    .setDescription(description.description)
                    .setExtras(description.extras)
                    .setArtworkUri(description.iconUri)
                    .build()
            )

            // Every converted item gets this same fixed MIME type, whatever the actual content.
            setMimeType("audio/x-unknown")
        }

        return builder.build()
    }
}
