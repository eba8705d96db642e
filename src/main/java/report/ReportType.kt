package report

/** A report of a comment's content, or of its author's user name. */
enum class ReportType {
    REPORT_COMMENT,
    REPORT_USER_NAME,
}
