package com.sylavel.api.config.model

import com.google.gson.annotations.SerializedName
import com.sylavel.api.config.model.sitemap.Content
import java.io.Serializable

/**
 * A section of the app as the sitemap, teams and authors configs list it: the route its stories
 * are fetched by (slug), its title, and how the menu opens it (a section, an author's page, a web
 * page, the browser or another app).
 */
open class Section(
    @JvmField var slug: String? = null,
    @JvmField var title: String? = null,
    @JvmField var isAuthor: Boolean = false,
    @JvmField val id: String? = null,
    @JvmField val url: String? = null,
    @JvmField val path: String? = null,
    @JvmField val endpoint: String? = null,
    @JvmField val domain: String? = null,
    @JvmField var authorId: String? = null,
    @JvmField val color: String? = null,
    @JvmField val image: String? = null,
    @JvmField val packageName: String? = null,
    @JvmField val isPremium: Boolean = false,
    @JvmField val isWebviewItem: Boolean = false,
    @JvmField val isBrowserItem: Boolean = false,
    @JvmField val isEditionAppDeepLink: Boolean = false,
    @SerializedName("content")
    @JvmField val sitemapContentType: Content? = null,
    @SerializedName("sub_sections")
    @JvmField val subSections: List<Section>? = null
) : Serializable {
    /** An author's page: the author's name and id, on the content domain given. */
    constructor(title: String?, authorId: String?, domain: String?) : this(title = title, authorId = authorId, domain = domain, isAuthor = true)

    /** An author's entry: its content names the author's id instead of a route. */
    fun isSitemapContentAuthor(): Boolean = sitemapContentType?.type == "author"

    fun getTitle(): String? = title

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getSlug(): String? = slug

    fun setSlug(slug: String?) {
        this.slug = slug
    }

    fun getUrl(): String? = url

    fun setAuthor(isAuthor: Boolean) {
        this.isAuthor = isAuthor
    }

    /** My Local's suburb, as a route part ("surry-hills"). */
    @JvmField
    var suburb: String? = null

    /** The title of the section this one sits under, if any. */
    var parent: String? = null

    /** Whether this is the My Local section of My News. */
    @JvmField
    var isMyLocalSection: Boolean = false

    /** Where a followed section stands in the user's My News order. */
    @JvmField
    var order: Int = 0

    /** Menu entries shown to subscribers only, or to signed-in users only. */
    @JvmField
    val showOnlyForSubscribers: Boolean = false

    @JvmField
    val showLoggedInOnly: Boolean = false
}
