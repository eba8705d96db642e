package app.feed

/** What the share sheet shares: the story's id and its link. */
data class ShareData(val id: String, val link: String)
