package analyticsdata

/** A page as the analytics name it: the story's id, headline, section route and address. */
data class PageData(val id: String?, val title: String?, val section: String?, val url: String?)
