package com.sylavel.handset.utils

import android.content.Context

/** The signed-in reader's tokens as the login saved them; null when nobody is signed in. */
fun readIdToken(context: Context): String? = credentials(context).getString("id_token", null)

fun readAccessToken(context: Context): String? = credentials(context).getString("access_token", null)

private fun credentials(context: Context) = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)
