/*
 * Drives the index screen's state. loadConfiguration resolves a home config, loads its content and
 * lets ContentResultCollector write mapped items into mlContentSharedFlow. fixtures then chooses a
 * loader by sportsType, and FixturesResultCollector updates the matching widget in that cached
 * content and pushes a score card. fetchHealthTopics collects one feed per configured topic into a
 * shared list, which HealthTopicsResultCollector copies into scoreCardSharedFlow. The collectors
 * build on replayCache[0], so those shared flows must already hold a value before results arrive.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.couriermail.R
import com.sylavel.handset.config.HealthTopicsCarousel
import com.sylavel.handset.config.Widget
import com.sylavel.handset.ui.states.IndexView
import dagger.hilt.android.lifecycle.HiltViewModel
import fixtures.SeasonFetchResult
import indexmodel.ContentState
import indexmodel.HealthTopicItem
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.ContentMapper
import org.json.JSONObject
import app.cricket.ScoreResult
import scoring.ScoreMapper
import sports.SportsRepository
import stories.StoryFlags

@HiltViewModel
class IndexViewModel @Inject constructor(
    private val contentRepository: ContentRepository,
    private val configRepository: ConfigRepository,
    private val sportsRepository: SportsRepository,
    private val userConfigRepository: UserConfigRepository,
    val reducerSet: IndexReducerSet,
    private val emptyHomeViewStateSharedFlow: EmptyHomeViewStateSharedFlow,
) : BaseIndexViewViewModel() {

    init {
        emptyHomeViewStateSharedFlow.initialize()
    }

    fun loadConfiguration(
        preferences: UserPreferences,
        forced: Boolean = false
    ) {
        // Emits when forced, or when a cached profile exists and isFollowedTopic() is false; a
        // null cached profile yields null, which is not == false, so nothing is emitted unless
        // forced.
        if (forced || userProfileSharedFlow.replayCache[0]?.isFollowedTopic() == false) {
            userProfileSharedFlow.tryEmit(preferences)
        }
        // The content load runs whether or not the profile was emitted: config.id selects what
        // contentRepository loads, and every result goes to ContentResultCollector.
        viewModelScope.launch {
            val config = configRepository.home(preferences)
            val content = contentRepository.loadContent(config.id)
            content.collect(ContentResultCollector(this@IndexViewModel))
        }


    }

    /**
     * Returns the launched Job. The content snapshot is read once at launch, and
     * distinctUntilChanged drops a result equal to the previous one, so an identical result does
     * not repeat the widget update.
     */
    fun fixtures(sportsType: String, series: Int) = viewModelScope
        .launch {
            loadFixturesAndResultsContent(sportsType, series, mlContentSharedFlow.replayCache[0])
                .distinctUntilChanged()
                .collect(
                    FixturesResultCollector(
                        model = this@IndexViewModel,
                        sportsType = sportsType,
                        series = series
                    )
                )
        }


    /**
     * juniorMode is checked first, so it yields UpdateWithEmpty for every sportsType. The two test
     * types share loadTestSeasonFixtures, T20I and ODI share loadRegularFixtures, and any other
     * value also gets UpdateWithEmpty; for example, MEN_ODI with juniorMode false goes to
     * loadRegularFixtures.
     */
    private suspend fun loadFixturesAndResultsContent(
        sportsType: String,
        series: Int,
        content: ContentState?
    ): Flow<SeasonFetchResult> = when {
        juniorMode -> flowOf(UpdateWithEmpty)
        sportsType == MEN_TEST -> loadTestSeasonFixtures(series, sportsType, content)
        sportsType == WOMEN_TEST -> loadTestSeasonFixtures(series, sportsType, content)
        sportsType == MEN_T20I -> loadRegularFixtures(sportsType, series, content)
        sportsType == MEN_ODI -> loadRegularFixtures(sportsType, series, content)
        else -> flowOf(UpdateWithEmpty)
    }

    /**
     * The reducer runs as an extension on the current state, and its return value replaces that
     * state; callers use copy to change only some fields.
     */
    fun setState(reducer: IndexView.UIState.() -> IndexView.UIState) {
        _uiStateFlow.value = _uiStateFlow.value.reducer()
    }

    fun fetchHealthTopics(params: Map<String, String>) {
        viewModelScope.launch {
            // One list is shared by every topic collector in this call, so each emitted state
            // carries all topics gathered so far, in the order they appear in the response; each
            // item keeps carousel.order.
            val healthTopics: MutableList<HealthTopicItem> = mutableListOf()
            // If the config flow completes without emitting, EMPTY is sent to the same collector;
            // only an ApiResult.Success leads to topic fetches.
            configRepository.config(PreferencesBuilder.build(ContentTypeId.HEALTH))
                .onEmpty { emit(EMPTY) }
                .collect { result ->
                    when (result) {
                        is ApiResult.Success<*> -> {
                            (result.data as? HealthTopicsResponse)?.healthTopics?.forEach { topic ->
                                val contentFlow = contentRepository.fetchContentWithUrl(
                                    url = API + topic.route,
                                    params = params
                                )
                                // Each topic's flow is collected to completion before the next
                                // topic starts, so topics load one after another.
                                contentFlow.collect(
                                    HealthTopicsResultCollector(
                                        healthTopics,
                                        topic,
                                        this@IndexViewModel
                                    )
                                )
                            }

                        }
                    }
                }
        }
    }

    fun withUserProfile(preferences: UserPreferences?) {
        preferences?.apply { userProfileSharedFlow.tryEmit(preferences) }
    }

    fun populateToolBar(module: Module) {
        viewModelScope.launch {
            moduleSharedFlow.emit(module)
        }
    }

    private suspend fun fetchScores(widget: Widget): ApiResult<SeasonResponseResult> =
        sportsRepository.fetchScores(
            widget.path,
            widget.series,
            this.getApp().getString(R.string.scores_apikey),
        )

    /**
     * Parsing runs on Dispatchers.Default; a null or blank key ends the chain, otherwise the key
     * is passed to fetchAndStoreUserConfig.
     */
    fun fetchTestSubscriptionTypeFrom(remoteConfig: JSONObject) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                fetchTestSubTypeFromConfig(remoteConfig)
            }?.takeUnless(String::isBlank)
                ?.run(userConfigRepository::fetchAndStoreUserConfig)
        }
    }

    /**
     * runCatching turns a missing or non-object KEY_TEST_SERIES entry into null. A non-null key is
     * passed to setSubType before it is returned, even a blank one, because the blank check
     * happens only in the caller.
     */
    private fun fetchTestSubTypeFromConfig(remoteConfig: JSONObject): String? =
        remoteConfig.runCatching { getJSONObject(RemoteConfigUtils.KEY_TEST_SERIES) }
            .getOrNull()
            ?.let(RemoteConfigUtils::getSubscriptionKey)
            ?.also(App.getInstance()::setSubType)


    /**
     * Nothing is emitted when nodes, scoreCardKey or the lookup result is null; otherwise one
     * Boolean tells whether the found node has view type VT_SCORECARD.
     */
    fun scrollToScoreCard(trackingProperty: TrackingProperty, nodes: List<Node1>?) {
        viewModelScope.launch {
            nodes?.run {
                trackingProperty.scoreCardKey?.let(
                    ::find
                )?.apply {
                    scrollToScoreCardSharedFlow.emit(viewTypeValue == VT_SCORECARD)
                }
            }
        }
    }

    fun withNodeInfo(nodes: List<Node1>, trackingProperty: TrackingProperty?) {
        val indexPageEntries = indexPageEntries(nodes)
        // A fresh random refresh value keeps the new state from comparing equal to the old one,
        // even when the entries are the same.
        setState { copy(list = indexPageEntries, refresh = UUID.randomUUID()) }
    }

    fun showEmptyState(snackbarMessage: String?, shortSnackbarMessage: String?) {
        // replaces the whole state with an empty list and a snackbar
        setState { IndexView.UIState(false, emptyList(), true, snackbarMessage, shortSnackbarMessage) }
    }

    /**
     * With no replay and one extra slot using DROP_OLDEST, emit never suspends. A late subscriber
     * misses earlier values, and if a second value arrives before a slow collector takes the
     * first, the older one is dropped.
     */
    val scrollToScoreCardSharedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = DROP_OLDEST,
    )

    /**
     * Collects one topic's content: it appends an item to the shared list and replaces
     * healthTopics in the cached scorecard state with all topics collected so far.
     */
    class HealthTopicsResultCollector(
        private val list: MutableList<HealthTopicItem>,
        private val carousel: HealthTopicsCarousel,
        private val model: IndexViewModel
    ) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            when (value) {
                is ApiResult.Success<*> -> {
                    (value.data as TcogResponse?)?.results?.run {
                        // A null story list skips both the add and the emit for this topic.
                        StoryFlags.toStoryList(this)?.run {
                            list.add(
                                HealthTopicItem(
                                    carousel.route,
                                    carousel.description.toString(),
                                    this,
                                    carousel.order
                                )
                            )
                            // Copying the latest cached state with list.toList() emits a snapshot,
                            // so later additions to the shared list do not change states already
                            // emitted.
                            model.scoreCardSharedFlow.emit(
                                model.scoreCardSharedFlow.replayCache[0]
                                    .copy(healthTopics = list.toList())
                            )

                        }
                    }
                }
                else -> ac0.a_2.a.a("Health Topics fetch failed")
            }
        }
    }

    class ContentResultCollector(private val model: IndexViewModel) : FlowCollector<ApiResult<*>> {

        override suspend fun emit(value: ApiResult<*>) {
            when (value) {
                is ApiResult.Success<*> -> {
                    (value.data as TcogResponse?)?.let { response ->
                        response.results?.run {
                            // Null data, null results or a null mapping leave the cached content
                            // untouched. A success replaces items and layout on the cached state,
                            // which the fixtures collector later searches.
                            ContentMapper.toIndexItems(this)
                                ?.apply {
                                    model.mlContentSharedFlow.emit(
                                        model.mlContentSharedFlow.replayCache[0]
                                            .copy(items = this, response.layout)
                                    )
                                }
                        }
                    }
                }
                else -> {
                    // Any non-success result only raises the snackbar flag and keeps the current
                    // list.
                    model.setState { copy(showSnackbar = true) }
                }
            }
        }
    }

    private class FixturesResultCollector(
        private val model: IndexViewModel,
        private val sportsType: String,
        private val series: Int
    ) : FlowCollector<SeasonFetchResult> {

        override suspend fun emit(value: SeasonFetchResult) {
            when (value) {
                is SeasonFetchResult.Success -> {
                    //fetch corresponding Widget
                    model.mlContentSharedFlow.replayCache[0].items?.find { widget ->
                        val success = widget.response as? SeasonResponseWrapper.Success
                        // find stops at the first widget whose response is a Success with the same
                        // sportsType and series; a non-Success response makes success null and
                        // fails the check.
                        if (success?.sportsType == sportsType && success.series == series) {
                            //use the found object's reference to update with results.
                            widget.updateWithResults(value.data)
                            // The widget is already updated in place here, and nothing in this
                            // method re-emits mlContentSharedFlow. A null mapping skips scoreCard.
                            ScoreMapper.toScoreCardState(widget, model.getApp())?.let {
                                model.scoreCard(it, sportsType, series)
                            }
                            return@find true
                        }
                        false
                    }
                }

                else -> {
                    // A failure publishes a ScoreResult.Error carrying the localized scorecard
                    // message for this sportsType and series.
                    val errorMsg = model.getApp().getString(R.string.scorecard_error_msg)
                    model.scoreCard(ScoreResult.Error(errorMsg), sportsType, series)
                    ac0.a_2.a.j("Something went wrong while fetching the fixtures and results.")
                }
            }
        }
    }
}
