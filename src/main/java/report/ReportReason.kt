package report

/** Why a comment is reported, with the reason the server files the flag under. */
enum class ReportReason(val flagReason: String) {
    COMMENT_OFFENSIVE("COMMENT_REPORTED_OFFENSIVE"),
    COMMENT_SPAM("COMMENT_REPORTED_SPAM"),
    COMMENT_OTHER("COMMENT_REPORTED_OTHER"),
    USERNAME_OFFENSIVE("USERNAME_OFFENSIVE"),
    COMMENT_DO_NOT_AGREE("COMMENT_DO_NOT_AGREE"),
}
