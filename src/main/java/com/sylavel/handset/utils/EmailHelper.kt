package com.sylavel.handset.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sylavel.couriermail.R

/** Writes emails through the device's mail app. */
class EmailHelper {
    companion object {
        /** Opens a mail to the address, asking for the account with the user's id to be deleted. */
        fun sendEmail(to: String, context: Context, userId: String) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.delete_account_email_subject))
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.delete_account_email_body, userId))
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.label_delete_account)))
        }
    }
}
