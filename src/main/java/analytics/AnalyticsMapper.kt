package analytics

/** Maps the app's actions to the names the analytics services know them by. */
object AnalyticsMapper {

    enum class SavedArticleEvent(val value: String) {
        NAME("name"),
        SAVED_ARTICLE_ADDED("saved article added"),
        SAVED_ARTICLE_DELETED("saved article deleted"),
        CHANGED_FONT_SIZE("changed font size"),
        OPENED_NAVIGATION_ITEM("opened navigation item"),
        USER_LOGGED_IN("user logged in"),
        CONTACT_KEY_UPDATE("contact key update"),
        ARTICLE_GIFTING("article gifting"),
        GIFTING_COPY_LINK("gifting copy link"),
        GIFTING_GENERATE_LINK("gifting generate link"),
        FEATURE_CLICK("featureclick"),
        FEATURE_NAME("feature name"),
        CAROUSEL_CLICK("carousel click"),
        CAROUSEL_SWIPE("carousel swipe"),
        MOSAIC_VIDEO_CLICK("mosaic video click"),
    }
}
