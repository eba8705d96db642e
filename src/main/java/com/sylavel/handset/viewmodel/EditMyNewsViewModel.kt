/*
 * Lets a user pick which sections, teams and authors to follow, reorder them, and save the result
 * either to the local cache or to the remote profile. Three menu pages are built from app config,
 * and followedSections holds the current selection that follow toggles change. pendingSections is
 * a working copy that the order dialog reorders; cancelOrderChanges copies it back, and
 * resetOrderDialog throws it away. uiStateFlow carries the pages, the count, the limit flag, the
 * search query and the save status, while orderDialogFlow carries the order being edited.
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
import com.sylavel.api.config.removeSectionsOfType
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.EditPreferenceUiState
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.OrderDialogState
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.SectionPageState
import com.sylavel.handset.ui.states.Successful
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.ViewModelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import menu.MenuUtils
import menu.MenuItem2
import auth.ProfileHelper
import c3po.C3poRepository

class EditMyNewsViewModel(
    private val app: Application,
    private val c3poRepo: C3poRepository,
    private val helper: ProfileHelper,
) : ViewModel() {

    companion object {
        private const val MAX_SELECTIONS = 50
    }

    /**
     * Each removal works on a new mutable copy of the list. If there is no site map, the result is
     * an empty list rather than null.
     */
    private val sectionList =
        AppConfigHelper.getSiteMap(app)?.sections?.toMutableList()
            ?.removeSectionsOfType("browser")?.toMutableList()
            ?.removeSectionsOfType("webview")?.toMutableList()
            ?.removeSectionsOfType("trending_recipes")?.toMutableList()
            ?.removeSectionsOfType("recipe_gallery")?.toList()
            .orEmpty()

    private val sports = AppConfigHelper.getTeams(app)?.sports.orEmpty()
    private val authors = AppConfigHelper.getAuthors(app)?.authors.orEmpty()

    /**
     * toMutableSet keeps insertion order, so the position in this set becomes the saved order.
     */
    private val followedSections =
        ViewModelUtils.getFollowedSections(c3poRepo.cache().facets, app)
            .toMutableSet()

    /**
     * This set is a separate copy, so dialog reordering does not change followedSections until
     * cancelOrderChanges copies it back.
     */
    private val pendingSections = followedSections.toMutableSet()
    /**
     * This must be declared after sectionList, sports, authors and followedSections, because
     * createPreferenceState reads all of them while the object is being built.
     */
    private val _state =
        MutableStateFlow(createPreferenceState())
    val uiStateFlow: StateFlow<EditPreferenceUiState> = _state.asStateFlow()

    private val orderDialogState =
        MutableStateFlow(OrderDialogState(pendingSections.toSet()))
    val orderDialogFlow: StateFlow<OrderDialogState> = orderDialogState.asStateFlow()


    private fun buildFacetInputs(sections: Set<Section>): List<UserFacetInput> {
        val pref = c3poRepo.cache()
        // order is the position in the set's iteration order; toMutableSet keeps
        // insertion order, so the order chosen in the dialog is what gets saved.
        return sections.mapIndexed { index, section ->
            val existing = pref.facets.firstOrNull { it.facetId == section.slug }
            UserFacetInput(
                facetId = section.slug,
                facetType = getFacetType(section),
                title = (section as? Author)?.name ?: section.title ?: section.slug,
                website = app.getString(R.string.label_website),
                order = index,
                layoutId = existing?.layoutId,
                device = existing?.device ?: "mobile",
                followedFacetUrl = existing?.followedFacetUrl
            )
        }
    }


    /**
     * A section counts as an author only when some configured author has the same slug. Anything
     * else, teams included, is saved as a route.
     */
    private fun getFacetType(section: Section): FacetType =
        if (authors.any { it.slug == section.slug }) FacetType.author else FacetType.route

    /**
     * Returns the ids of cached followed facets whose facetId is not in the new list. For example,
     * if a, b and c are cached and a and c are kept, only b's id is returned.
     */
    private fun getUnfollowedFacetIds(newRoutesToFollow: List<String?>) =
        ViewModelUtils.getFollowedFacets(c3poRepo.cache().facets, app)
            .filter { facet -> newRoutesToFollow.none { it == facet.facetId } }
            .map { it.id }

    private fun createPreferenceState(): EditPreferenceUiState = EditPreferenceUiState(
        sectionPages = getSectionPagesWithSelection(),
        selectedCount = followedSections.size
    )

    private fun createSectionPages(): List<SectionPageState> = listOf(
        SectionPageState("Sections", ViewModelUtils.toMenuItems(sectionList)),
        SectionPageState("Teams", ViewModelUtils.toMenuItems(sports)),
        SectionPageState("Authors", ViewModelUtils.toMenuItems(authors))
    )

    /**
     * Pages are rebuilt on every call, so markSelected and sortBySelection run on fresh lists.
     */
    private fun getSectionPagesWithSelection(): List<SectionPageState> =
        createSectionPages().onEach { page ->
            MenuUtils.markSelected(page.menuData, followedSections.map { it.slug })
            MenuUtils.sortBySelection(page.menuData)
        }

    /**
     * Unlike the unfiltered path, matches are marked as selected but not sorted by selection.
     */
    private fun filterSectionPages(query: String): List<SectionPageState> =
        createSectionPages().onEach { page ->
            page.menuData = MenuUtils.filterByQuery(page.menuData, query)
            MenuUtils.markSelected(page.menuData, followedSections.map { it.slug })
        }

    /**
     * This saves synchronously and reports Successful right away, with no in-progress state.
     */
    private fun saveLocalPreferences() {
        c3poRepo.saveFacets(buildFacetInputs(followedSections))
        _state.value = _state.value.copy(saveState = Successful)
    }

    private fun saveRemotePreferences() {
        // Without a profile id, nothing is sent and saveState is left unchanged.
        val ptid = helper.profileState.value?.thinkId ?: return

        viewModelScope.launch {
            c3poRepo.updateRemoteFacets(
                buildFacetInputs(followedSections),
                getUnfollowedFacetIds(followedSections.map { it.slug }),
                ptid
            ) { success, isUpdate, errorMessage ->
                _state.value =
                    _state.value.copy(
                        saveState = if (success && isUpdate) Successful else
                            Failure(errorMessage)
                    )
            }
        }

        // This is set after launch is called, and the callback later replaces it with Successful
        // or Failure.
        _state.value = _state.value.copy(saveState = SaveInProgress)
    }

    fun updateMenuSelection(shouldClear: Boolean, data: MenuItem2) {
        _state.value.sectionPages.forEach { page ->
            MenuUtils.updateSelection(page.menuData, shouldClear, data.key)
        }
        _state.value = uiStateFlow.value.copy(selectedCount = followedSections.size)
    }

    fun onOrderMoved(from: ta0.d_2, to: ta0.d_2) {
        val items = orderDialogState.value.followedList.toMutableList()
        // set returns the element it replaces, so this single line swaps the entries at the two
        // positions.
        items[to.a()] = items.set(from.a(), items[to.a()])
        pendingSections.clear()
        pendingSections.addAll(items)
        orderDialogState.value = OrderDialogState(pendingSections.toSet())
    }

    // Takes over the order chosen in the order dialog.
    fun cancelOrderChanges() {
        // Neither uiStateFlow nor orderDialogFlow is updated here.
        followedSections.clear()
        followedSections.addAll(pendingSections)
    }

    fun onSearchQueryChanged(query: String) {
        val updated =
            if (query.isBlank()) getSectionPagesWithSelection()
            else filterSectionPages(query)

        // This copies the current state, so every field except these three keeps its value.
        _state.value = _state.value.copy(
            sectionPages = updated,
            selectedCount = followedSections.size,
            searchQuery = query
        )
    }

    fun onFollowToggled(isFollowed: Boolean, data: MenuItem2) {
        // Unfollowing is always allowed, but following is ignored once 50 are selected. At 50, a
        // follow tap still re-marks the pages and republishes the state below.
        if (followedSections.size != MAX_SELECTIONS || !isFollowed) {
            val sectionToModify = data.payload as? Section ?: return
            if (!isFollowed) {
                // Sitemap-content authors are matched by their content type value instead of their
                // slug.
                val slugToRemove =
                    if (sectionToModify.isSitemapContentAuthor()) sectionToModify.sitemapContentType?.value else sectionToModify.slug
                followedSections.firstOrNull { it.slug == slugToRemove }
                    ?.let { section -> followedSections.remove(section) }
            } else {
                followedSections.add(sectionToModify)
            }
            pendingSections.clear()
            pendingSections.addAll(followedSections)
        }

        _state.value.sectionPages.forEach { page ->
            MenuUtils.markSelected(
                page.menuData,
                followedSections.map { section ->
                    if (section.isSitemapContentAuthor()) section.sitemapContentType?.value else section.slug
                }
            )
        }

        orderDialogState.value = OrderDialogState(pendingSections)
        _state.value = _state.value.copy(
            selectedCount = followedSections.size,
            isLimitReached = followedSections.size == MAX_SELECTIONS
        )
    }

    fun onSaveClicked() {
        // NoAccess does nothing, so saveState stays unchanged.
        when (ViewModelUtils.toPreferenceAccess(AccessHolder.accessState.value)) {
            LocalAccess -> saveLocalPreferences()
            RemoteAccess -> saveRemotePreferences()
            NoAccess -> Unit
        }
    }

    fun resetOrderDialog() {
        // This discards any unconfirmed reordering by copying the current followedSections again.
        pendingSections.clear()
        pendingSections.addAll(followedSections)
        orderDialogState.value = OrderDialogState(pendingSections.toSet())
    }
}
