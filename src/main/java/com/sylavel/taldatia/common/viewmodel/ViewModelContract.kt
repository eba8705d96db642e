package com.sylavel.taldatia.common.viewmodel

/** What a screen sends its view model. */
interface ViewModelEvent

/** What a view model publishes as its screen's state. */
interface UiState

/** A one-shot effect a view model asks its screen to carry out (open a page, show a dialog). */
interface UiEffect
