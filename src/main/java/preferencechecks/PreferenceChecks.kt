package preferencechecks

import com.news.c3po.models.UserPreference

/** Whether the user follows anything or has chosen a suburb. */
fun UserPreference.hasPreference(): Boolean = facets.isNotEmpty() || hasLocation()

fun UserPreference.hasLocation(): Boolean = !suburb.isNullOrEmpty()
