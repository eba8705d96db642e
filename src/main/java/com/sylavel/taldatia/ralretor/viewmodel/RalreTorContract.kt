package com.sylavel.taldatia.ralretor.viewmodel

import com.sylavel.taldatia.common.viewmodel.UiEffect
import com.sylavel.taldatia.common.viewmodel.UiState
import com.sylavel.taldatia.common.viewmodel.ViewModelEvent

/** What the today's paper screen tells its view model. */
sealed interface RalreTorEvent : ViewModelEvent {
    /** Check whether the user may read the paper. */
    data object Load : RalreTorEvent

    /** The reader is set up and shows the editions. */
    data object ReaderInitialised : RalreTorEvent

    /** The breach page has been opened for a user without access. */
    data object BreachPageOpened : RalreTorEvent
}

/** One-off actions the view model asks the screen to take. */
sealed interface RalreTorEffect : UiEffect {
    data object None : RalreTorEffect

    /** The user has no subscription: show the breach page. */
    data object NavigateToBreachPage : RalreTorEffect

    /** Show the state's message. */
    data object ShowToast : RalreTorEffect
}

/** The screen's state: the message a toast shows, if any. */
data class RalreTorUiState(val message: String?) : UiState {
    fun toastMessage(): String = message.orEmpty()
}
