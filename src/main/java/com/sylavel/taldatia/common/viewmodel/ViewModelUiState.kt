package com.sylavel.taldatia.common.viewmodel

/** Marks a class as a screen's UI state held by a view model. */
interface ViewModelUiState
