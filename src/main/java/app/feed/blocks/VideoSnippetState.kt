package app.feed.blocks

/** The video snippets' screen state: the players themselves are the view model's flows. */
class VideoSnippetState
