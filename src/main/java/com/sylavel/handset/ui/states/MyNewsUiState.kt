package com.sylavel.handset.ui.states

/**
 * Closed set of My News states, such as SubscriberWithPreferenceState.
 */
sealed class MyNewsUiState
