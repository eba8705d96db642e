package media

/** A video's preroll ad as its player asks for it: the ad server's address (none when null). */
data class AdConfig(val adTagUrl: String? = null)
