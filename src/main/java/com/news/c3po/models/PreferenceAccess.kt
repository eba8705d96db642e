package com.news.c3po.models

/** Where a user's preference is kept: on the preferences server, on the device, or nowhere. */
sealed class PreferenceAccess

object RemoteAccess : PreferenceAccess()

object LocalAccess : PreferenceAccess()

object NoAccess : PreferenceAccess()
