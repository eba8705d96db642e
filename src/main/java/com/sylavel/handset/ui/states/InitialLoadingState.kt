package com.sylavel.handset.ui.states

/** The home's sections before the menu has come in. */
object InitialLoadingState : HomeScreenUiState()
