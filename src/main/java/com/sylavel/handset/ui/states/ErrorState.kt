package com.sylavel.handset.ui.states

/** The home's sections when the menu could not be loaded. */
object ErrorState : HomeScreenUiState()
