/*
 * Shows a match centre for one fixture: a scorecard header above a tabbed pager of detail pages,
 * with a fallback roadblock page when loading fails. onCreate reads the serialized extra and
 * starts observing MatchStatsViewModel. Each result goes through onFixtureLoaded, which stores the
 * fixture, renders the scorecard, rebuilds or updates the pager and schedules the next poll on a
 * Handler, so polling loops through refreshScore and the observer. Cricket fixtures also refresh
 * the activity-scoped FixtureDetailViewModel and render a Compose scorecard instead of the
 * view-based team rows. The fixture field, teamFlagResolver and the roadblock fields are shared
 * state read by the binders and by the inner pager adapter.
 */
package app.fragments

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.MatchType
import com.sylavel.api.sports.model.Team
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.utils.AdsUtils
import app.activities.RoadblockHost
import app.colors.liveScoreColor
import app.compose.CricketScorecard
import app.databinding.MatchCenterTabBinding
import app.databinding.ScorecardFragmentBinding
import app.databinding.ScorecardFragmentNewBinding
import app.fixtures.FixtureHelpers
import app.flags.FlagUtils
import app.fonts.FontLoader
import app.functions.FlagResolver
import app.images.loadImageUrl
import app.scorecard.MatchScorecardData
import app.scorecard.TeamSummary
import app.theme.bodyTextStyle
import app.theme.labelTextStyle
import app.viewmodel.FixtureDetailViewModel
import app.viewmodel.FixtureViewModelFactory
import app.viewmodel.MatchStatsViewModel
import app.viewmodel.MatchViewModelFactory
import com.brightcove.player.R as BrightcoveR
import com.sollario.readerui.R as SollaRioR
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Fragment showing match details.
 * Two layouts are supported; a simplified "Live" layout and the original/"Classic" layout.
 */
class MatchCenterFragment : Fragment() {

    companion object {
        /**
         * Builds the fragment with its extra serialized under the "extra_args" key; onCreate reads
         * the extra back from that same key, so the two must stay in step.
         */
        fun newInstance(extra: ArticleFragmentExtra): MatchCenterFragment {
            val args = Bundle().apply {
                putSerializable("extra_args", extra)
            }
            return MatchCenterFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * factory lambda runs lazily on first access, which reads extras; it is first touched in
     * requestMatchData, after onCreate has filled extras. A missing extra gives empty match id and
     * sport strings.
     */
    private val viewModel: FixtureDetailViewModel by activityViewModels {
        FixtureViewModelFactory(
                extras?.matchId ?: "",
                extras?.sports ?: "",
                getString(R.string.scores_apikey)
        )
    }

    private var contentLayout: View? = null
    private var fixture: Fixture? = null
    private var teamFlagResolver: FlagResolver? = null
    private lateinit var model: MatchStatsViewModel
    private var matchCenterPager: ViewPager? = null
    private var scorecardView: View? = null
    private var progressBar: ProgressBar? = null
    private var rootView: View? = null
    /**
     * Selects between the live binding and the classic binding in onCreateView, and gates the
     * state theme and the tab counts. Nothing shown here assigns it, so it keeps its initial value
     * unless other code changes it.
     */
    private var isLiveLayout = false
    /**
     * Carries the delayed refresh posts that drive score polling; onDestroy removes them.
     */
    private val handler = Handler()
    /**
     * True while onFixtureLoaded has set up polling for a match that has not ended; together with
     * a live, already-started fixture it selects the fixed 30 second repeat.
     */
    private var isPollingScheduled = false
    /**
     * Each run asks MatchStatsViewModel for a fresh fixture, whose result comes back through the
     * observer to onFixtureLoaded, which may post this runnable again.
     */
    private val refreshRunnable = Runnable { refreshScore() }
    /**
     * Supplied by the host through setRoadblockFragment and used for the first pager page and the
     * load-failure fallback when ads are enabled.
     */
    private var roadblockFragment: Fragment? = null
    /**
     * The host activity's roadblock container, shown only while the first pager page is in view
     * and ads are enabled.
     */
    private var adContainer: View? = null

    private fun setAdContainerVisible(visible: Boolean) {
        adContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private var extras: ArticleFragmentExtra? = null
    private var binding: ScorecardFragmentBinding? = null
    private var bindingNew: ScorecardFragmentNewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and above the typed getSerializable overload is used; older releases use the
        // deprecated untyped call and a safe cast, which gives null on a type mismatch.
        extras =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getSerializable(
                            "extra_args",
                            ArticleFragmentExtra::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getSerializable("extra_args") as? ArticleFragmentExtra
                }
        // Stays null when the activity is not a RoadblockHost, and setAdContainerVisible then has
        // no effect.
        adContainer = (requireActivity() as? RoadblockHost)?.roadblockContainer()
        // Keyed to this fragment, unlike viewModel. The factory is given the match id and sport
        // from the extra and dereferences both with !!, so they must be present in the arguments.
        model = ViewModelProvider(
                this,
                MatchViewModelFactory(
                        extras?.matchId!!,
                        extras?.sports!!,
                        getString(R.string.scores_apikey)
                )
        ).get(MatchStatsViewModel::class.java)
        // Observes with the fragment as lifecycle owner, so results arrive from creation onward
        // rather than per view.
        model.result.observe(this) { this.onFixtureLoaded(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Picks the binding by isLiveLayout; only the matching binding field is set and the other
        // stays null, which is why later code reaches views through safe calls.
        rootView = if (isLiveLayout) {
            bindingNew = ScorecardFragmentNewBinding.inflate(inflater, container, false)
            bindingNew?.root
        } else {
            binding = ScorecardFragmentBinding.inflate(inflater, container, false)
            binding?.root
        }
        // Looked up on the chosen root by id, so each may be null if the inflated layout lacks
        // that id.
        scorecardView = rootView?.findViewById(R.id.scorecard)
        progressBar = rootView?.findViewById(SollaRioR.id.progressBar)
        contentLayout = rootView?.findViewById(R.id.contentLayout)

        // hide toolbar
        val toolbar = rootView?.findViewById<View>(R.id.match_center_toolbar) as Toolbar
        toolbar.visibility = View.GONE

        return rootView
    }

    override fun onDestroy() {
        // Drops any pending poll so refreshRunnable cannot reach model or views after the fragment
        // is gone.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroy()
        binding = null
        bindingNew = null
    }

    /**
     * Requests the latest data for this match card
     */
    private fun requestMatchData() {
        // Passes the loaded fixture's id and sport, or empty strings when no fixture is held yet.
        viewModel.refreshFixture(fixture?.id?.toString() ?: "", fixture?.sport ?: "")
    }

    private fun refreshScore() {
        model.fetchFixture()
    }

    /**
     * Handles the result of the MatchStatsViewModel request
     */
    private fun onFixtureLoaded(result: Pair<Fixture?, *>?) {
        // A null pair or a null fixture in it is treated as a load failure and leads to the error
        // branch below.
        if (result?.first != null) {
            // Kept so that scheduling can tell a first response from a refresh, and whether the
            // previous state was pre-match.
            val oldFixture = fixture
            fixture = result.first
            // on initial response, request stats for Cricket games
            if (fixture != null && FixtureHelpers.isCricket(fixture!!)) {
                requestMatchData()
            }

            val venue = fixture!!.venue
            if (venue != null) {
                // Stores a code derived from sport and venue id on the venue; the live layout's
                // pre-match status shows this code in place of the venue name when it is set.
                venue.code = FlagUtils.venueCode(fixture!!.sport, fixture!!.venue.id)
            }

            // keep the match date millis in sync with the start timestamp
            fixture!!.matchStartDateMillis = fixture!!.matchStartTimestamp

            // Rendered before scheduling so each poll result is on screen before the next fetch is
            // queued.
            renderScorecard()
            // Worked case: after the first live response has scheduled polling, a later response
            // for a still-live match whose previous state was not pre-match posts a plain 30
            // second repeat and leaves isPollingScheduled true.
            if (isPollingScheduled && fixture!!.isLiveMatch && oldFixture != null &&
                            !oldFixture.isPreMatch
            ) {
                // this is a refresh for a live score card, refresh again in 30 seconds
                handler.postDelayed(refreshRunnable, 30000L)
            } else if (!fixture!!.isPostMatch) {
                // schedule the next refresh...
                // ... for match start time if match is in the future
                // ... otherwise for every 30 seconds
                val delay = fixture!!.matchStartTimestamp - System.currentTimeMillis()
                // For a match starting in ten minutes, delay is 600000 ms, so the next fetch lands
                // at kick-off; once the start has passed the delay is negative and the 30000 ms
                // interval is used.
                handler.postDelayed(refreshRunnable, if (delay < 0) 30000L else delay)
                isPollingScheduled = true
            } else {
                // no further refreshes will be required
                isPollingScheduled = false
            }
        } else {
            // Load failure: hides the spinner and content and shows the placeholder that receives
            // a fallback roadblock page.
            Toast.makeText(activity, R.string.error_msg_unexpected, Toast.LENGTH_SHORT)
                    .show()
            progressBar!!.visibility = View.GONE
            contentLayout?.visibility = View.GONE
            binding?.fragmentPlaceholder?.let { ViewVisibility.setVisible(it, true) }

            // could not load - show fallback roadblock
            val ctx = requireContext()
            // With ads disabled a fresh RoadblockFragment for the story title and URL is used;
            // otherwise the fragment given to setRoadblockFragment is placed.
            val fallback: Fragment =
                    if (!AdsUtils.isAdsEnabled(ctx)) {
                        RoadblockFragment.newInstanceWithUrl(extras?.storyTitle, extras?.storyUrl)
                    } else {
                        roadblockFragment as Fragment
                    }

            // Replaces rather than adds, so repeated failures leave a single fragment in the
            // placeholder.
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentPlaceholder, fallback)
                    .commit()
        }
    }

    /**
     * Backs the FlagResolver built in renderScorecard, looking up the local flag drawable for a
     * sport and team code.
     */
    private fun resolveFlagResource(sport: String, teamCode: String): Int? = FlagUtils.resourceFor(sport, teamCode)

    /**
     * Updates the scorecard to reflect the latest data
     */
    private fun renderScorecard() {
        // Inflates a new card on every call and swaps it into the scorecard container. The parent
        // is passed only for layout parameters since attachToRoot is false; in the live layout
        // binding is null, so the card is not attached.
        val inflater = LayoutInflater.from(requireContext())
        val parent = view?.parent as? ViewGroup
        val card = inflater.inflate(
            R.layout.fragment_scorecard_match_center_new,
            parent,
            false
        )
        scorecardView = card
        binding?.scorecard?.removeAllViews()
        binding?.scorecard?.addView(card)
        progressBar!!.visibility = View.GONE
        contentLayout!!.visibility = View.VISIBLE
        // Runs on every result so the tabs track changes such as pre-match to live.
        setupMatchCenterPager()
        // Must be assigned before bindTeamRow and bindComposeScorecard below, which read it; while
        // it is null they leave the flags unset.
        teamFlagResolver = FlagResolver { sport, code -> resolveFlagResource(sport, code) }

        if (isLiveLayout) {
            applyStateTheme(fixture!!)
        }

        // populate the data
        fixture?.let { fixture ->
            if (FixtureHelpers.isCricket(fixture)) {
                bindComposeScorecard(fixture)
            } else {
                bindMatchStatus(card)
                // A draw leaves both flags false, so neither score is shown bold; for 12 to 8 only
                // team A is bold.
                val teamAWinning = fixture.teamA.score > fixture.teamB.score
                val teamBWinning = fixture.teamB.score > fixture.teamA.score
                bindTeamRow(card, R.id.imageview_team_a_flag, R.id.layout_team_a, fixture.teamA, teamAWinning)
                bindTeamRow(card, R.id.imageview_team_b_flag, R.id.layout_team_b, fixture.teamB, teamBWinning)
            }
        }
    }

    private fun bindMatchStatus(card: View) {
        // protect against fixture not loading before this is triggered
        if (fixture == null) {
            return
        }

        // requireViewById throws if the card lacks these ids, rather than returning null.
        val matchStatus = card.requireViewById<TextView>(R.id.textview_match_status)
        val matchTime = card.requireViewById<TextView>(R.id.textview_match_time)
        val ninetyMinIndicator = card.requireViewById<View>(R.id.circleIndicator)
        ninetyMinIndicator.visibility = View.GONE
        applyTypeface(matchStatus, R.string.font_roboto_bold)
        applyTypeface(matchTime, R.string.font_roboto_regular)

        // Exactly one state branch applies, in this order: pre-match, post-match, break, then
        // in-play.
        if (fixture!!.isPreMatch) {
            val cal =
                    if (fixture!!.matchStartDateMillis != 0L) {
                        Date(fixture!!.matchStartDateMillis)
                    } else {
                        fixture!!.originalMatchStartDate
                    }
            val venueName = fixture?.venue?.name ?: ""
            val shortRound = fixture?.round?.shortName ?: ""
            val matchDay = SimpleDateFormat("EEE dd/MM", Locale.getDefault()).format(cal)
            val myDateString = SimpleDateFormat("h:mm aa", Locale.getDefault()).format(cal).uppercase(Locale.getDefault())
            if (isLiveLayout) {
                // Live layout: month and day on one line, weekday and time on the next, with the
                // venue code in place of the name when FlagUtils supplied one.
                matchStatus.text = SimpleDateFormat("MMM dd").format(cal).uppercase() + "\n" +
                    SimpleDateFormat("EEE h:mm aa").format(cal).uppercase()
                matchTime.text = if (fixture!!.venue.code == null) fixture!!.venue.name else fixture!!.venue.code
            } else {
                // Classic layout: time in the status line; the time line holds the round short
                // name, weekday with day/month, and venue, with the round prefix dropped when the
                // short name is empty.
                matchStatus.text = myDateString
                matchTime.text =
                        if (shortRound.isEmpty()) "$matchDay \n $venueName"
                        else "$shortRound - $matchDay \n $venueName"
                setTeamTextColor(BrightcoveR.color.white, matchStatus)
                setTeamTextColor(BrightcoveR.color.lighter_gray, matchTime)
            }
        } else if (fixture!!.isPostMatch) {
            // After the match the time line is hidden and the status reads FINAL.
            matchStatus.text = "FINAL"
            matchTime.visibility = View.GONE
            setTeamTextColor(R.color.scorecard_text, matchStatus)
        } else if (fixture!!.isBreakTime) {
            // During a break the status text comes straight from the fixture and the time line is
            // hidden.
            matchStatus.text = fixture!!.matchStatus
            setTeamTextColor(R.color.scorecard_text_live, matchStatus)
            matchTime.visibility = View.GONE
        } else {
            // For "league", period 1 shows "1st" and every other non-zero period shows "2nd"; for
            // "afl", period 3 shows "Q3". Other sports leave the status text as inflated, and
            // period 0 clears it.
            if (fixture!!.sport == "league") {
                matchStatus.text =
                        if (fixture!!.period == 0) ""
                        else if (fixture!!.period == 1) "1st" else "2nd"
            } else if (fixture!!.sport == "afl") {
                matchStatus.text = if (fixture!!.period == 0) "" else "Q" + fixture!!.period
            }
            matchTime.text = fixture!!.matchTime
            matchTime.visibility = View.VISIBLE
            // The indicator and live colours appear only for live fixtures; other in-play states
            // keep the default colours.
            if (fixture != null && fixture!!.isLiveMatch) {
                ninetyMinIndicator.visibility = View.VISIBLE
                setTeamTextColor(android.R.color.holo_blue_bright, matchStatus)
                setTeamTextColor(BrightcoveR.color.lighter_gray, matchTime)
            }
        }

        val config = ConfigRegistry.getInstance(requireContext()).getConfig(AppConfig::class.java) as? AppConfig
        val sponsorConfig = config?.sponsorLogoConfig
        // The sponsor logo is shown only after kick-off with the logo config enabled; it then
        // takes the place of the time line.
        if (config != null &&
                        sponsorConfig != null &&
                        sponsorConfig.isEnabled &&
                        fixture != null &&
                        !fixture!!.isPreMatch
        ) {
            val sponsorImage = card.findViewById<ImageView>(R.id.sponsorImage)
            // Layouts without a sponsorImage view keep the time line visible.
            if (sponsorImage != null) {
                matchTime.visibility = View.GONE
                sponsorImage.visibility = View.VISIBLE
                Glide.with(this).load(sponsorConfig.url).into(sponsorImage)
            }
        }
    }

    private fun bindTeamRow(
            card: View,
            flagId: Int,
            containerId: Int,
            team: Team,
            isLeading: Boolean
    ) {
        // protect against fixture not loading before this is triggered
        if (fixture == null) {
            return
        }

        // The flag lookup uses findViewById and a cast, while the team container uses
        // requireViewById and throws if missing.
        val flagImage = card.findViewById<View>(flagId) as ImageView
        val teamView = card.requireViewById<View>(containerId)

        val nameView = teamView.findViewById<View>(R.id.textview_team_name) as TextView
        val scoreView = teamView.findViewById<View>(R.id.textview_score) as TextView

        applyTypeface(nameView, R.string.font_roboto_regular)

        if (teamFlagResolver != null) {
            val flagResId = teamFlagResolver!!.apply(fixture!!.sport, team.code)
            // A resolved flag_default means no local flag exists, so the image is fetched from a
            // URL built from the sport and the team id instead.
            if (flagResId != R.drawable.flag_default) {
                flagImage.setImageResource(flagResId!!)
            } else {
                // fall back to the foxsports flag endpoint
                flagImage.loadImageUrl(getString(R.string.flag_foxsports_endpoint, fixture!!.sport, team.id))
            }
        }
        // Shows the team code, not a full name.
        nameView.text = team.code
        // Pre-match scores display as a dash; otherwise the score is converted to text by string
        // concatenation.
        scoreView.text = if (fixture!!.isPreMatch) "-" else "" + team.score

        // Pre-match and post-match share the plain colour; only in-play rows get the live colour.
        if (fixture!!.isPreMatch) {
            setTeamTextColor(R.color.scorecard_text, nameView, scoreView)
        } else if (fixture!!.isPostMatch) {
            setTeamTextColor(R.color.scorecard_text, nameView, scoreView)
        } else {
            setTeamTextColor(R.color.scorecard_text_live, nameView, scoreView)
        }

        applyTypeface(
                scoreView,
                if (isLeading) R.string.font_roboto_bold else R.string.font_roboto_regular
        )
    }

    /**
     * Applies the same color to multiple views. If multiple calls, should call this function once per color for similar views.
     */
    private fun setTeamTextColor(@ColorRes textColourId: Int, vararg views: TextView) {
        // Resolves the colour once and applies it to every view passed, which is why one call per
        // colour is preferred.
        val textColour = ContextCompat.getColor(requireActivity(), textColourId)
        for (view in views) {
            view.setTextColor(textColour)
        }
    }

    private fun applyTypeface(view: TextView, @StringRes fontMetaData: Int) {
        view.typeface = FontLoader.load(activity, fontMetaData)
    }

    /**
     * For a state-of-origin game, we apply a NSW/QLD theme depending on which side team A is
     */
    private fun applyStateTheme(fixture: Fixture) {
        // Team A gets the "nsw" styling only when its code equals "nsw" in any case; every other
        // code, including unexpected ones, gives team A the "qld" styling and team B the "nsw"
        // one.
        val stateOfOrigin = fixture.teamA.code.equals("nsw", ignoreCase = true)
        if (stateOfOrigin) {
            // Background views are optional here through safe calls, while the emblem views below
            // are cast directly and must exist in the layout.
            rootView?.findViewById<View>(R.id.team_a_background)
                    ?.setBackgroundResource(R.color.soo_nsw_color)
            rootView?.findViewById<View>(R.id.team_b_background)
                    ?.setBackgroundResource(R.color.soo_qld_color)
            rootView?.findViewById<View>(R.id.team_a_background_activity)
                    ?.setBackgroundResource(R.color.soo_nsw_color)
            rootView?.findViewById<View>(R.id.team_b_background_activity)
                    ?.setBackgroundResource(R.color.soo_qld_color)
            (rootView?.findViewById<View>(R.id.team_a_emblem) as ImageView)
                    .setImageResource(R.drawable.ic_soo_nsw)
            (rootView?.findViewById<View>(R.id.team_b_emblem) as ImageView).setImageResource(R.drawable.ic_soo_qld)
        } else {
            rootView?.findViewById<View>(R.id.team_a_background)
                    ?.setBackgroundResource(R.color.soo_qld_color)
            rootView?.findViewById<View>(R.id.team_b_background)
                    ?.setBackgroundResource(R.color.soo_nsw_color)
            rootView?.findViewById<View>(R.id.team_a_background_activity)
                    ?.setBackgroundResource(R.color.soo_qld_color)
            rootView?.findViewById<View>(R.id.team_b_background_activity)
                    ?.setBackgroundResource(R.color.soo_nsw_color)
            (rootView?.findViewById<View>(R.id.team_a_emblem) as ImageView)
                    .setImageResource(R.drawable.ic_soo_qld)
            (rootView?.findViewById<View>(R.id.team_b_emblem) as ImageView).setImageResource(R.drawable.ic_soo_nsw)
        }
    }

    /**
     * Tab listener that toggles the selected state of the custom tab views
     */
    private inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Reads the tab binding that setupMatchCenterPager stored as the tab's tag; tabs
            // without such a tag are ignored.
            val binding = tab?.tag as? MatchCenterTabBinding
            binding?.setSelectedState(true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val binding = tab?.tag as? MatchCenterTabBinding
            binding?.setSelectedState(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Sets up the MatchCenterPagerAdapter in the view pager, and attaches a tab layout.
     * This method can be called multiple times during a match:
     * - for example, initially a pre-match layout is displayed.
     * - if it switches to live fixture, we need to update the view pager and associated tabs.
     */
    private fun setupMatchCenterPager() {

        // Showing the content and hiding the placeholder undoes the error branch of
        // onFixtureLoaded once a fixture loads.
        ViewVisibility.setVisible(contentLayout!!, true)

        binding?.fragmentPlaceholder?.let { ViewVisibility.setVisible(it, false) }

        matchCenterPager = rootView?.findViewById(R.id.match_center_pager)
        // A new adapter is built on every call but attached only when the pager has none;
        // otherwise the attached adapter receives the new fixture.
        val pagerAdapter = MatchCenterPagerAdapter(childFragmentManager, fixture!!)
        if (matchCenterPager?.adapter != null) {
            // just update the data store in the existing pagerAdapter
            fixture?.let {
                (matchCenterPager?.adapter as? MatchCenterPagerAdapter)?.updateFixture(it)
            }
        } else {
            matchCenterPager?.adapter = pagerAdapter
        }

        // keep up to four pages offscreen
        matchCenterPager?.offscreenPageLimit = 4

        // listen for tab changes, and update ad visibility
        matchCenterPager?.clearOnPageChangeListeners()
        // Registered after clearing the old listeners so repeated calls leave one listener.
        matchCenterPager?.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {
                        // hide ad view when swiping away from first page with ads visible
                        if (position == 0 && AdsUtils.isAdsEnabled(requireContext())) {
                            setAdContainerVisible(true)
                        } else {
                            setAdContainerVisible(false)
                        }
                    }

                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            if (AdsUtils.isAdsEnabled(requireContext())) {
                                setAdContainerVisible(true)
                            } else {
                                setAdContainerVisible(false)
                            }
                        } else {
                            setAdContainerVisible(false)
                        }
                        // Each selection adds page-interaction keys to the shared context data
                        // and, when both a section and an article are present, sends a
                        // page-interaction event.
                        context?.let { ctx ->
                            extras?.myNewsFeatureContextData?.let { ctxData ->
                                ctxData.putAll(
                                        arrayOf(
                                                "article.interactionname" to pagerAdapter.getPageTitle(position)
                                                        .toString(),
                                                "article.interaction" to "Page interactions",
                                                "widget.name" to
                                                        ("live-coverage-match-centre-" +
                                                                (if (extras?.matchId!!.contains("nrl", ignoreCase = true)) {
                                                                    "nrl"
                                                                } else if (extras?.matchId!!.contains("afl", ignoreCase = true)) {
                                                                    "afl"
                                                                } else {
                                                                    ""
                                                                }))
                                        )
                                )
                            }

                            extras?.analyticsSection?.let { section ->
                                extras?.analyticsArticle?.let { article ->
                                    AnalyticsManager.getInstance()
                                            .trackPageInteraction(
                                                    ctx.applicationContext,
                                                    ctx.getString(R.string.analytics_brand_name),
                                                    ctx.getString(R.string.analytics_site_name),
                                                    section,
                                                    article,
                                                    extras?.newsStory,
                                                    extras?.myNewsFeatureContextData
                                            )
                                }
                            }
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
        )

        val tabLayout = rootView?.findViewById<TabLayout>(R.id.match_center_tabs)
        // Old tab listeners are cleared first so repeated setup does not stack them.
        tabLayout!!.clearOnTabSelectedListeners()
        // Passing false turns off automatic tab refresh from the adapter, so tabs reflect the
        // adapter at this call and are rebuilt on the next setup.
        tabLayout.setupWithViewPager(matchCenterPager, false)
        tabLayout.addOnTabSelectedListener(TabSelectionListener())

        val tabsInflater = LayoutInflater.from(context)
        // Each tab gets a fresh custom view whose binding is stored as the tab tag for
        // TabSelectionListener; only the first tab starts selected.
        for (i in 0 until tabLayout.tabCount) {
            val binding = MatchCenterTabBinding.inflate(tabsInflater)
            binding.setSelectedState(i == 0)
            val tab = tabLayout.getTabAt(i)
            tab?.setCustomView(binding.root)?.setTag(binding)
        }
    }

    /**
     * Adapter to supply pages of content based on:
     * - whether the live layout is used
     * - whether the game is cricket (supports Play by Play tab)
     */
    private inner class MatchCenterPagerAdapter(
            fm: FragmentManager,
            private val originalFixture: Fixture
    ) : FragmentStatePagerAdapter(fm) {
        /**
         * Replaced by updateFixture on later results, while originalFixture keeps the fixture the
         * adapter was built with.
         */
        private var currentFixture: Fixture = originalFixture

        /**
         * Checks run in order: cricket outside series 9 gives 3; then the live layout or an RWC
         * series gives 2, so a rugby RWC fixture gets 2; then league or rugby give 4 pre-match and
         * 5 afterwards; everything else gives 4, including cricket in series 9.
         */
        override fun getCount(): Int {

            // cricket fixtures show three tabs, except those in series 9
            if (FixtureHelpers.isCricket(currentFixture) && currentFixture.series?.id != 9) {
                return 3
            }

            // the live layout and RWC fixtures show two tabs
            if (isLiveLayoutEnabled() || currentFixture.series?.code == "RWC") {
                return 2
            }

            return if (currentFixture.sport == "league" || currentFixture.sport == "rugby") {
                if (currentFixture.isPreMatch) 4 else 5
            } else 4
        }

        private fun createPreMatchFragment(): Fragment {
            val f2 = HeadToHeadFragment.newInstance(true)
            f2.setMatchId(extras?.matchId!!)
            f2.setSport(extras?.sports!!)
            return f2
        }

        /**
         * Positions match getPageTitle: 0 story or roadblock, 1 score summary, 2 play by play or
         * stats or head to head, 3 lineups or player stats, 4 the extra page.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // When the host passed isAdEnabled true, page 0 is the supplied roadblock
                    // fragment, or an empty Fragment if none was set.
                    if (isRoadblockShown) {
                        roadblockFragment ?: Fragment()
                    } else {
                        val ctx = requireContext()
                        if (!AdsUtils.isAdsEnabled(ctx)) {
                            RoadblockFragment.newInstanceWithUrl(extras?.storyTitle, extras?.storyUrl)!!
                        } else {
                            roadblockFragment as Fragment
                        }
                    }
                }
                1 ->
                        if (FixtureHelpers.isCricket(currentFixture)) CricketScoreSummaryFragment()
                        else ScoreSummaryFragment.newInstance(currentFixture)
                2 ->
                        if (FixtureHelpers.isCricket(currentFixture))
                                // Play by play takes the sport from the fixture the adapter was
                                // built with and the match id from the current one.
                                PlayByPlayFragment.newInstance(originalFixture.sport ?: "", currentFixture.matchId.toString())
                        else if (isLiveLayoutEnabled()) {
                            TeamStatsFragment.newInstance(currentFixture, isLiveLayoutEnabled(), true)
                        } else
                                if (currentFixture.isPreMatch) {
                                    createPreMatchFragment()
                                } else {
                                    TeamStatsFragment.newInstance(currentFixture, true)
                                }
                3 ->
                        if (!isLiveLayoutEnabled() && currentFixture.isPreMatch)
                                TeamLineupsFragment.newInstance(true)
                        else PlayerStatsFragment.newInstance(currentFixture)
                else ->
                        runBlocking(lifecycleScope.coroutineContext) {
                            val baseApp = context?.applicationContext as? BaseApplication
                            val roadblock =
                                    if (baseApp != null && AdsUtils.isAdsEnabled(requireContext())) {
                                        SuperCoachFragment.newInstance(
                                                true,
                                                fixture.sport,
                                                fixture.isPreMatch,
                                                fixture.matchId,
                                                fixture.season.year,
                                                fixture.round.number,
                                                fixture.teamA.code,
                                                fixture.teamB.code
                                        )
                                    } else {
                                        RoadblockFragment.newInstanceForType(5)
                                    }
                            roadblock
                        }
            }
        }

        // POSITION_NONE, so pages are recreated when the fixture changes
        override fun getItemPosition(obj: Any): Int = -2

        /**
         * Titles follow the same position rules as getItem so tab labels match their pages.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Story"
                1 -> getString(R.string.score_summary)

                2 ->
                        when {
                            FixtureHelpers.isCricket(currentFixture) ->
                                    getString(R.string.play_by_play)
                            !isLiveLayoutEnabled() && currentFixture.isPreMatch ->
                                    getString(R.string.match_center_tab_head_to_head)
                            else -> getString(R.string.team_stats)
                        }
                3 ->
                        getString(
                                if (isLiveLayoutEnabled() || !currentFixture.isPreMatch)
                                        R.string.player_stats
                                else R.string.match_center_tab_team_lineups
                        )
                4 -> getString(R.string.supercoach)
                else -> super.getPageTitle(position)
            }
        }

        val fixture: Fixture
            get() = currentFixture

        fun updateFixture(fixture: Fixture) {
            // notifyDataSetChanged together with getItemPosition returning POSITION_NONE makes the
            // pager rebuild its pages with the new fixture.
            currentFixture = fixture
            notifyDataSetChanged()
        }
    }

    /**
     * Renders the Compose cricket scorecard into the placeholder.
     */
    private fun bindComposeScorecard(fixture: Fixture) {
        // The resolver is read from the field once; before renderScorecard sets it both flags stay
        // null.
        val flagResolver = teamFlagResolver
        var teamAFlag: Int? = flagResolver?.apply(this.fixture?.sport, fixture.teamA.code)
        var teamBFlag: Int? = flagResolver?.apply(this.fixture?.sport, fixture.teamB.code)
        // A default flag becomes a filled circle, while null stays null and is passed on as such.
        if (teamAFlag != null && teamAFlag == R.drawable.flag_default) {
            teamAFlag = R.drawable.ic_filled_circle
        }
        if (teamBFlag != null && teamBFlag == R.drawable.flag_default) {
            teamBFlag = R.drawable.ic_filled_circle
        }
        // An absent status label becomes an empty string.
        val status = FixtureHelpers.fixtureStatusLabel(fixture) ?: ""

        val teamA = TeamSummary(fixture.teamA.code, teamAFlag)
        val teamB = TeamSummary(fixture.teamB.code, teamBFlag)
        val appConfig = ConfigRegistry.getInstance(requireContext()).getConfig(AppConfig::class.java) as? AppConfig

        // Hides the view-based card container so only the Compose scorecard shows for cricket.
        binding?.scorecard?.visibility = View.GONE

        // Returns without rendering when the fragment has no view.
        val root = view ?: return
        root.findViewById<ComposeView?>(R.id.scorecardComposeView)?.setContent {
            val data =
                    MatchScorecardData(
                            status,
                            teamA,
                            teamB,
                            FixtureHelpers.inningsFor(fixture, 1).first,
                            FixtureHelpers.inningsFor(fixture, 2).second,
                            fixture.isLiveMatch,
                            fixture.matchType.equals(MatchType.TEST),
                            FixtureHelpers.teamAInnings(fixture),
                            FixtureHelpers.teamBInnings(fixture),
                            appConfig
                                    ?.sponsorLogoConfig
                                    ?.takeIf { it.isEnabled }
                                    ?.url
                                    ?.takeIf { it.isNotEmpty() }
                    )
            CricketScorecard(
                    data,
                    bodyTextStyle.copy(color = Color.Black),
                    bodyTextStyle.copy(color = Color.Gray),
                    labelTextStyle.copy(color = Color.Black),
                    bodyTextStyle.copy(color = if (fixture.isLiveMatch) liveScoreColor else Color.Black),
                    Color.Black
            )
        }
    }

    /**
     * Both flag getters assume a fixture has loaded, since they dereference it with !!.
     */
    fun getTeamAFlagRes(): Int =
        FlagUtils.resourceFor(fixture!!.sport, fixture!!.teamA.code)

    fun getTeamBFlagRes(): Int =
        FlagUtils.resourceFor(fixture!!.sport, fixture!!.teamB.code)

    fun isLiveLayoutEnabled(): Boolean = isLiveLayout

    /**
     * Sets the roadblock fragment shown on the first page.
     @param fragment Fragment displayed for the roadblock.
     @param isAdEnabled When true, the given fragment is always shown on the first page.
     */
    fun setRoadblockFragment(fragment: Fragment, isAdEnabled: Boolean = false) {
        // Both values are read when the adapter creates page 0 and when a load failure places its
        // fallback, so they take effect for pages created after this call.
        roadblockFragment = fragment
        isRoadblockShown = isAdEnabled
    }

    /**
     * When true, page 0 shows roadblockFragment regardless of the ads setting; when false, the ads
     * setting decides between a story roadblock and roadblockFragment.
     */
    private var isRoadblockShown = false

}
