package model

/** Stands in for the analytics library's access type of a story: free to all or restricted to subscribers. */
enum class AccessType { FREE, RESTRICTED }
