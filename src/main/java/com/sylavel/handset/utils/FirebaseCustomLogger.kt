package com.sylavel.handset.utils

import appconfig.CustomLogger

class FirebaseCustomLogger(private val firebaseCustomLog: FirebaseCustomLog) : CustomLogger {
    override fun log(message: String) = firebaseCustomLog.log(message)
}
