/*
 * Holds the UI state for choosing a local area by postcode and suburb, searching a location list
 * from app config, and saving the choice locally or to a remote profile. All state lives in one
 * MutableStateFlow exposed read-only, and every change replaces it with a copy. init keeps
 * currentLocation and newlySelectedLocation in step with stored user preferences. filterLocations
 * and selectLocation set the search results and the pick. saveLocation chooses the local or remote
 * path from the access state and records progress in preferenceSaveState.
 */
package com.sylavel.handset.viewmodel

import auth.ProfileHelper
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.news.c3po.models.LocalAccess
import com.news.c3po.models.LocalSettingsInput
import com.news.c3po.models.RemoteAccess
import com.news.receipt.TAG
import com.sylavel.commonapi.model.location.Location
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.NotSaving
import com.sylavel.handset.ui.states.PreferenceSaveState
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.Successful
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.ViewModelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.feed.AppConfigHelper
import logging.DebugLog
import preferencechecks.hasLocation
import preferencemappers.toUserPreference
import c3po.C3poRepository
import c3po.DispatcherProvider
import app.viewmodel.EditLocalUiState

class EditMyLocalViewModel(
   val app: Application,
   private val c3poRepo: C3poRepository,
   helper : ProfileHelper
) : ViewModel() {

   val locationHelper: ProfileHelper = helper

   /**
    * Loaded on the first non-empty search. A null result becomes an empty list, so every search
    * then finds nothing.
    */
   private val savedLocations: List<Location> by lazy {
      AppConfigHelper.getLocations(app) ?: emptyList()
   }

   /**
    * The starting state has no results, an empty query, no current or chosen location, and
    * NotSaving.
    */
   private val uiState: MutableStateFlow<EditLocalUiState> =
      MutableStateFlow(EditLocalUiState(emptyList<Location>(), "", null, null, NotSaving))
   val uiStateFlow: StateFlow<EditLocalUiState> =
      uiState.asStateFlow()

   init {
      viewModelScope.launch {
         // Each preference emission that carries a location overwrites both the current and the
         // chosen location, which replaces any pending selection. Emissions without a location
         // leave the state untouched.
         DispatcherProvider.userPreferences().collect {
            val preference = it.toUserPreference()
            if (preference.hasLocation()) {
               val location = Location(
                  postcode = preference.postcode,
                  suburb = preference.suburb
               )
               uiState.value = uiState.value.let { state ->
                  state.copy(state.locations, state.searchQuery, location, location, state.preferenceSaveState)
               }
            }
         }
      }
   }

   /**
    * Without a prior selection, a null location becomes empty postcode and suburb strings.
    * Successful is set right after the call, without checking any result.
    */
   private fun saveLocalLocation() {
      c3poRepo.saveLocalSettings(toSettingsInput(uiStateFlow.value.newlySelectedLocation))
      uiState.value = uiState.value.withSaveState(Successful)
   }

   private fun saveRemoteLocation() {
      val location = uiStateFlow.value.newlySelectedLocation
      // SaveInProgress is set before launching, so the UI shows progress before the network call
      // starts.
      uiState.value = uiState.value.withSaveState(SaveInProgress)
      viewModelScope.launch {
         val profileContent = locationHelper.profileState.value
         // An empty thinkId is sent when there is no profile state.
         val apiResponse = c3poRepo.updateSettings(
            profileContent?.thinkId.orEmpty(),
            location?.let { toSettingsInput(it) },
            true
         )
         // The save only counts as successful when the returned settings match the chosen location
         if (apiResponse?.postcode == location?.postcode &&
            apiResponse?.suburb == location?.suburb) {
            uiState.value = uiState.value.withSaveState(Successful)
         } else {
            uiState.value = uiState.value.withSaveState(Failure("Unable to save your preference"))
         }
      }
   }

   private fun toSettingsInput(location: Location?) =
      LocalSettingsInput(
         postcode = location?.postcode.orEmpty(),
         suburb = location?.suburb.orEmpty()
      )

   /**
    * A null access logs an error and leaves the save state unchanged. Any other access value does
    * nothing.
    */
   fun saveLocation() =
      when (ViewModelUtils.toPreferenceAccess(AccessHolder.accessState.value)) {
         LocalAccess -> saveLocalLocation()
         RemoteAccess -> saveRemoteLocation()
         null -> {
            DebugLog.tag(TAG)
               .logError("Unable to save location in preference due to access issue")
         }
         else -> {}
      }


   /**
    * An empty query clears the results rather than listing everything. Otherwise a location
    * matches when the query appears, ignoring case, in its postcode or suburb. For example, "ab"
    * matches the postcode "AB12".
    */
   fun filterLocations(query: String) {
      val state = uiState.value
      uiState.value = state.copy(
         if (query.isEmpty()) {
            emptyList()
         } else {
            savedLocations.filter {
               it.postcode.orEmpty().contains(
                  query,
                  true
               ) || it.suburb.orEmpty().contains(query, true)
            }
         },
         query, state.currentLocation, state.newlySelectedLocation, state.preferenceSaveState
      )
   }

   /**
    * Only the chosen location changes. currentLocation keeps the stored value until preferences
    * emit again.
    */
   fun selectLocation(location: Location) {
      uiState.value = uiState.value.let { state ->
         state.copy(state.locations, state.searchQuery, state.currentLocation, location, state.preferenceSaveState)
      }
   }

   /**
    * Copies every field and replaces only the save state.
    */
   private fun EditLocalUiState.withSaveState(saveState: PreferenceSaveState) =
      copy(locations, searchQuery, currentLocation, newlySelectedLocation, saveState)
}
