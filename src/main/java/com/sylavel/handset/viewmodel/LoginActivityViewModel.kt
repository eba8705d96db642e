/*
 * Runs sign-in for the login screen and reports its progress through a state flow the screen can
 * observe. login collects the auth manager's login flow in viewModelScope and copies each emitted
 * LoginState into that flow. syncThinkId is a separate step that looks up the contact key for the
 * current profile's thinkId and passes it to the contact key handler.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import auth.ProfileHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import auth.LoginState
import app.melratia.MelraTiaRepository

class LoginActivityViewModel(
        private val application: Application,
        val authenticationApiHelper: ProfileHelper,
        private val melraTiaRepository: MelraTiaRepository
) : AndroidViewModel(application) {

    /**
     * Starts as Idle, and only login writes to it.
     */
    private val mutableState = MutableStateFlow<LoginState>(LoginState.Idle)
    val state = mutableState.asStateFlow()


    fun login(activity: WeakReference<FragmentActivity>, signUpMode: Boolean, hint: String?) {
        // If the activity has already been released, nothing is launched and state keeps its
        // current value.
        val appCompatActivity = activity.get()
        if (appCompatActivity != null) {
            viewModelScope.launch {
                authenticationApiHelper.authManager().login(appCompatActivity, signUpMode, hint)
                        .collect {
                            // Each state is rebuilt from its own fields rather than passed through
                            // as is; any kind not listed here, Idle included, resets state to
                            // Idle.
                            when (it) {
                                is LoginState.Loading -> {
                                    mutableState.value = LoginState.Loading
                                }
                                is LoginState.Success -> {
                                    mutableState.value = LoginState.Success(it.credentials)
                                }
                                is LoginState.Error -> {
                                    mutableState.value = LoginState.Error(it.message)
                                }
                                is LoginState.Finished -> {
                                    mutableState.value = LoginState.Finished
                                }
                                else -> {
                                    mutableState.value = LoginState.Idle

                                }
                            }
                        }
            }
        }
    }

    // Loads the contact key for the signed-in profile's think id and hands it on.
    suspend fun syncThinkId(): Unit? {
        val sync = this
        // async followed at once by await suspends the caller until the contact key flow finishes.
        // The result is null when there is no current profile or it has no thinkId, and Unit
        // otherwise. Null or blank keys are skipped, and a missing handler makes the call a no-op.
        return viewModelScope.async {
            authenticationApiHelper.authManager().currentProfile()?.thinkId?.let { thinkId ->
                melraTiaRepository.loadContactKey(thinkId).collect { contactKey ->
                    if (!contactKey.isNullOrBlank() && contactKey != null) {
                        sync.authenticationApiHelper.contactServices().contactKeyHandler()?.setContactKey(contactKey)
                    }
                }
            }
        }.await()
    }

}
