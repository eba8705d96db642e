package state

/** Whether a list is idle or fetching its next page. */
enum class LoadState { IDLE, PAGINATING }
