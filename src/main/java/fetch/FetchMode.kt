package fetch

/** How a feed or article pager finds its stories: by route (on this or another domain), by author or by locale. */
enum class FetchMode {
    BY_ROUTE,
    BY_ROUTE_AND_DOMAIN,
    BY_AUTHOR_ID_AND_DOMAIN,
    BY_LOCALE,
}
