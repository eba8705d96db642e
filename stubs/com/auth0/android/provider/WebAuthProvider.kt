package com.auth0.android.provider

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.concurrent.thread

/**
 * Stands in for the Auth0 SDK's WebAuthProvider and the hosted login page it opens: a dialog asks
 * for the email and password (the `login_hint` parameter fills the email, `screen_hint=signup`
 * names the page "Sign up") and hands them to the tenant's password login. One page at a time: a
 * second login while the page is open waits for the same answer.
 */
object WebAuthProvider {
    private var page: CompletableDeferred<Credentials>? = null

    fun login(account: Auth0): Builder = Builder(account)

    class Builder(private val account: Auth0) {
        private val parameters = mutableMapOf<String, Any?>()

        fun withParameters(parameters: Map<String, Any?>): Builder = apply { this.parameters.putAll(parameters) }

        /** Suspends until the page is answered; a refused or cancelled login throws [AuthenticationException]. */
        suspend fun await(context: Context): Credentials {
            val answer = withContext(Dispatchers.Main) {
                page ?: CompletableDeferred<Credentials>().also {
                    page = it
                    show(context, it)
                }
            }
            try {
                return answer.await()
            } finally {
                withContext(Dispatchers.Main) { if (page === answer) page = null }
            }
        }

        private fun show(context: Context, answer: CompletableDeferred<Credentials>) {
            val title = if (parameters["screen_hint"] == "signup") "Sign up" else "Log in"
            val email = EditText(context).apply {
                hint = "Email"
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                setText(parameters["login_hint"] as? String)
            }
            val password = EditText(context).apply {
                hint = "Password"
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            val cancel = { answer.completeExceptionally(AuthenticationException("a0.authentication_canceled", "The user cancelled the login")) }
            AlertDialog.Builder(context)
                .setTitle(title)
                .setView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(email)
                    addView(password)
                })
                .setPositiveButton(title) { _, _ ->
                    val user = email.text.toString()
                    val secret = password.text.toString()
                    thread {
                        runCatching { AuthenticationAPIClient(account).login(user, secret).execute() }
                            .fold({ answer.complete(it) }, { answer.completeExceptionally(it) })
                    }
                }
                .setNegativeButton("Cancel") { _, _ -> cancel() }
                .setOnCancelListener { cancel() }
                .show()
        }
    }
}
