package result

import com.sylavel.coraltalk.model.CommentUser

/** The server's answer to a report. */
sealed class ReportResult {
    /** The flag was filed by [user] at [createdAt]. */
    data class Flagged(val user: CommentUser?, val createdAt: String?) : ReportResult()
}
