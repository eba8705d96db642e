/*
 * A one-method sink for log messages, implemented by crash reporting.
 */
package com.sylavel.handset.utils

interface FirebaseCustomLog {
    fun log(message: String)
}
