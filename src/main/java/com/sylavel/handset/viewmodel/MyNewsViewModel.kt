/*
 * Drives the My News screen state from the user's entitlement and stored preference. The init
 * block starts two coroutines. One combines the preference flow with the access state, maps each
 * pair through resolveUiState, and writes the result into a private MutableStateFlow that is
 * exposed through stateIn. The other reacts to each access change: for subscribers it syncs and
 * loads preferences, for trials it loads local preferences, and otherwise it logs a warning.
 * showEmptyPreference writes the state directly, and the next combined emission overwrites it.
 */
package com.sylavel.handset.viewmodel

import logging.DebugLog
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.RemoteAccess
import com.news.c3po.models.UserPreference
import com.sylavel.api.config.model.Section
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.ui.states.AnonymousUserState
import com.sylavel.handset.ui.states.ConnectAccountState
import com.sylavel.handset.ui.states.EmptyPreferenceState
import com.sylavel.handset.ui.states.EssentialUserState
import com.sylavel.handset.ui.states.LoggedInNonSubscriberState
import com.sylavel.handset.ui.states.MyNewsUiState
import com.sylavel.handset.ui.states.PreferenceCacheNotReady
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.accessOf
import com.sylavel.handset.utils.copyFacets
import c3po.C3poRepository
import c3po.DispatcherProvider
import preference.PreferenceLoaded
import preference.PreferenceLoading
import preference.PreferenceState
import entitlements.Anonymous
import entitlements.EntitlementStatus
import entitlements.LoggedInNonSubscriber
import entitlements.Subscriber
import entitlements.Trial
import preferencechecks.hasLocation
import preferencechecks.hasPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import auth.ProfileHelper

class MyNewsViewModel(
    app: Application,
    private val helper: ProfileHelper,
    private val c3poRepo: C3poRepository,
) : ViewModel() {

    /**
     * The unchecked cast throws ClassCastException if the Application is not a BaseApplication.
     */
    private val application: BaseApplication = app as BaseApplication
    private val uiState: MutableStateFlow<MyNewsUiState> = MutableStateFlow(AnonymousUserState)
    /**
     * WhileSubscribed(5000L) keeps sharing for five seconds after the last collector leaves.
     * Collectors see AnonymousUserState until the first value arrives.
     */
    val uiStateFlow: StateFlow<MyNewsUiState> = uiState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        AnonymousUserState,
    )

    init {
        viewModelScope.launch {
            // combine emits only after both flows have emitted at least once, and after that on
            // every change of either flow.
            combine(
                DispatcherProvider.preferenceFlow, AccessHolder.accessState,
            ) { preference, entitlement -> resolveUiState(preference, entitlement) }
                .collect { uiState.value = it }
        }
        viewModelScope.launch {
            AccessHolder.accessState.collect { entitlement ->
                when (entitlement) {
                    is Subscriber -> {
                        // If thinkId is null, the sync is skipped but fetchPreference still runs.
                        helper.profileSession().thinkId()?.let { c3poRepo.syncWithThinkId(it) }
                        fetchPreference()
                    }
                    is Trial -> c3poRepo.fetchLocal()
                    else -> DebugLog.warning("Preference not fetched because user doesn't have access.")
                }
            }
        }
    }

    private fun fetchPreference() {
        // The access is re-read from the current accessState value, not taken from the collected
        // entitlement.
        val preferenceAccess = accessOf(AccessHolder.accessState.value)
        if (preferenceAccess is RemoteAccess) {
            viewModelScope.launch {
                c3poRepo.loadPreference(
                    helper.profileState.value?.thinkId ?: "",
                )
            }
        } else if (preferenceAccess is LocalAccess) {
            c3poRepo.fetchLocal()
        } else {
            DebugLog.warning("Preference(C3PO) fetch failed due to access issue.")
        }
    }

    private fun resolveUiState(
        preferenceState: PreferenceState,
        entitlement: EntitlementStatus,
    ): MyNewsUiState {
        // Essential user
        if (helper.profileSession().membershipType() ==
            application.getString(R.string.essential)
        ) return EssentialUserState
        return when (entitlement) {
            LoggedInNonSubscriber -> LoggedInNonSubscriberState
            Trial, Subscriber -> when(preferenceState)  {
                is PreferenceLoaded ->  if (preferenceState.userPreference.hasPreference())
                    SubscriberWithPreferenceState(buildSectionList(preferenceState.userPreference))
                else {
                    // Example: a loaded preference without content gives EmptyPreferenceState for
                    // a Subscriber and ConnectAccountState for a Trial.
                    if (entitlement is Subscriber) EmptyPreferenceState else
                        ConnectAccountState
                }
                PreferenceLoading -> PreferenceCacheNotReady
            }
            Anonymous -> AnonymousUserState
        }
    }

    /**
     * Puts a local section first, followed by copies of the preference facets.
     */
    private fun buildSectionList(preference: UserPreference): MutableList<Section> =
        Section(
            title = if (preference.hasLocation()) preference.suburb
            else application.getString(R.string.my_local),
            slug = "",
            isAuthor = false,
        ).apply {
            // Example: a suburb of "Surry Hills" gives "surry-hills". A null suburb stays null.
            suburb = preference.suburb?.lowercase()?.replace(" ", "-")
            isMyLocalSection = true
        }.let { section ->
            preference.facets.copyFacets()
                .toMutableList().apply {
                    add(0, section)
                }
        }

    fun showEmptyPreference() {
        // This value lasts only until the next combined preference or access emission replaces it.
        uiState.value = EmptyPreferenceState
    }
}
