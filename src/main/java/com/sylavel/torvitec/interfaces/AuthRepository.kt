/*
 * Contract for sign-in, sign-out, session checks and token access; suspend members must run in a
 * coroutine, while isLoggedIn exposes login state as a Flow to observe.
 */
package com.sylavel.torvitec.interfaces

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun performLogin(
        activity: FragmentActivity?,
        email: String?,
        isSignUp: Boolean
    ): Boolean

    suspend fun performLogout(activity: Activity?)
    suspend fun reAuthenticateUser()
    fun isAuthenticated(): Boolean
    fun cancelAuthInProgress()
    fun getIdToken(): String?
    fun isLoggedIn(): Flow<Boolean>
    fun getUserName(): String?
    fun isSubscriber(): Boolean
    fun setContactKey()
    fun handleLoginFailed()
    suspend fun refreshToken()
    fun clearUserSession(activity: FragmentActivity)
    suspend fun checkAuthSession()
}
