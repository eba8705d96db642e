package com.sylavel.handset.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends log lines to crash reporting. */
class FirebaseCustomLogImpl : FirebaseCustomLog {
    override fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)
}
