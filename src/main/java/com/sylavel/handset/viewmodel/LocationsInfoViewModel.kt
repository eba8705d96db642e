/*
 * Loads location details for a suburb through LocationRepository and publishes each result on
 * locations. It records the suburb of the last successful load, which isNewSuburb compares
 * against. findPreferredSection matches the stored postcode and suburb against loaded details,
 * then picks a section using the key order of DomainKeyMapper.domainMap().
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.commonapi.model.location.LocationDetail
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.handset.utils.DomainKeyMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import apicall.ConfigResult
import locations.LocationRepository
import preferencemapping.PreferenceMapper
import preferences.UserPreferencesStore

class LocationsInfoViewModel(
    private val locationRepo: LocationRepository,
) : ViewModel() {

    private val _locations = MutableLiveData<ConfigResult<List<LocationDetail>>>()
    val locations = _locations

    /**
     * Set only by LocationResultCollector after a Success, so other results keep the previous
     * suburb.
     */
    private var currentSuburb: String? = null

    fun loadLocationsForSuburb(suburb: String) {
        viewModelScope.launch {
            locationRepo
                .loadLocations(suburb)
                .collect(LocationResultCollector(this@LocationsInfoViewModel, suburb))
        }
    }

    fun findPreferredSection(locationInfo: List<LocationDetail>): LocationSection? {
        val preferredLocation = findPreferredLocation(locationInfo)
        return findPreferredSection(preferredLocation)
    }

    private fun findPreferredLocation(locationInfo: List<LocationDetail>): LocationDetail? {
        // Both fields are compared ignoring case, and the first matching entry wins; null is
        // returned when nothing matches.
        val preferences = PreferenceMapper.toUserPreference(UserPreferencesStore.preferences.value)
        // first, find the preferred location from the user's preferred postcode and suburb
        return locationInfo.firstOrNull { location ->
            location.postcode.equals(preferences.postcode, true)
                    && location.suburb.equals(preferences.suburb, true)
        }
    }

    /**
     * Domains are tried in domainMap()'s key order, and the first domain that has a section wins.
     * For example, keys [A, B] with sections [B, A] give the A section; a null location gives
     * null.
     */
    private fun findPreferredSection(preferredLocation: LocationDetail?) = DomainKeyMapper
        .domainMap()
        .keys
        .mapNotNull { domain ->
            preferredLocation
                ?.sections.orEmpty()
                .firstOrNull { section -> section.domain == domain }
        }
        .firstOrNull()

    fun isNewSuburb(suburb: String) = currentSuburb != suburb

    @Suppress("KotlinConstantConditions")
    class LocationResultCollector(
        private val model: LocationsInfoViewModel,
        private val suburb: String
    ) : FlowCollector<ConfigResult<List<LocationDetail>>> {

        override suspend fun emit(value: ConfigResult<List<LocationDetail>>) {
            // setValue rather than postValue works here because viewModelScope collects on the
            // main dispatcher. The result is published before currentSuburb changes.
            model._locations.value = value
            if (value is ConfigResult.Success) {
                model.currentSuburb = suburb
            }
        }
    }
}
