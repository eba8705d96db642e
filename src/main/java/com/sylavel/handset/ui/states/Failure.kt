/*
 * A preference save state that carries an error message string.
 */
package com.sylavel.handset.ui.states

class Failure(val errorMessage: String) : PreferenceSaveState()
