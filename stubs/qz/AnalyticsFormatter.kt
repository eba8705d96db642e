package qz

/** Stands in for the analytics library's formatter of click origins ("app|section|position|label..."). */
object AnalyticsFormatter {
    fun formatSection(sourcePath: String?): String? = sourcePath?.trim('/')?.replace('/', ':')

    fun formatDefCon(appName: String, index: Int): String = "$appName|defcon|$index"

    fun formatArticle(
        appName: String,
        index: Int,
        section: String,
        label: String?,
        headline: String,
        sectionSlug: String?,
        layoutTitle: String
    ): String = listOf(appName, section, index.toString(), label.orEmpty(), headline, sectionSlug.orEmpty(), layoutTitle)
        .joinToString("|").lowercase()
}
