package m00

/** Stands in for the analytics library's feature-click value: its parts joined by "|". */
object FeatureClickHelper {
    fun featureClick(
        appName: String,
        section: String,
        container: String,
        position: String,
        label: String,
        contentType: String,
        pageName: String
    ): String = listOf(appName, section, container, position, label, contentType, pageName).joinToString("|").lowercase()
}
