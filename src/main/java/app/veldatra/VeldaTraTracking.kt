/*
 * Turns reader SDK actions into analytics events: handleAction reads each action's params, builds
 * a PageInfo or EditionInfo, and routes it to page-view, link-click or download tracking sent
 * through TrackingContextV2. No state is kept here. The caller passes in the last section, edition
 * and link, and receives changes through the update callbacks. Repeated or too-close events are
 * filtered against those values, so the caller must pass the updated values into the next call.
 */
package app.veldatra

import android.content.Context
import com.sylavel.taldatia.ralretor.R
import com.sollario.reader_sdk.component.action.Action
import analytics.PageNameBuilder
import analytics.siteName
import clicktracking.ClickEvent
import pagetracking.DownloadEvent
import pagetracking.PageViewEvent
import analyticsmodel.AnalyticsEvent
import tracking.EventType
import tracking.PageViewType
import tracking.TrackingContextV2

/**
 * A publication name with a hyphen anywhere, such as "main-Lift", maps to the fixed "liftouts and
 * magazines" section; any other name uses the analytics_digital_edition_section2 string resource.
 */
fun String.getSectionName(applicationContext: Context): String =
    if (contains("-")) "liftouts and magazines" else applicationContext.getString(R.string.analytics_digital_edition_section2)

/**
 * Takes everything after the first hyphen, lowercased, so "main-Lift" gives "lift" and "a-B-c"
 * gives "b-c"; a name without a hyphen gives "mainbook".
 */
fun String.getPublicationKey() =
        if(contains("-")) substringAfter("-").lowercase() else "mainbook"



/**
 * The last* arguments are the caller's remembered state and the update* callbacks are the only way
 * this function changes it, so the same action can track differently depending on what was passed
 * before.
 */
internal fun handleAction(
    message: Action,
    applicationContext: Context,
    lastSection: PageInfo?,
    lastPage: EditionInfo?,
    lastPressedLink: TrackingContext?,
    storyViewed: Boolean,
    updatePreviousMetadata: (PageInfo?) -> Unit,
    updatePreDownloadedMetadata: (EditionInfo) -> Unit,
    updatePreOpenedLinkMetadata: (TrackingContext?, Boolean) -> Unit,
    updateEditionOpenedFlag: (Boolean) -> Unit,
    trackingContextV2: TrackingContextV2,
) {
        // Actions without params are ignored entirely, EDITION_CLOSED included.
        message.params?.let {
            // Only these three action names yield a PageInfo; EDITION_OPENED and every other name
            // get null.
            val pageInfo = when (message.name) {
                Action.ActionName.EDITION_LOADED,
                Action.ActionName.PAGE_CHANGED,
                Action.ActionName.SECTION_SELECTED -> {
                    val publicationName = it[Action.ActionParam.PUBLICATION_NAME] as String?
                    val sectionName = it[Action.ActionParam.SECTION_NAME] as String?
                    val title = it[Action.ActionParam.TITLE] as String?
                    val pageGuid = it[Action.ActionParam.PAGE_GUID] as String?
                    val editionId = it[Action.ActionParam.EDITION_GUID] as String?
                    val pageNumber = it[Action.ActionParam.PAGE_NUM] as Int

                    // A missing publication name counts as a full edition, while "main-Lift" gives
                    // isFullEdition false and publicationKey "lift".
                    PageInfo(
                            sectionName = publicationName?.let { publicationName -> publicationName.getSectionName(applicationContext) },
                            publicationKey = publicationName?.let { publicationName -> publicationName.getPublicationKey() },
                            sectionSlug = title?.lowercase(),
                            publicationName = sectionName?.lowercase(),
                            isFullEdition = !(publicationName?.contains("-") ?: false),
                            pageGuid = pageGuid,
                            editionId = editionId,
                            pageNumber = pageNumber
                    )
                }
                else -> null
            }
            when (message.name) {
                Action.ActionName.EDITION_CLOSED -> {
                    updateEditionOpenedFlag(false)
                }
                Action.ActionName.EDITION_OPENED,
                Action.ActionName.EDITION_LOADED,
                Action.ActionName.PAGE_CHANGED,
                Action.ActionName.SECTION_SELECTED -> {
                    // Only the first matching branch runs: a story page, then any non-story page
                    // while no story has been viewed, then a change of page guid; a repeated page
                    // guid tracks nothing.
                    when {
                        // A story is tracked only when its storyId differs from the last
                        // section's, and trackEditionOpen stores the metadata itself because
                        // isStory is true.
                        !pageInfo?.storyId.isNullOrBlank() -> {
                            if (lastSection?.storyId != pageInfo?.storyId) {
                                trackEditionOpen(applicationContext, updatePreviousMetadata, trackingContextV2, pageInfo, lastSection, true)
                            }
                        }
                        // While storyViewed is false, a non-story action lands here even if its
                        // page guid is unchanged, so each one sends a page view.
                        !storyViewed -> {
                            updateEditionOpenedFlag(true)
                            trackEditionOpen(applicationContext, updatePreviousMetadata, trackingContextV2, pageInfo, lastSection, false)
                            // For EDITION_OPENED pageInfo is null, so no page view is sent, but
                            // the previous metadata is still replaced with null.
                            updatePreviousMetadata(pageInfo)
                        }
                        lastSection?.pageGuid != pageInfo?.pageGuid -> {
                            trackEditionOpen(applicationContext, updatePreviousMetadata, trackingContextV2, pageInfo, lastSection, false)
                            updatePreviousMetadata(pageInfo)
                        }
                    }
                }
                Action.ActionName.OPEN_URI -> {
                    // The click is described by the last section, not by a PageInfo built from
                    // this action.
                    trackLinkOpen(updatePreOpenedLinkMetadata, applicationContext, trackingContextV2, lastSection, lastPressedLink, it[Action.ActionParam.URI] as String?)
                }
                Action.ActionName.DOWNLOAD_EDITION_FINISHED -> {
                    val publicationGuid = it[Action.ActionParam.PUBLICATION_GUID] as String?
                    val editionGuid = it[Action.ActionParam.EDITION_GUID] as String?
                    val editionName = it[Action.ActionParam.EDITION_NAME] as String?
                    val publicationName = it[Action.ActionParam.PUBLICATION_NAME] as String?

                    val pageInfo = EditionInfo(publicationGuid, publicationName?.let { it.getSectionName(applicationContext) }, editionGuid, editionName)
                    // Consecutive downloads of the same edition guid are tracked once.
                    if (lastPage?.editionGuid != pageInfo.editionGuid) {
                        trackEditionDownload(updatePreDownloadedMetadata, applicationContext, trackingContextV2, pageInfo)
                    }
                }
                else -> {}
            }
        }
}

/**
 * isStory picks article versus custom page view as the event type; pageName also serves as the
 * page title.
 */
private fun buildPageView(pageName: String, section: String, pagePath: String, isStory: Boolean) = AnalyticsEvent(
        siteName = siteName(),
        pageTitle = pageName,
        pageName = pageName,
        sectionName = pagePath,
        platform = PageViewType.MOBILE_PAGE_VIEW.value,
        siteSection = section,
        eventType = if (isStory) EventType.ARTICLE_PAGE_VIEW.value else EventType.CUSTOM_PAGE_VIEW.value
)

/**
 * Null parts render as "null", so a missing pageInfo gives "veldatra/null/null/null".
 */
private fun buildPagePath(pageInfo: PageInfo?) = listOf("veldatra", pageInfo?.publicationName, pageInfo?.editionId, pageInfo?.sectionSlug).joinToString("/")

/**
 * Sends a feature.click event for a link opened on pageInfo's page. The first open, when lastOpen
 * is null, is only recorded and sends no event.
 */
private fun trackLinkOpen(updateLinkOpenedMetadata: (TrackingContext?, Boolean) -> Unit, context: Context, trackingContextV2: TrackingContextV2, pageInfo: PageInfo?, lastOpen: TrackingContext?, link: String?) {
    val now = System.currentTimeMillis()
    val current = TrackingContext(pageInfo?.publicationKey, pageInfo?.pageGuid, link, now)

    // With a previous open at 1000 ms, an open at 1700 (700 ms later) is dropped without updating
    // the stored link, so the next check still measures from 1000; an open at 1900 (900 ms later)
    // is recorded and tracked.
    lastOpen?.let {
        // Link opens within 800 ms of the previous one are ignored
        if (now - it.time > 800) {
            updateLinkOpenedMetadata(current, true)

            val publicationType = if (pageInfo?.isFullEdition == true) "full edition" else "insert"
            val referenceName = "${pageInfo?.publicationName}|veldatra|${pageInfo?.editionId}|${pageInfo?.pageNumber}|${link?.lowercase()}|digitalprinteditions|$publicationType"

            // A null storyId stringifies to "null", so pages without a story take the
            // digitaleditions name and section.
            val pageName = if (pageInfo?.storyId.toString() == "null") {
                context.getString(R.string.analytics_page_name_prefix) + "|veldatra|digitaleditions|$publicationType"
            } else {
                context.getString(R.string.analytics_page_name_prefix) + "|veldatra|story|${pageInfo?.storyId}"
            }

            val sectionName = if (pageInfo?.storyId.toString() == "null") "veldatra|digitaleditions" else "veldatra|story"

            val event = AnalyticsEvent(
                    siteName = siteName(),
                    referenceName = referenceName,
                    contentSource = "other",
                    pageName = pageName,
                    sectionName = sectionName,
                    platform = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    siteSection = "index",
                    eventName = "feature.click"
            )

            trackingContextV2.trackEvent(ClickEvent(event))
        }
    } ?: updateLinkOpenedMetadata(current, true)
}

/**
 * Sends a page view for pageInfo and does nothing when it is null. The name ends in the story id
 * for stories, or in "full edition" or "insert" for edition pages.
 */
private fun trackEditionOpen(context: Context, updatePageMetadata: (PageInfo?) -> Unit, trackingContextV2: TrackingContextV2, pageInfo: PageInfo?, oldSection: PageInfo?, isStory: Boolean) {
    pageInfo?.let {
        val pageName = if (isStory) {
            context.getString(R.string.analytics_page_name_prefix) + "|veldatra|story|${pageInfo.storyId}"
        } else {
            context.getString(R.string.analytics_page_name_prefix) + "|veldatra|digitaleditions|" + if (pageInfo.isFullEdition) "full edition" else "insert"
        }

        // Only story views store metadata here; for edition pages handleAction calls
        // updatePreviousMetadata after this returns.
        if (isStory) {
            updatePageMetadata(pageInfo)
        }

        // Stories go under site section "digitaleditions+story" and edition pages under
        // "veldatra".
        trackingContextV2.track(PageViewEvent(buildPageView(pageName, (if (isStory) "digitaleditions+story" else "veldatra"), buildPagePath(pageInfo), isStory)))
    }
}

/**
 * Stores the edition as the last download before sending, which lets handleAction skip the same
 * edition guid next time.
 */
private fun trackEditionDownload(updatePageDownloadMetadata: (EditionInfo) -> Unit, context: Context, trackingContextV2: TrackingContextV2, pageInfo: EditionInfo) {
    updatePageDownloadMetadata(pageInfo)

    // A name of "liftouts and magazines" gives "veldatra|liftouts and magazines". A null or
    // blank name leaves just "veldatra".
    val pagePath = "veldatra" + if (!pageInfo.publicationName.isNullOrBlank()) "|${pageInfo.publicationName.lowercase()}" else ""
    val pageName = PageNameBuilder.buildPageName(context.getString(R.string.analytics_page_name_prefix), pagePath, "index")

    val event = AnalyticsEvent(
            siteName = siteName(),
            eventName = "download.dpe",
            siteSection = "index",
            pageTitle = pageName,
            pageName = pageName,
            sectionName = pagePath,
            platform = PageViewType.MOBILE_PAGE_VIEW.value,
            eventType = EventType.CUSTOM_PAGE_VIEW.value

    )

    // Downloads go through track as a DownloadEvent, whereas link clicks use trackEvent.
    trackingContextV2.track(DownloadEvent(event))
}
