package events

import pageview.PageViewData

/** Stands in for the analytics library's page view event built from [PageViewData]. */
data class GenericPageViewEvent(val data: PageViewData)
