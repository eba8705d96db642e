package state

/** The follow button of a section: hidden (Idle) or showing the section's follow status. */
sealed class FollowState {
    object Idle : FollowState()

    data class Status(val status: FollowStatus) : FollowState()
}

/** Whether the section is followed, or a follow or unfollow is on its way. */
enum class FollowStatus {
    NotFollowed,
    Followed,
    Following,
    Unfollowing,
}
