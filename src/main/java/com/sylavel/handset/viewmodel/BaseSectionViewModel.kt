/*
 * Resolves which menu section this screen shows and serves section-specific data for it.
 * resolveSection looks up the slug saved in SavedStateHandle on its first call and caches the
 * result in currentSection, while selectSection overwrites that cache, the saved slug and the
 * stored copy. The carousel getters and the delayed page-view tracking all key off the resolved
 * slug, matching it against the linkedRoutes of carousel configs read from the app config on every
 * access. Network responses posted through postResponse are relayed to observers through a
 * read-only LiveData.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import bq.CarouselItem
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.utils.MenuStorage
import tracking.EventType
import tracking.PageViewType
import hp.PageStateProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import app.feed.AppConfigHelper
import tracking.TrackingContextV2

class BaseSectionViewModel(val app: Application, private val savedStateHandle: SavedStateHandle, private val menuStorage: MenuStorage, private val trackingContextV2: TrackingContextV2, private val firebaseCustomLogger: FirebaseCustomLogger) : ViewModel() {
    /**
     * Set either on the first resolveSection call or by selectSection; reading it directly before
     * either has run throws UninitializedPropertyAccessException.
     */
    lateinit var currentSection: Section
    private val appConfig: AppConfig? = ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig
    val pageState: LiveData<*> = PageStateProvider.pageStateFlow().asLiveData()


    private val logTag = BaseSectionViewModel::class.java.simpleName


    private val mutableResponseLiveData = MutableLiveData<Response<*>>()
    /**
     * Observers get a read-only view, so only postResponse can change the value.
     */
    val responseLiveData: LiveData<Response<*>> = mutableResponseLiveData


    val teamCarouselPosition: Int
        get() {
            val appConfig = AppConfigHelper.getAppConfig(app)
            val teamCarousalConfigs = appConfig?.teamCarousalConfig
            // Takes the first config whose linkedRoutes contains the slug; configs with null
            // linkedRoutes never match.
            val tcc = teamCarousalConfigs?.firstOrNull {
                val linkedRoutes = it.linkedRoutes ?: return@firstOrNull false
                linkedRoutes.contains(resolveSection().slug)
            }
            // Yields 0 when no config matches or the config is missing.
            return tcc?.position ?: 0
        }

    val featuredCarouselPosition: Int
        get() {
            val appConfig = AppConfigHelper.getAppConfig(app)
            val featuredCarousalConfigs = appConfig?.featuredCarousalConfig ?: emptyList()
            val fcc = featuredCarousalConfigs.firstOrNull {
                val linkedRoutes = it.linkedRoutes ?: return@firstOrNull false
                linkedRoutes.contains(resolveSection().slug)
            }
            // Unlike teamCarouselPosition, a missing match yields -1 rather than 0, so 0 here is a
            // real position.
            return fcc?.position ?: -1

        }

    fun trackPageViewDelayed() {
        //Call analytics for page view
        viewModelScope.launch {
            // Waits 2000 ms before tracking; if the ViewModel is cleared first, viewModelScope
            // cancels the coroutine and no page view is sent.
            delay(2000)
            if (resolveSection().slug.isNotEmpty()) {
                // Hyphens in the slug become spaces, so "local-news" is reported as "local news".
                AnalyticsHelper.trackPageView(trackingContextV2, app.getString(R.string.analytics_page_name_prefix), "index", resolveSection().slug.replace("-", " "), PageViewType.MOBILE_PAGE_VIEW.value, EventType.CUSTOM_PAGE_VIEW.value, null)
            }
        }
    }

    fun getTeamCarouselItems(): List<CarouselItem?>? {
        val appConfig = AppConfigHelper.getAppConfig(app)
        val teamCarousalConfigs = appConfig?.teamCarousalConfig ?: return emptyList()
        val tcc = teamCarousalConfigs.firstOrNull {
            val linkedRoutes = it.linkedRoutes ?: return@firstOrNull false
            linkedRoutes.contains(resolveSection().slug)
        } ?: return emptyList()
        val teams = AppConfigHelper.getTeams(app)
        // The matched config's teamRoute picks the sport whose slug equals it; each missing link
        // in this chain returns an empty list.
        val teamRef = teams?.sports?.find { it.slug == tcc.teamRoute }
        val subSections = teamRef?.subSections ?: return emptyList()
        // A null image becomes an empty imageUrl so each item still gets built.
        return subSections.map { CarouselItem(imageUrl = it.image ?: "", route = it.slug, title = it.title) }
    }

    fun postResponse(response: Response<*>) {
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last.
        mutableResponseLiveData.postValue(response)
    }

    /**
     * Resolves the current section from the saved slug, falling back to a placeholder home section.
     */
    fun resolveSection(): Section {
        // A missing saved slug is treated as the empty string.
        val inputSlug = savedStateHandle.get<String>("section_slug") ?: ""

        // Only the first call reads menuStorage; later calls return the cached section until
        // selectSection replaces it.
        if (!this::currentSection.isInitialized) {
            var section = menuStorage.getSectionBySlug(inputSlug)

            // No stored section for this slug: use a placeholder and log it
            if (section == null) {
                section = Section()
                // An empty slug becomes "home", but an unknown non-empty slug such as "sports"
                // keeps that slug with the title "Home".
                section.slug = inputSlug.ifEmpty { "home" }
                section.title = "Home"
                firebaseCustomLogger.logError("$logTag MenuStorage Crash", "slug = $inputSlug, menuStorage= $menuStorage")
            }

            currentSection = section
        }
        return currentSection
    }

    /**
     * When the user selects a section
     * @param selectedSection section
     */
    fun selectSection(selectedSection: Section) {
        // Saving the slug lets resolveSection find the section again when a new ViewModel is
        // created from saved state.
        savedStateHandle["section_slug"] = selectedSection.slug
        currentSection = selectedSection
        // Stored in menuStorage, which is what resolveSection queries by slug when currentSection
        // is not yet set.
        menuStorage.saveSection(currentSection)
    }
    companion object
}
