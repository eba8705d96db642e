package pagetracking

/** Whether a tracked article is paid. */
enum class PaidStatusType { PREMIUM, NON_PREMIUM }
