package pagetracking

/** The article page's tracking data, set field by field. */
class ArticleTrackingBuilder {
    var title: String? = null
    var id: String? = null
    var byline: String? = null
    var originalSource: String? = null
    var dateUpdated: String? = null
    var dateLive: String? = null
    var paidStatus: PaidStatusType? = null
    var isCommentsAllowed: Boolean = false
    var containsVideo: Boolean = false
    var isCalviNexDisabled: Boolean = false
}
