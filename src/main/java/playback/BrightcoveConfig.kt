package playback

/** The video account and policy key a player uses when a video names none of its own. */
data class BrightcoveConfig(val accountId: String, val policyKey: String)
