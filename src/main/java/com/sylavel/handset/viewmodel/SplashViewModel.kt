/*
 * Runs the splash screen's startup work. It fetches six configuration sources in parallel and
 * publishes each latest result through its own LiveData, checks a what's-new status, stores a
 * mapped app config, and copies a contact key into the current session. Observers see read-only
 * LiveData views, while the private mutable holders are written from viewModelScope coroutines.
 * loadConfigs sets loading to true only after every collector has finished.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.AppConfigHelper
import feed.FirebaseConfigMapper
import app.melratia.MelraTiaRepository
import bridge.StreamBridge
import com.sylavel.commonapi.model.whatsnew.WhatsNewStatusCheck
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.ArticleShareHelper
import configrepo.ConfigApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.LocationRepository
import repository.TrackingContext
import apicall.ConfigResult
import auth.ProfileHelper

class SplashViewModel(
    private val configRepo: ConfigApi,
    private val locationRepo: LocationRepository,
    private val app: Application,
    private val whatsNewRepository: TrackingContext,
    val authenticationApiHelper: ProfileHelper,
    private val melraTiaRepository: MelraTiaRepository,
    private val localConfigDataStorage: StreamBridge
) : ViewModel() {

    /**
     * Each mutable holder has a matching read-only LiveData below; these holders stay unset until
     * their flow first emits.
     */
    private val primaryConfigLiveData = MutableLiveData<ConfigResult<*>>()
    private val secondaryConfigLiveData = MutableLiveData<ConfigResult<*>>()
    private val tertiaryConfigLiveData = MutableLiveData<ConfigResult<*>>()
    private val quaternaryConfigLiveData = MutableLiveData<ConfigResult<*>>()

    /**
     * Starts false and turns true once, after all six config flows complete, so it marks finished
     * loading rather than loading in progress.
     */
    private val loadingLiveData = MutableLiveData(false)

    private val fifthConfigLiveData = MutableLiveData<ConfigResult<*>>()

    /**
     * A null value means no status has been posted yet.
     */
    private val whatsNewLiveData = MutableLiveData<WhatsNewStatusCheck?>(null)
    val whatsNewStatus: LiveData<WhatsNewStatusCheck?> = whatsNewLiveData

    private val sixthConfigLiveData = MutableLiveData<ConfigResult<*>?>(null)

    val tertiaryConfig: LiveData<ConfigResult<*>> = tertiaryConfigLiveData
    val sixthConfig: LiveData<ConfigResult<*>?> = sixthConfigLiveData
    val fifthConfig: LiveData<ConfigResult<*>> = fifthConfigLiveData
    val quaternaryConfig: LiveData<ConfigResult<*>> = quaternaryConfigLiveData
    val loading: LiveData<Boolean> = loadingLiveData
    val primaryConfig: LiveData<ConfigResult<*>> = primaryConfigLiveData
    val secondaryConfig: LiveData<ConfigResult<*>> = secondaryConfigLiveData


    fun storeConfig(config: AppConfig) {
        viewModelScope.launch {
            // The mapping and the transform call run on the Default dispatcher, off the main
            // thread.
            withContext(Dispatchers.Default){
                localConfigDataStorage.transform(FirebaseConfigMapper.toFirebaseConfig(config))

            }
        }

    }

    fun loadWhatsNewStatus() {
        viewModelScope.launch {
            // When sharing is disabled, this posts the unavailable status and skips the repository
            // call.
            if (!ArticleShareHelper.isShareEnabled(app)) {
                whatsNewLiveData.postValue(WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE)
                return@launch
            }
            val shareUrl = ArticleShareHelper.getShareUrl(app)
            // Assumes getShareUrl returns non-null whenever sharing is enabled; a null URL throws
            // here inside the coroutine.
            val result = whatsNewRepository
                .loadWhatsNewAsync(shareUrl!!)
                .await()
            whatsNewLiveData.postValue(result)
        }

    }

    /**
     * Returns null when there is no profile or no thinkId. Otherwise it collects the contact key
     * flow until that flow completes, and the caller suspends until then.
     */
    suspend fun syncThinkId() = viewModelScope.async {
        val profile = authenticationApiHelper.profileState.value ?: return@async null
        val id = profile.thinkId ?: return@async null

        melraTiaRepository.loadContactKey(id)
            .collect { contactKey ->
                if (!contactKey.isNullOrBlank()) {
                    // Null or blank keys are ignored, and nothing is saved when there is no
                    // current session.
                    authenticationApiHelper.sessionManager.getCurrentSession()?.saveThinkId(contactKey)
                }
            }
    }.await()

    fun loadConfigs() {
        viewModelScope.launch {
            // All six collectors start together. awaitAll waits for every one of them, and a
            // failure in any of them ends this coroutine before loading is set.
            listOf(
                async {
                    configRepo.fetchPrimaryConfig(AppConfigHelper.getPrimaryConfigKey(app))
                        .collect {
                            // Each emission replaces the previous value. These writes use value
                            // because viewModelScope runs on the main thread.
                            primaryConfigLiveData.value = it
                        }
                },
                async {
                    configRepo.fetchSecondaryConfig(
                        AppConfigHelper.getSecondaryConfigKey(
                            app
                        )
                    )
                        .collect {
                            secondaryConfigLiveData.value = it
                        }
                },
                async {
                    configRepo.fetchTertiaryConfig(AppConfigHelper.getTertiaryConfigKey(app))
                        .collect {
                            tertiaryConfigLiveData.value = it
                        }
                },
                async {
                    locationRepo.getLocation().collect {
                        quaternaryConfigLiveData.value = it
                    }
                },
                async {
                    configRepo.fetchLocalisation().collect {
                        fifthConfigLiveData.value = it
                    }
                },
                async {
                    configRepo.fetchFeatureFlags()
                        .collect {
                            sixthConfigLiveData.value = it
                        }
                }
            ).awaitAll()
            // Reached only after all six flows complete, so a flow that never completes leaves
            // loading false.
            loadingLiveData.value = true
        }
    }
}
