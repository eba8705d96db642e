package com.sylavel.torvitec.interfaces

import android.app.Activity

/** What the recipe screens hand to the app: the recipe site's link. */
interface Communicator {
    fun onClickDeliciousLink(activity: Activity)
}
