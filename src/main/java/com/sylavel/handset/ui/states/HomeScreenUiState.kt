/*
 * Sealed base for home screen UI states, such as the navigation display state.
 */
package com.sylavel.handset.ui.states

sealed class HomeScreenUiState
