package com.sylavel.taldatia.common.viewmodel

/** What a screen sends its view model. */
interface ViewModelEvent

/** A one-off effect a view model sends its screen. */
interface UiEffect

/** A screen's state. */
interface UiState
