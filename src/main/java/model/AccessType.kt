package model

/** A story's access type as analytics reports it: free to all or restricted to subscribers. */
enum class AccessType { FREE, RESTRICTED }
