/*
 * Sealed save-progress states for preferences: not saving, in progress, successful, plus Failure.
 */
package com.sylavel.handset.ui.states

sealed class PreferenceSaveState {
}

object NotSaving : PreferenceSaveState()

object SaveInProgress : PreferenceSaveState()

object Successful : PreferenceSaveState()
