/*
 * Sealed set of My News screen states; the object cases carry no data, so one instance each is
 * shared.
 */
package com.sylavel.handset.ui.states

sealed class MyNewsUiState

object AnonymousUserState : MyNewsUiState()

object LoggedInNonSubscriberState : MyNewsUiState()

object EssentialUserState : MyNewsUiState()

object EmptyPreferenceState : MyNewsUiState()

object ConnectAccountState : MyNewsUiState()

object PreferenceCacheNotReady : MyNewsUiState()
