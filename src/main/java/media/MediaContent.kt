package media

import com.brightcove.player.model.Video

/** A video as the catalogue gave it, ready to be put in a player. */
data class MediaContent(val video: Video)
