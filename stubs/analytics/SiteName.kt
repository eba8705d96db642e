package analytics

import android.app.ActivityThread
import com.sylavel.couriermail.R

/** Stands in for the analytics library's site name: the one the running app's settings give (R.string.analytics_site_name). */
fun siteName(): String = ActivityThread.currentApplication().getString(R.string.analytics_site_name)
