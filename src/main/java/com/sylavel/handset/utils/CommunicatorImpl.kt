/*
 * Implements the Communicator callback by opening the recipe site's address, read from resources.
 */
package com.sylavel.handset.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.sylavel.couriermail.R
import com.sylavel.torvitec.interfaces.Communicator

/** Opens the recipe site (recipe_site_url) in the browser. */
class CommunicatorImpl : Communicator {
    override fun onClickDeliciousLink(activity: Activity) {
        // An ACTION_VIEW intent lets whatever app handles the link open it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.recipe_site_url))))
    }
}
