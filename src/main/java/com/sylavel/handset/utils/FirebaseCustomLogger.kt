package com.sylavel.handset.utils

import com.sylavel.api.content.model.NewsStory

import appconfig.CustomLogger
import auth.ProfileHelper

/** The crash reports' log; [authenticationApiHelper] is the signed-in user's profile. */
class FirebaseCustomLogger(private val firebaseCustomLog: FirebaseCustomLog, private val authenticationApiHelper: ProfileHelper) : CustomLogger {
    override fun log(message: String) = firebaseCustomLog.log(message)

    /** A message from the named part of the app. */
    fun log(tag: String, message: String) = log("$tag: $message")

    /** The story on screen, for the crash reports. */
    fun logStory(story: NewsStory) = log("story ${story.id}: ${story.title}")
}
