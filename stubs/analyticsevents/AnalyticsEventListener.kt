package analyticsevents

import analyticsactions.ActionEvent
import analyticspageviews.PageViewEvent

/** Stands in for the analytics SDK's listener, which it hands each action and page view it sends. */
interface AnalyticsEventListener {
    fun onAction(action: ActionEvent)
    fun onPageView(event: PageViewEvent)
}
