/*
 * Builds the app's Compose navigation graph and sends taps from its screens either to graph
 * destinations or to separate activities started by Intent. Each click lambda passed to a screen
 * calls a private helper below, and every helper builds its Intent from navHostController.context.
 * Gated content follows one pattern: a helper stores the requested item in a remembered pending
 * state and shows the breach page, then the activity-result launcher reads those states when login
 * or subscription returns RESULT_OK. A lifecycle effect checks access again on every resume and
 * sends non-subscribers on gated routes to the breach page, while a back handler gives the breach
 * page its own back behaviour.
 */
package app.taldatia.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import breach.breachScreen
import breach.navigateToBreachPage
import browser.BrowserUtils
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.news.weather.model.WeatherToday
import com.sylavel.api.config.model.Utility
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.MatchCenterActivity
import com.sylavel.handset.SearchActivity
import com.sylavel.handset.SectionActivity
import com.sylavel.handset.WebViewActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.BreachScreenActivityV2
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.handset.weather.WeatherActivity
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.torvitec.RecipeIndexActivity
import com.sylavel.torvitec.RecipesActivity
import com.sylavel.videos.ui.VideosListActivity
import designsystem.TopicsConfigData
import dttv.dttvScreen
import dttv.dttvSubIndexScreen
import dttv.navigateToDttv
import dttv.navigateToDttvSubIndex
import gamecards.GamesCardUIModel
import games.gamesScreen
import logging.DebugLog
import mappers.toApiSection
import mappers.toArgs
import sections.DttvSection
import teams.TeamCarousalItem
import ralretor.ralreTorScreen
import topstories.topStoriesScreen

/**
 * Hosts the whole graph and owns the pending states, so they live only as long as this composable
 * stays in composition.
 */
@Composable
fun TaldaTiaNavHost(
    navHostController: NavHostController,
    modifier: Modifier = Modifier,
    route: String = "top-stories",
    windowSizeClass: WindowSizeClass,
    displayDTTVOnboarding: () -> Unit,
    onTopStoryLongPress: (NewsStory, String) -> Unit
) {
    // Used only by the back handler, whose as? Activity cast turns a non-Activity context into a
    // no-op instead of a crash.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Links and items kept until the breach screen reports a successful login or subscription
    val pendingRecipeId = remember { mutableStateOf<String?>(null) }
    // Filled by onVideoShortsItemClick, while pendingRecipeId is filled by onDTTVNewsItemClick;
    // both hold link strings that are later passed to VideosListActivity.
    val pendingRecipeIndexId = remember { mutableStateOf<String?>(null) }
    // Set by handleSeeMoreClick for non-subscribers and consumed by the LaunchedEffect below only
    // once showDttvOnboarding is also true.
    val pendingDttvArgs = remember { mutableStateOf<DTTVSubIndexArgs?>(null) }
    // Raised only by the launcher callback, and reset by the LaunchedEffect after it navigates.
    val showDttvOnboarding = remember { mutableStateOf(false) }

    // Set by startBreachScreen just before it launches the breach activity.
    val pendingUtility = remember { mutableStateOf<Utility?>(null) }

    // A result other than RESULT_OK leaves every pending state as it is, so a later successful
    // login can still act on an older pending item. At most one pending item is handled per
    // result, in a fixed order: pendingRecipeId first, then pendingRecipeIndexId, then DTTV args
    // and utility. If both link states are set, only pendingRecipeId is consumed.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val recipeId = pendingRecipeId.value
            val recipeIndexId = pendingRecipeIndexId.value
            if (recipeId != null) {
                navigateToVideosList(navHostController, recipeId)
                pendingRecipeId.value = null
            } else if (recipeIndexId != null) {
                navigateToVideosList(navHostController, recipeIndexId)
                pendingRecipeIndexId.value = null
            } else {
                // Raising the flag only schedules navigation; the LaunchedEffect runs after this
                // callback, so the sub-index is pushed after the popBackStack further down.
                if (pendingDttvArgs.value != null) {
                    showDttvOnboarding.value = true
                }
                val utility = pendingUtility.value
                if (utility != null) {
                    navigateToWebView(navHostController, utility)
                    pendingUtility.value = null
                } else {
                    // With no utility pending, a successful result only pops the back stack,
                    // even when DTTV onboarding was just raised.
                    navHostController.popBackStack()
                }
            }
        }
    }
    // Keyed on both values, so it restarts whenever either changes and navigates only when both
    // are set. For example, args set before login stay pending until a successful result raises
    // the flag.
    LaunchedEffect(showDttvOnboarding.value, pendingDttvArgs.value) {
        val args = pendingDttvArgs.value
        val onboarding = showDttvOnboarding.value
        if (onboarding && args != null) {
            navHostController.navigateToDttvSubIndex(args)
            pendingDttvArgs.value = null  // null out only after navigation
            showDttvOnboarding.value = false
        }
    }

    // Passed to ralreTorScreen, gamesScreen and dttvScreen as a graph-builder block that adds the
    // breach screen. Its login and subscribe actions go through the launcher, so their results
    // reach the callback above.
    val onSignInRequired: NavGraphBuilder.() -> Unit = {
        breachScreen(
            true,
            {
                navigateToLogin(navHostController, launcher)
            },
            {
                navigateToSubscribe(navHostController, launcher)
            }
        )
    }

    // The start destination is fixed here as "top_stories_route". The back handler uses this start
    // destination as the target it pops back to from the breach page.
    NavHost(
        navHostController,
        "top_stories_route",
        modifier
    ) {
        // These lambdas are positional, so their order must match topStoriesScreen's parameters
        // exactly. Two of the slots both call navigateToRecipeIndexActivity in the same way.
        topStoriesScreen(
            windowSizeClass,
            {
                navigateToSearchActivity(navHostController)
            },
            { story, title, pageSource, storyPosition ->
                navigateToArticleDetails(
                    navHostController,
                    story,
                    title,
                    pageSource,
                    storyPosition
                )
            },
            onTopStoryLongPress,
            { today ->
                navigateToWeatherActivity(navHostController, today)
            },
            { utility ->
                navigateToUtilityItem(navHostController, pendingUtility, launcher, utility)
            },
            { section ->
                onSectionItemClicked(navHostController, section)
            },
            { link ->
                onDTTVNewsItemClick(pendingRecipeId, navHostController, link)
            },
            { url, openThroughWebView ->
                openInBrowserOrWebView(navHostController, url, openThroughWebView)
            },
            { link ->
                onVideoShortsItemClick(pendingRecipeIndexId, navHostController, link)
            },
            { sectionName, sectionId ->
                navigateToRecipeIndexActivity(navHostController, sectionName, sectionId)
            },
            { recipeId ->
                navigateToRecipeActivity(navHostController, recipeId)
            },
            { sectionName, sectionId ->
                navigateToRecipeIndexActivity(navHostController, sectionName, sectionId)
            },
            { titleShort, titleNews, videoShortsItems ->
                handleSeeMoreClick(
                    navHostController,
                    pendingDttvArgs,
                    titleShort,
                    titleNews,
                    videoShortsItems
                )
            },
            { item ->
                onTeamsCarousalItemClick(navHostController, item)
            },
            { fixtureID, sport ->
                onScoreCardClick(navHostController, fixtureID, sport)
            },
            { fixtureID, sport ->
                onCricketScoreCardClick(navHostController, fixtureID, sport)
            },
            { item ->
                onTopicsItemClicked(navHostController, item)
            }
        )

        // Adds the My News and Topics destinations to this same builder through their own route
        // functions.
        MyNewsNavKt.addMyNewsRoute(this)

        TopicsNavKt.addTopicsRoute(this)

        ralreTorScreen(
            onSignInRequired,
            {
                // The index passed here matches the value getRouteIndex returns for
                // "todays_paper", which lets the resume check open the same breach page.
                navHostController.navigateToBreachPage(index = 0)
            }
        )

        gamesScreen(
            { games ->
                navigateToGamesActivity(navHostController, games)
            },
            onSignInRequired,
            {
                // The index matches what getRouteIndex returns for "games_route".
                navHostController.navigateToBreachPage(index = 1)
            }
        )

        dttvScreen(
            displayDTTVOnboarding,
            {
                // The index matches what getRouteIndex returns for "dttv", and it is the same
                // index that handleSeeMoreClick and navigateOrPromptSubscribe use.
                navHostController.navigateToBreachPage(index = 8)
            },
            onSignInRequired,
            { args ->
                navHostController.navigateToDttvSubIndex(args)
            },
            { encodeArg ->
                navigateToVideosList(navHostController, encodeArg)
            },
            {
                showMedalliaForm(navHostController)
            }
        )

        dttvSubIndexScreen(
            {
                // Back from the sub-index pops one entry and does not use the BackHandler logic
                // below.
                navHostController.popBackStack()
            },
            { encodeArg ->
                navigateToVideosList(navHostController, encodeArg)
            }
        )
    }
    // On the breach page, back pops the stack to the graph's start destination, keeping it,
    // rather than going one step back. Elsewhere, when popBackStack() returns false, the activity
    // finishes together with its affinity.
    BackHandler {
        // The route is null when there is no current destination, and in that case both breach
        // checks are skipped.
        val currentRoute = navHostController.currentDestination?.route
        if (currentRoute != null && m90.o_2.P(currentRoute, "breach_page_route", true)) {
            navHostController.popBackStack(
                navHostController.graph
                    .startDestinationId,
                false
            )
            return@BackHandler
        }

        if (!navHostController.popBackStack()) {
            (context as? Activity)?.finishAffinity()
        }
    }
    // The subscription flag is read at composition and used as a key, so a change in access
    // restarts the effect. repeatOnLifecycle runs the block on every entry into RESUMED and
    // cancels it when the lifecycle leaves that state.
    LaunchedEffect(
        lifecycleOwner,
        AccessHolder.accessState.value.isSubscribed()
    ) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // A subscriber still on the breach page gets the back stack popped, and the gate check
            // is skipped for this resume.
            if (AccessHolder.accessState.value.isSubscribed()) {
                val currentRoute = navHostController.currentDestination?.route
                if (currentRoute != null &&
                    m90.o_2.P(currentRoute, "breach_page_route", true)
                ) {
                    navHostController.popBackStack()
                    return@repeatOnLifecycle
                }
            }

            // For example, a non-subscriber resuming on "games_route" gets index 1 and is sent to
            // breach page 1, while a route that matches nothing gets -1 and is left alone.
            val index = getRouteIndex(
                navHostController.currentDestination
                    ?.route
            )
            // Show the breach page when a non-subscriber is on a gated index screen.
            if (
                !AccessHolder.accessState.value.isSubscribed()
                && index != -1
            ) {
                navHostController.navigateToBreachPage(index = index)
            }
        }
    }
}

/**
 * A storyPosition that does not parse, such as "abc", becomes position 0 instead of throwing.
 */
private fun navigateToArticleDetails(
    navHostController: NavHostController,
    story: NewsStory,
    title: String,
    pageSource: String,
    storyPosition: String,
) {
    // pageSource names the page for tracking, not a content route, so the pager opens the story by
    // its id.
    val articleArgs = ArticleArgs(
        id = story.id,
        currentPosition = storyPosition.toIntOrNull() ?: 0
    )

    val context = navHostController.context
    val intent = ArticlePagerActivityV2.createIntent(context, articleArgs)
    context.startActivity(intent)
}

/**
 * This is the single target for DTTV links. Direct subscriber taps, the sub-index screens and the
 * launcher callback after login all open VideosListActivity through it, with the link stored under
 * "videoListMetadata".
 */
private fun navigateToVideosList(
    navHostController: NavHostController,
    metadata: String
) {
    val context = navHostController.context
    val intent = Intent(context, VideosListActivity::class.java).apply {
        putExtra(
            "videoListMetadata", metadata
        )
    }
    context.startActivity(intent)
}

/**
 * WeatherToday is passed directly as an extra, so it must match one of Intent.putExtra's object
 * overloads, Parcelable or Serializable.
 */
private fun navigateToWeatherActivity(
    navHostController: NavHostController,
    today: WeatherToday,
) {
    val context = navHostController.context
    val intent = Intent(context, WeatherActivity::class.java).apply {
        putExtra("KEY_WEATHER_TODAY", today)
    }
    context.startActivity(intent)
}

private fun navigateToSearchActivity(navHostController: NavHostController) {
    val context = navHostController.context
    context.startActivity(
        Intent(
            context,
            SearchActivity::class.java
        )
    )
}

/**
 * Opens a single recipe by id, while navigateToRecipeIndexActivity opens a section listing.
 */
private fun navigateToRecipeActivity(
    navHostController: NavHostController,
    recipeId: String
) {
    val context = navHostController.context
    val intent = Intent(context, RecipesActivity::class.java).apply {
        putExtra(
            "recipe_id_key",
            recipeId
        )
    }
    context.startActivity(intent)
}

/**
 * A null name or id is left out entirely, so the receiving activity sees the key as absent rather
 * than holding null.
 */
private fun navigateToRecipeIndexActivity(
    navHostController: NavHostController,
    sectionName: String?,
    sectionId: String?,
) {
    val context = navHostController.context
    context.startActivity(
        Intent(
            context,
            RecipeIndexActivity::class.java
        ).apply {
            sectionName?.let { putExtra("section_type_key", it) }
            sectionId?.let { putExtra("section_value_key", it) }
        }
    )
}

/**
 * Started through the launcher and not through startActivity, so the subscription result reaches
 * the result callback in TaldaTiaNavHost.
 */
private fun navigateToSubscribe(
    navHostController: NavHostController,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val context = navHostController.context
    launcher.launch(
        Intent(
            context,
            MESubscribeActivity::class.java
        )
    )
}

/**
 * The utility is stored before launch so that the result callback can still find it when the
 * breach activity returns RESULT_OK.
 */
private fun startBreachScreen(
    navHostController: NavHostController,
    pendingUtility: MutableState<Utility?>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    utility: Utility,
) {
    val context = navHostController.context
    val intent = Intent(context, BreachScreenActivityV2::class.java)
    intent.putExtra("breach_page_title", utility.title)
    // store utility if login triggers paywall
    pendingUtility.value = utility
    launcher.launch(intent)
}

/**
 * Sends the title and URL as separate extras and also the whole Utility object under
 * "extra_section".
 */
private fun navigateToWebView(
    navHostController: NavHostController,
    utility: Utility,
) {
    val context = navHostController.context
    val intent = Intent(context, WebViewActivity::class.java).apply {
        putExtra("extra_title", utility.title)
        putExtra("extra_url", utility.url)
        putExtra("extra_section", utility)
    }
    context.startActivity(intent)
}

/**
 * Like navigateToSubscribe, it goes through the launcher so a successful login can resume whatever
 * item is pending.
 */
private fun navigateToLogin(
    navHostController: NavHostController,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val context = navHostController.context
    launcher.launch(
        Intent(
            context,
            LoginActivity::class.java
        )
    )
}

/**
 * Converts the card with toArgs before putting it in the Intent. navigateToUtilityItem, by
 * contrast, opens the same activity with only a title extra.
 */
private fun navigateToGamesActivity(
    navHostController: NavHostController,
    games: GamesCardUIModel,
) {
    val context = navHostController.context
    val intent = Intent(context, GamesActivityV2::class.java).apply {
        putExtra(
            "games_page_section",
            games.toArgs()
        )
    }
    context.startActivity(intent)
}

/**
 * A null fixtureID is sent as the text "null", because Kotlin's toString on a nullable Int gives
 * that value. The Intent it builds is the same as the one from onScoreCardClick, and the only
 * difference is the debug log.
 */
private fun onCricketScoreCardClick(
    navHostController: NavHostController,
    fixtureID: Int?,
    sport: String,
) {
    DebugLog.log("-----> onCricketScoreCardClick")
    val context = navHostController.context
    val intent = Intent(context, MatchCenterActivity::class.java).apply {
        putExtra("extra_fixture_id", fixtureID.toString())
        putExtra("extra_sport", sport)
    }
    context.startActivity(intent)
}

/**
 * Both score card handlers send the fixture id to MatchCenterActivity as a String, even though it
 * arrives as an Int.
 */
private fun onScoreCardClick(
    navHostController: NavHostController,
    fixtureID: Int?,
    sport: String,
) {
    val context = navHostController.context
    val intent = Intent(context, MatchCenterActivity::class.java).apply {
        putExtra("extra_fixture_id", fixtureID.toString())
        putExtra("extra_sport", sport)
    }
    context.startActivity(intent)
}

/**
 * Builds the sub-index args from the tapped items. With titleNews "Sport", for example, the
 * sub-index title becomes "Sport Shorts".
 */
private fun handleSeeMoreClick(
    navHostController: NavHostController,
    pendingDttvArgs: MutableState<DTTVSubIndexArgs?>,
    titleShort: String,
    titleNews: String,
    videoShortsItems: List<VideoItem>
) {
    val taldaTiaVideoItems: List<VideoItem> = videoShortsItems
    val newDttvArgs = DTTVSubIndexArgs(
        taldaTiaVideoItems,
        "$titleNews Shorts",
        titleShort
    )
    if (AccessHolder.accessState.value.isSubscribed()) {
        // Open directly if the user has subscribed
        navHostController.navigateToDttvSubIndex(newDttvArgs)
    } else {
        // Keep the args for after login and show the breach page for the DTTV index (8)
        pendingDttvArgs.value = newDttvArgs
        navHostController.navigateToBreachPage(index = 8)
    }
}

/**
 * The checks run in order and stop at the first route that matches, and null or unmatched routes
 * give -1. The non-negative values are the same breach page indices used in the graph builder
 * above.
 */
private fun getRouteIndex(route: String?): Int {
    if (route == null) {
        return -1
    }
    return when {
        m90.o_2.P(route, "todays_paper", true) -> 0

        m90.o_2.P(route, "games_route", true) -> 1

        m90.o_2.P(route, "dttv", true) -> 8

        else -> -1
    }
}

/**
 * The subscription state is read at tap time. A non-subscriber's link is kept in pendingLink until
 * a later successful login result hands it to navigateToVideosList.
 */
private fun navigateOrPromptSubscribe(
    navHostController: NavHostController,
    link: String,
    pendingLink: MutableState<String?>,
) {
    if (AccessHolder.accessState.value.isSubscribed()) {
        navigateToVideosList(navHostController, link)
    } else {
        pendingLink.value = link
        navHostController.navigateToBreachPage(index = 8)
    }
}

/**
 * Opens a URL in the DTTV route, the in-app web view or an external browser.
 */
private fun openInBrowserOrWebView(
    navHostController: NavHostController,
    url: String,
    openThroughWebView: String,
) {
    val context = navHostController.context
    when {
        // This branch is checked first, so a URL it accepts goes to the DTTV route whatever
        // openThroughWebView holds. Only the exact value "webview" selects the in-app web view,
        // and any other value opens an external browser.
        m90.o_2.R(url, "dt", false, 2, null) -> {
            navHostController.navigateToDttv()
        }
        openThroughWebView == "webview" -> {
            val intent =
                Intent(
                    context,
                    WebViewActivity::class.java,
                ).apply {
                    putExtra("extra_url", url)
                }
            context.startActivity(intent)
        }
        else -> {
            // Uri.parse does not validate the URL, so any URL string reaches BrowserUtils
            // unchanged.
            BrowserUtils.openUrl(context, Uri.parse(url))
        }
    }
}

/**
 * The subscriber id parameter is set before the form is requested, so the form shown in this call
 * is sent with it. On failure, the error's toString text is shown to the user as a long Toast.
 */
private fun showMedalliaForm(navHostController: NavHostController) {
    val activity = navHostController.context
    MedalliaDigital.setCustomParameter("Subscriber_ID", AdsUtils.getSubscriberId(activity))
    MedalliaDigital.showForm("10087", object : MDResultCallback {
        override fun onSuccess() {
            DebugLog.log("show Medallia Form success")
        }

        override fun onError(`in`: MDExternalError) {
            Toast.makeText(
                activity,
                `in`
                    .toString(),
                Toast.LENGTH_LONG,
            ).show()
        }
    })
}

/**
 * Same as onDTTVNewsItemClick except for which pending state holds the link, and that choice
 * decides its priority in the launcher callback.
 */
private fun onVideoShortsItemClick(
    pendingRecipeIndexId: MutableState<String?>,
    navHostController: NavHostController,
    link: String,
) {
    navigateOrPromptSubscribe(navHostController, link, pendingRecipeIndexId)
}

private fun onDTTVNewsItemClick(
    pendingRecipeId: MutableState<String?>,
    navHostController: NavHostController,
    link: String,
) {
    navigateOrPromptSubscribe(navHostController, link, pendingRecipeId)
}

/**
 * A sectionType other than "games" or "internalBrowser" does nothing, because the when has no else
 * branch. Games are never gated here, while internal-browser items check subscription first.
 */
private fun navigateToUtilityItem(
    navHostController: NavHostController,
    pendingUtility: MutableState<Utility?>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    utility: Utility,
) {
    val context = navHostController.context
    when (utility.sectionType) {
        "games" -> {
            val intent = Intent(context, GamesActivityV2::class.java).apply {
                putExtra(
                    "games_page_title",
                    utility.title
                )
            }
            context.startActivity(intent)
        }

        "internalBrowser" -> {
            if (AccessHolder.accessState.value.isSubscribed()) {
                navigateToWebView(
                    navHostController,
                    utility
                )
            } else {
                startBreachScreen(
                    navHostController,
                    pendingUtility,
                    launcher,
                    utility
                )
            }
        }
    }
}

/**
 * DttvSection stays inside this graph on the DTTV route, and every other section opens
 * SectionActivity through toApiSection.
 */
private fun onSectionItemClicked(navHostController: NavHostController, section: Section) {
    val context = navHostController.context
    when (section) {
        is DttvSection -> navHostController.navigateToDttv()
        else -> {
            context.startActivity(
                SectionActivity.newIntent(
                    section.toApiSection(),
                    context
                )
            )
        }
    }
}

private fun onTeamsCarousalItemClick(
    navHostController: NavHostController,
    team: TeamCarousalItem
) {
    // Team sections carry only their route and title; other Section fields keep their defaults.
    val section = Section(
        slug = team.route,
        title = team.title
    )
    // The team's route becomes the section slug, so SectionActivity receives a section that has
    // only a slug and a title.
    val context = navHostController.context
    context.startActivity(SectionActivity.newIntent(section.toApiSection(), context))
}

private fun onTopicsItemClicked(
    navHostController: NavHostController,
    topics: TopicsConfigData?
) {
    // A null topics item still opens SectionActivity, with a null route and title. Topic sections
    // are always marked as not premium.
    val section = Section(
        slug = topics?.slug,
        title = topics?.title,
        isPremium = false
    )
    // Like the team handler, this converts the section with toApiSection before starting
    // SectionActivity.
    val context = navHostController.context
    context.startActivity(SectionActivity.newIntent(section.toApiSection(), context))
}
