package topics

/** What a topic item opens: the kind of target (a section, a search...) and its value. */
data class TopicContent(val type: String, val value: String)
