package com.sylavel.handset.utils

import com.sylavel.android_analytics.model.AnalyticsSection

/** The analytics page names of the section screens: the prefix, then the section's levels. */
object PageNameUtils {
    /** "prefix|name", or the prefix alone for no name. */
    @JvmStatic
    fun buildPageName(prefix: String, sectionName: String): String =
        if (sectionName.isEmpty()) prefix else "$prefix|$sectionName"

    /** The section's levels that are set, joined with ":" ("sport:league"). */
    @JvmStatic
    fun sectionName(section: AnalyticsSection): String =
        listOf(section.mSectionOne, section.mSectionTwo, section.mSectionThree, section.mSectionFour, section.mSectionFive)
            .filter { it.isNotEmpty() }.joinToString(":")
}

/** The page name with the section's path after it ("prefix|sport:league"), the name alone for no path. */
fun String.appendSection(sectionPath: String): String = PageNameUtils.buildPageName(this, sectionPath)

/** The section's path: its levels that are set, joined with ":". */
fun sectionPath(section: AnalyticsSection): String = PageNameUtils.sectionName(section)
