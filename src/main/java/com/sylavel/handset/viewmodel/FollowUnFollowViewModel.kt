/*
 * Lets the user follow or unfollow a section or author as a facet, sending each action either to
 * local storage or to the remote preference service depending on the user's access level. A
 * combined flow of preference-cache state and entitlement status is turned into a FollowState for
 * the selected section and written into followStateFlow, which uiState exposes. loadSection should
 * be called first so resolveFollowState knows which section to check. Remote follow and unfollow
 * set a transient status, then reload preferences through the repository.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.AppConfigHelper
import com.news.c3po.models.FacetType
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.NoAccess
import com.news.c3po.models.RemoteAccess
import com.news.c3po.models.UserFacetInput
import com.sylavel.api.config.model.Section
import com.sylavel.api.config.model.authors.Author
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.ViewModelUtils
import c3po.C3poRepository
import c3po.DispatcherProvider
import state.FollowState
import state.FollowStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import auth.ProfileHelper
import entitlements.EntitlementStatus
import entitlements.Subscriber
import entitlements.Trial
import preference.PreferenceLoaded
import preference.PreferenceLoading
import preference.PreferenceState

class FollowUnFollowViewModel(
    app: Application,
    private val c3poRepository: C3poRepository,
    private val profileHelper: ProfileHelper
) : ViewModel() {

    private val application = app
    private var selectedSection: Section? = null
    /**
     * Falls back to an empty list when the config yields no authors, so getFacetType then
     * classifies non-sitemap sections as routes.
     */
    private val authors: List<Author> = AppConfigHelper.getAuthors(app)?.authors ?: emptyList()
    /**
     * Snapshot taken once at construction; the order given to new facets is based on this list,
     * not on the live cache.
     */
    private val facets: List<Section> = ViewModelUtils.toSections(c3poRepository.cache().facets)
    private val followStateFlow = MutableStateFlow<FollowState>(FollowState.Idle)
    /**
     * Upstream stays active for 5000 ms after the last subscriber leaves, and Idle is shown until
     * a value arrives.
     */
    val uiState: StateFlow<FollowState> = followStateFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        FollowState.Idle
    )

    init {
        viewModelScope.launch {
            // Emits after both flows have produced a value and then again whenever either changes,
            // so entitlement changes alone also recompute the state.
            combine(
                DispatcherProvider.preferenceFlow,
                AccessHolder.accessState
            ) { cacheState, entitlementStatus ->
                resolveFollowState(cacheState, entitlementStatus)
            }.collect { followStateFlow.value = it }
        }
    }

    private fun createFacetInput(section: Section): UserFacetInput {
        // The cached facet with the same slug supplies layout, device and followed URL; when none
        // matches, those are null and device defaults to mobile.
        val facet = c3poRepository.cache().facets
            .firstOrNull { it.facetId == section.slug }

        // Sitemap content authors use the sitemap content type value as their id when it is
        // present. All other facets use the slug.
        val facetId = if (section.isSitemapContentAuthor()) {
            section.sitemapContentType?.value ?: section.slug
        } else {
            section.slug
        }

        // Display name is the author's name for Author sections, otherwise the title, and the slug
        // when that is null. Order example: if the last snapshot facet has order 4 the new one
        // gets 5, and with no facets it gets 1.
        return UserFacetInput(
            facetId,
            getFacetType(section),
            (if (section is Author) section.name else section.title) ?: section.slug,
            application.getString(R.string.label_website),
            // New facets are placed after the last known one
            (facets.lastOrNull()?.order ?: 0) + 1,
            facet?.layoutId,
            facet?.device ?: "mobile",
            facet?.followedFacetUrl,
        )
    }

    private fun followLocal(section: Section) {
        c3poRepository.saveFacet(createFacetInput(section))
    }

    private fun followRemote(section: Section) {
        // Without a profile id nothing happens, not even the Following status.
        val thinkId = profileHelper.profileState.value?.thinkId ?: return
        // Set before the request so the UI shows progress; it stays until followStateFlow is next
        // written.
        followStateFlow.value = FollowState.Status(FollowStatus.Following)
        viewModelScope.launch {
            c3poRepository.followFacets(thinkId, listOf(createFacetInput(section)))
            c3poRepository.loadPreference(thinkId)
        }
    }

    private fun getFacetType(section: Section): FacetType {
        val author = authors.find { it.slug == section.slug }
        // A section counts as an author if its slug matches a configured author or it is a sitemap
        // content author.
        return if (author == null && !section.isSitemapContentAuthor()) {
            FacetType.route
        } else {
            FacetType.author
        }
    }

    private fun resolveFollowState(
        cacheState: PreferenceState,
        entitlementStatus: EntitlementStatus,
    ): FollowState {
        return when {
            // Only subscribers and trial users get a real status; everyone else stays Idle.
            entitlementStatus == Subscriber ||
                    entitlementStatus == Trial -> {
                when (cacheState) {
                    is PreferenceLoaded -> {
                        // Sitemap content authors are matched by their sitemap content type value,
                        // other sections by slug.
                        val sectionSlug =
                            if (selectedSection?.isSitemapContentAuthor() == true) {
                                selectedSection?.sitemapContentType?.value
                            } else {
                                selectedSection?.slug
                            }
                        val isFollowed =
                            cacheState.userPreference.facets.find { it.facetId == sectionSlug }
                        FollowState.Status(
                            status = if (isFollowed == null) {
                                FollowStatus.NotFollowed
                            } else {
                                FollowStatus.Followed
                            }
                        )
                    }
                    // While preferences load the UI stays Idle rather than showing a stale status.
                    PreferenceLoading -> FollowState.Idle

                }
            }
            else -> FollowState.Idle
        }
    }

    private fun unfollowRemote(section: Section) {
        val thinkId = profileHelper.profileState.value?.thinkId ?: return
        followStateFlow.value = FollowState.Status(FollowStatus.Unfollowing)
        viewModelScope.launch {
            val cacheState = DispatcherProvider.preferenceFlow.value
            val sectionSlug = if (section.isSitemapContentAuthor()) {
                section.sitemapContentType?.value
            } else {
                section.slug
            }
            // Expects the preference cache to be loaded when the unfollow runs.
            val facet = (cacheState as PreferenceLoaded).userPreference.facets.find { facet ->
                facet.facetId == sectionSlug
            }
            // Removal needs the stored facet id, so when no matching facet exists no request is
            // sent.
            val id = facet?.id ?: return@launch
            c3poRepository.unfollowFacets(thinkId, listOf(id))
            c3poRepository.loadPreference(thinkId)
        }
    }

    private fun unfollowLocal(section: Section) {
        c3poRepository.removeFacet(createFacetInput(section))
    }

    fun follow(section: Section) {
        val userAccessState = ViewModelUtils.toPreferenceAccess(
            AccessHolder.accessState.value
        )
        // NoAccess users trigger nothing.
        when (userAccessState) {
            LocalAccess -> followLocal(section)

            RemoteAccess -> followRemote(section)

            NoAccess -> Unit
        }
    }

    fun loadSection(section: Section) {
        // Stored before the profile check so the status can still be resolved for this section
        // later.
        selectedSection = section
        val thinkId = profileHelper.profileState.value?.thinkId
        if (thinkId == null) return
        viewModelScope.launch {
            c3poRepository.loadPreference(thinkId)
        }
    }

    fun unfollow(section: Section) {
        val userAccessState = ViewModelUtils.toPreferenceAccess(
            AccessHolder.accessState.value
        )
        when (userAccessState) {
            LocalAccess -> unfollowLocal(section)

            RemoteAccess -> unfollowRemote(section)

            NoAccess -> Unit
        }
    }
}
