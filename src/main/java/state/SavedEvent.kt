package state

/** What the saved recipes' screen tells its view model. */
sealed class SavedEvent {
    /** The saved recipe ids changed to [ids]. */
    data class IdsChanged(val ids: String) : SavedEvent()
}
