/*
 * Holds the main screen's state as a flow that starts at DefaultMainState and is shared eagerly in
 * viewModelScope. It exposes that state as LiveData only through a private field; the application
 * and profile helper are only stored.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import auth.ProfileHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import mainstate.DefaultMainState

class MainActivityViewModel(private val application: Application,
                            private val authenticationApiHelper: ProfileHelper) : ViewModel() {

    private var mutableState = MutableStateFlow<DefaultMainState>(DefaultMainState)

    private val state = mutableState.stateIn(viewModelScope, SharingStarted.Eagerly, DefaultMainState).asLiveData()
}
