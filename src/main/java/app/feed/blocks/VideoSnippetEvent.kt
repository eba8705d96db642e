package app.feed.blocks

/** What a feed's video snippet asks of its players, by the block's key. */
sealed class VideoSnippetEvent {
    data class PrepareOrChangeBodyMediaItem(val videoUri: String, val key: String) : VideoSnippetEvent()

    data class ReleaseBodyPlayer(val key: String) : VideoSnippetEvent()

    data class PauseBodyPlayer(val key: String) : VideoSnippetEvent()
}
