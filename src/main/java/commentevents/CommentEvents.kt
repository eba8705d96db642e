package commentevents

/** Asks the host to sign the reader in before they comment on a story without comments. */
class CommentsLoginPrompt

/** Asks the host to open a story's comments. */
data class OpenCommentsEvent(val articleId: String?, val commentsOpen: Boolean, val sectionName: String?)
