/*
 * Shows a match centre for one fixture, taken from the intent's fixture id, sport and SOO flag,
 * and loaded through a view model whose results all pass into onFixtureLoaded. That method routes
 * each result: cricket goes to updateLayoutForFixture, other sports to showStandardLayout on a
 * first or non-live load, or to updateScores on a later live refresh, and it reposts
 * refreshRunnable to keep polling. The methods share the fixture, isPolling, scorecardView and
 * flagResolver fields; bindTeam draws flags only after showStandardLayout has set the resolver. An
 * inner pager adapter picks tabs by sport, mode and subscription, and trackPageView builds
 * analytics paths from that adapter's page titles.
 */
package com.sylavel.handset

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter as l0_2
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.Team
import com.sylavel.couriermail.R
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.view.PagerSlidingTabStrip
import com.sylavel.handset.view.StickyHeaderHorizontalScrollView
import com.sylavel.api.sports.service.SportsError
import databinding.MatchCenterBinding
import databinding.MatchCenterSooBinding
import app.flags.FlagUtils
import util.FontLoader
import app.fragments.PlayByPlayFragment as CricketPlayByPlayFragment
import app.fragments.CricketScorecardFragment
import app.fragments.FixtureFragment
import app.fragments.SuperCoachFragment as FixtureFragment2
import app.fragments.FixtureListFragment
import app.fragments.TeamLineupsFragment as LineupsFragment
import app.fragments.MatchCenterFragment2
import app.fragments.PlayerStatsFragment
import app.fragments.CricketScoreSummaryFragment as ScorecardFragment
import app.fragments.TeamStatsFragment
import app.functions.FlagResolver
import tracking.TrackingContextV2
import app.fragments.ViewVisibility
import app.viewmodel.FixtureViewModelFactory
import app.viewmodel.FixtureDetailViewModel as MatchCenterViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MatchCenterActivity : MatchCenterActivityBase() {

    /**
     * Latest fixture from the view model; onFixtureLoaded reads the old value first so it can
     * compare the new result with the one before it.
     */
    private var fixture: Fixture? = null
    /**
     * Stays null until showStandardLayout sets it, and while it is null bindTeam leaves the flag
     * images untouched.
     */
    private var flagResolver: FlagResolver? = null
    private var pager: ViewPager? = null
    /**
     * Kept so setupViewPager can remove the old listener before adding a new one; without that, a
     * rebuilt pager would report each page selection more than once.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var progressBar: ProgressBar? = null
    private var fixtureId: String? = null
    private var sport: String? = null
    private var contentLayout: View? = null
    /**
     * First the view found by R.id.scorecard; in non-SOO mode, showStandardLayout replaces it with
     * the view inflated from the stub.
     */
    private var scorecardView: View? = null
    /**
     * Read from the intent in onCreate; it decides which binding is inflated, the tab count and
     * titles, the date layout and the SOO theme.
     */
    var isSoo = false
        private set
    /**
     * Created along with the activity, so it posts to the thread that built the activity, which
     * the UI code here needs.
     */
    private val refreshHandler = Handler()
    /**
     * Each run asks the view model to refresh; polling goes on only if a new result reaches
     * onFixtureLoaded, which may post this runnable again.
     */
    private val refreshRunnable = Runnable { model.refreshFixture(fixtureId, sport) }
    private lateinit var model: MatchCenterViewModel
    /**
     * Set once a refresh has been scheduled; later non-cricket results use it to choose a
     * score-only update over a full rebuild.
     */
    private var isPolling = false
    /**
     * Only the binding that matches isSoo is initialized in onCreate; the other lateinit property
     * stays unset.
     */
    lateinit var matchCenterSooBinding: MatchCenterSooBinding
    lateinit var matchCenterBinding: MatchCenterBinding
    lateinit var trackingContextV2: TrackingContextV2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before any view is inflated, because it picks the layout used for the whole screen.
        isSoo = intent.getBooleanExtra("extra_isSOO", false)

        if (isSoo) {
            matchCenterSooBinding = MatchCenterSooBinding.inflate(layoutInflater)
            setContentView(matchCenterSooBinding.root)
        } else {
            matchCenterBinding = MatchCenterBinding.inflate(layoutInflater)
            setContentView(matchCenterBinding.root)
        }

        // Both the fixture id and sport extras are required: the casts and the !! in the factory
        // call fail when either is missing.
        fixtureId = intent.getSerializableExtra("extra_fixture_id") as String
        sport = intent.getSerializableExtra("extra_sport") as String
        val key = getString(R.string.scores_apikey)
        // The factory gets the fixture id, the sport and the scores API key string, so the view
        // model is built for this one fixture.
        val viewModelFactory = FixtureViewModelFactory(fixtureId!!, sport!!, key)
        model = ViewModelProvider(this, viewModelFactory)[MatchCenterViewModel::class.java]
        scorecardView = findViewById(R.id.scorecard)
        progressBar = findViewById(com.sollario.readerui.R.id.progressBar)
        contentLayout = findViewById(R.id.contentLayout)

        // requireViewById throws when the toolbar is missing, where findViewById would give null.
        val toolbar = requireViewById<Toolbar>(R.id.match_center_toolbar)
        setSupportActionBar(toolbar)

        val bar = supportActionBar!!
        bar.setDisplayHomeAsUpEnabled(true)
        bar.setDisplayShowHomeEnabled(true)
        bar.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Every result, first load or refresh, goes through onFixtureLoaded; the observer is tied
        // to this activity's lifecycle.
        model.result.observe(this) { fixtureResource -> onFixtureLoaded(fixtureResource) }
    }

    override fun onDestroy() {
        // Drops any pending refresh so the runnable cannot fire and reach the view model after the
        // activity is gone.
        refreshHandler.removeCallbacks(refreshRunnable)
        // Uses findViewById with safe calls, since a layout may have neither sticky header view.
        val top = findViewById<StickyHeaderHorizontalScrollView>(R.id.sticky_scroll_view_header)
        val bottom = findViewById<StickyHeaderHorizontalScrollView>(R.id.sticky_scroll_view)
        top?.release()
        bottom?.release()
        super.onDestroy()
    }

    private fun onFixtureLoaded(result: Pair<Fixture, SportsError>?) {
        // A result whose first element is null, or a null pair, takes the error branch: a toast,
        // then the spinner is hidden.
        if (result?.first != null) {
            val previous = fixture
            fixture = result.first as Fixture

            //Need to update venue code
            if (fixture!!.venue != null) {
                // Fills the venue code from FlagUtils using the sport and venue id;
                // bindMatchStatus shows this code in place of the venue name when it is set.
                fixture!!.venue.code = FlagUtils.venueCode(fixture!!.sport, fixture!!.venue.id)
            }
            // Copies the start timestamp into matchStartDateMillis, which bindMatchStatus uses for
            // pre-match dates and which falls back to originalMatchStartDate when it is 0.
            fixture!!.matchStartDateMillis = fixture!!.matchStartTimestamp

            // Cricket refreshes every 30 seconds only while live, and this branch never sets
            // isPolling back to false.
            if (fixture!!.sport == "cricket") {
                updateLayoutForFixture()
                if (fixture!!.isLiveMatch) {
                    refreshHandler.postDelayed(refreshRunnable, 30000L)
                    isPolling = true
                }
            } else {
                // Score-only update: it needs an active poll, a live fixture, and a previous
                // fixture that was not pre-match; anything else rebuilds the whole layout.
                if (isPolling && (fixture!!.isLiveMatch && previous != null && !previous.isPreMatch)) {
                    updateScores()
                    refreshHandler.postDelayed(refreshRunnable, 30000L)
                } else {
                    showStandardLayout()

                    if (!fixture!!.isPostMatch) {
                        val matchStart = fixture!!.matchStartTimestamp
                        // Time left until kick-off. For example, a start 10 minutes away gives
                        // 600000 ms, so the next refresh lands at the start; a start 5 minutes
                        // past gives -300000, so the 30000 ms interval is used.
                        val delta = matchStart - System.currentTimeMillis()
                        val refreshTime = if (delta >= 0) delta else 30000L
                        refreshHandler.postDelayed(refreshRunnable, refreshTime)
                        isPolling = true
                    } else {
                        // A finished match schedules no further refresh, which ends the polling.
                        isPolling = false
                    }
                }
            }
        } else {
            Toast.makeText(this, R.string.error_msg_unexpected, Toast.LENGTH_SHORT).show()
            progressBar!!.visibility = View.GONE
        }
    }

    /**
     * Positions 0 to 2 map to fixed page names, and any other position leaves the name null, which
     * is sent as an empty string.
     */
    private fun trackPageView(position: Int) {
        val fixture = fixture
        var pageName: String? = null
        when (position) {
            0 -> pageName = "matchcentreteamstats"
            1 -> pageName = "matchcentreplayer"
            2 -> pageName = "matchcentresupercoach"
        }

        // Cricket pages are reported by trackCricketPage and skip the path built below.
        if (fixture != null && fixture.sport == "cricket") {
            trackCricketPage(position)
            return
        }

        val s = StringBuffer()
        s.append(pageName ?: "")

        val s2 = StringBuffer()
        if (this.fixture != null && this.fixture!!.round != null) {
            // Builds the path "scores|live_scores_" plus sport_round| plus the tab title. For
            // example, sport afl, round "Round 5" and title "Team Stats" give
            // "scores|live_scores_afl_round_5|team_stats".
            s2.append("scores|live_scores_")
            if (isSoo) {
                // In SOO mode the sport and round are left out and no "|" follows, so the tab
                // title comes right after "SOO_".
                s2.append("SOO_")
            } else {
                s2.append(this.fixture!!.sport).append("_")
                    .append(this.fixture!!.round.name.replace(" ".toRegex(), "_").lowercase(Locale.getDefault()))
                    .append("|")
            }
            val pager = pager!!
            val adapter = pager.adapter!!
            // Depends on getPageTitle giving a non-null title for this position; spaces become
            // underscores and the text is lowercased.
            val lowercase =
                adapter.getPageTitle(position)!!.toString().replace(" ".toRegex(), "_").lowercase(Locale.getDefault())
            s2.append(lowercase)

            AnalyticsHelper.trackPageView(
                trackingContextV2,
                getString(R.string.analytics_page_name_prefix),
                s2.toString(),
                pageName ?: ""
            )
            val context = applicationContext
            if ((!AdsUtils.isSubscriber(context))) {
                // For non-subscribers on the third tab, the first two "|" segments are also sent
                // as a custom event. For example, "scores|live_scores_afl_round_5|supercoach"
                // gives "scores/live_scores_afl_round_5".
                if (position == 2) {
                    val superCoach = s2.toString().split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray<String>()
                    AnalyticsHelper.trackCustom(
                        trackingContextV2,
                        getString(R.string.analytics_page_name_prefix),
                        superCoach[0] + "/" + superCoach[1]
                    )
                }
            }
        } else {
            // When there is no fixture or round, only the page name is sent and the path is null.
            AnalyticsHelper.trackPageView(
                trackingContextV2,
                getString(R.string.analytics_page_name_prefix),
                null,
                pageName ?: ""
            )
        }
    }

    private fun trackCricketPage(position: Int) {
        // Sends nothing unless both a series code and a round are present.
        if (fixture?.series?.code != null && fixture?.round != null) {
            // Indexed by tab position, so position 0 to 2 picks the last path segment. For
            // example, series code "ABC", round 3 and position 1 give
            // "scores|live_scores_abc_round_3|play_by_play".
            val paths = arrayOf("score_card", "play_by_play", "supercoach")
            AnalyticsHelper.trackScreen(
                trackingContextV2,
                getString(R.string.analytics_page_name_prefix),
                "scores|live_scores_" + fixture?.series?.code?.lowercase() + "_round_" + fixture?.round?.number + "|" + paths[position]
            )
        }
    }

    private fun updateScores() {
        // Used for live refreshes: it redraws only the status and the two team rows, and leaves
        // the pager and theme as they are.
        val scorecard = scorecardView ?: return

        bindMatchStatus(scorecard)
        bindTeam(
            scorecard,
            R.id.imageview_team_a_flag,
            R.id.layout_team_a,
            fixture!!.teamA,
            fixture!!.teamA.score > fixture!!.teamB.score
        )
        bindTeam(
            scorecard,
            R.id.imageview_team_b_flag,
            R.id.layout_team_b,
            fixture!!.teamB,
            fixture!!.teamA.score < fixture!!.teamB.score
        )
    }

    private fun showScorecardFragment() {
        // Places a ScorecardFragment into R.id.scorecard, replacing the placeholder view with the
        // stub's inflated layout (once: an inflated stub has left the layout).
        if (matchCenterBinding.scorecardStub.parent != null) {
            matchCenterBinding.scorecardStub.layoutResource = R.layout.fragment_placeholder
            matchCenterBinding.scorecardStub.inflate()
        }
        // Uses replace so that each call, one per cricket refresh, swaps the scorecard fragment
        // rather than stacking another one.
        val fragment =
            ScorecardFragment.newInstance(fixture!!, { sport, code -> FlagUtils.resourceFor(sport, code) }, false)
        val manager = supportFragmentManager
        manager.beginTransaction().replace(R.id.scorecard, fragment).commit()
    }

    private fun bindMatchStatus(scorecard: View) {
        // Returns without change until a fixture has loaded.
        val toughtMan = fixture ?: return
        val matchStatusView = scorecard.requireViewById<TextView>(R.id.textview_match_status)
        val matchTimeView = scorecard.requireViewById<TextView>(R.id.textview_match_time)

        applyFont(matchStatusView, R.string.font_roboto_bold)
        applyFont(matchTimeView, R.string.font_roboto_regular)

        if (toughtMan.isPreMatch) {
            // A stored start time of 0 counts as unknown, and the fixture's original start date is
            // used.
            val matchDate = if (toughtMan.matchStartDateMillis != 0L) {
                Date(toughtMan.matchStartDateMillis)
            } else {
                toughtMan.originalMatchStartDate
            }

            // The pattern has no locale, so month and day names follow the device default. For
            // example, an English locale gives "JUN 05" for the status line.
            var dateFormat = SimpleDateFormat("MMM dd")
            matchStatusView.text = dateFormat.format(matchDate).uppercase(Locale.getDefault())

            if (isSoo) {
                // SOO puts the weekday and time on a second status line, for example "JUN 05\nFRI
                // 7:30 PM", and the time view shows only the venue code or name.
                dateFormat = SimpleDateFormat("EEE h:mm aa")
                val date = dateFormat.format(matchDate).uppercase(Locale.getDefault())
                matchStatusView.text = matchStatusView.text.toString() + "\n" + date

                matchTimeView.text = toughtMan.venue?.let { if (it.code == null) it.name else it.code }
            } else {
                dateFormat = SimpleDateFormat("h:mm aa")
                val time = dateFormat.format(matchDate).uppercase(Locale.getDefault())

                // Non-SOO shows the time with the venue code, or the venue name when there is no
                // code, on the next line; with no venue, the line after the newline is empty.
                matchTimeView.text = time + "\n" + (toughtMan.venue?.let { if (it.code == null) it.name else it.code } ?: "")
            }
        } else if (toughtMan.isPostMatch) {
            matchStatusView.text = "FINAL"
            // The time view is hidden here and on breaks, so the live branch below makes it
            // visible again.
            matchTimeView.visibility = View.GONE
            setTextColors(R.color.scorecard_text, matchStatusView)
        } else if (toughtMan.isBreakTime) {
            matchStatusView.text = toughtMan.matchStatus
            setTextColors(R.color.scorecard_text_live, matchStatusView)
            matchTimeView.visibility = View.GONE
        } else {
            if (toughtMan.sport == "league") {
                var status = ""
                // League: period 1 gives "1st", any other non-zero period gives "2nd", and period
                // 0 gives an empty status.
                if (toughtMan.period != 0) {
                    if (toughtMan.period == 1) {
                        status = "1st"
                    } else {
                        status = "2nd"
                    }
                }

                matchStatusView.text = status
            } else if (toughtMan.sport == "afl") {
                var status = ""
                if (toughtMan.period != 0) {
                    // AFL shows the quarter, so period 3 becomes "Q3"; other sports leave the
                    // status text as it was.
                    status = "Q" + toughtMan.period
                }

                matchStatusView.text = status
            }

            matchTimeView.text = toughtMan.matchTime
            matchTimeView.visibility = View.VISIBLE

            setTextColors(R.color.scorecard_text_live, matchStatusView, matchTimeView)
        }
    }

    private fun bindTeam(view: View, flagImageViewId: Int, layoutId: Int, team: Team, isWinner: Boolean) {
        // Returns before any view lookup when no fixture is loaded; the id lookups below throw if
        // the views are missing.
        val matchCenterFixture = fixture ?: return

        val flagView = view.requireViewById<AppCompatImageView>(flagImageViewId)
        val layout = view.requireViewById<View>(layoutId)
        val nameTextView = layout.requireViewById<TextView>(R.id.textview_team_name)
        val scoreTextView = layout.requireViewById<TextView>(R.id.textview_score)

        applyFont(nameTextView, R.string.font_roboto_regular)

        if (flagResolver != null) {
            val resId = flagResolver!!.apply(matchCenterFixture.sport, team.code)
            // When the resolver gives the default flag, a flag image is loaded from the endpoint
            // string built from the sport and team id, with the default flag shown on error. Any
            // other result is used as a local drawable and must be non-null.
            if (resId != null && resId == R.drawable.flag_default) {
                Glide.with(flagView)
                    .load(getString(R.string.flag_foxsports_endpoint, matchCenterFixture.sport, team.id))
                    .error(R.drawable.flag_default)
                    .into(flagView)
            } else {
                flagView.setImageResource(resId!!)
            }
        }

        nameTextView.text = team.code
        // Shows "-" before the match; otherwise the numeric score as text.
        scoreTextView.text = if (matchCenterFixture.isPreMatch) "-" else "" + team.score

        // Colors
        if (matchCenterFixture.isPreMatch) {
            // Before and after the match the team rows use the normal scorecard color; only a
            // match in progress uses the live color.
            setTextColors(R.color.scorecard_text, nameTextView, scoreTextView)
        } else if (matchCenterFixture.isPostMatch) {
            setTextColors(R.color.scorecard_text, nameTextView, scoreTextView)
        } else {
            setTextColors(R.color.scorecard_text_live, nameTextView, scoreTextView)
        }

        // Fonts
        applyFont(scoreTextView, if (isWinner) R.string.font_roboto_bold else R.string.font_roboto_regular)
    }

    /**
     * Resolves the color resource once and applies it to every view given.
     */
    private fun setTextColors(color: Int, vararg views: TextView) {
        val colorValue = ContextCompat.getColor(this, color)
        for (view in views) {
            view.setTextColor(colorValue)
        }
    }

    private fun applyFont(view: TextView, fontResId: Int) {
        val font = FontLoader.getTypeface(this, fontResId)
        view.typeface = font
    }

    /**
     * App theme-ing for SOO pages
     */
    private fun applySooTheme(fixture: Fixture) {
        // A team A code of "nsw", in any case, puts the NSW colors and emblem on side A; any other
        // code puts the QLD ones on side A and NSW on side B.
        if (fixture.teamA.code.equals("nsw", ignoreCase = true)) {
            requireViewById<View>(R.id.team_a_background).setBackgroundResource(R.color.soo_nsw_color)
            requireViewById<View>(R.id.team_b_background).setBackgroundResource(R.color.soo_qld_color)
            requireViewById<View>(R.id.team_a_background_activity).setBackgroundResource(R.color.soo_nsw_color)
            requireViewById<View>(R.id.team_b_background_activity).setBackgroundResource(R.color.soo_qld_color)
            (requireViewById<View>(R.id.team_a_emblem) as ImageView).setImageResource(R.drawable.ic_soo_nsw)
            (requireViewById<View>(R.id.team_b_emblem) as ImageView).setImageResource(R.drawable.ic_soo_qld)
        } else {
            requireViewById<View>(R.id.team_a_background).setBackgroundResource(R.color.soo_qld_color)
            requireViewById<View>(R.id.team_b_background).setBackgroundResource(R.color.soo_nsw_color)
            requireViewById<View>(R.id.team_a_background_activity).setBackgroundResource(R.color.soo_qld_color)
            requireViewById<View>(R.id.team_b_background_activity).setBackgroundResource(R.color.soo_nsw_color)
            (requireViewById<View>(R.id.team_a_emblem) as ImageView).setImageResource(R.drawable.ic_soo_qld)
            (requireViewById<View>(R.id.team_b_emblem) as ImageView).setImageResource(R.drawable.ic_soo_nsw)
        }
    }

    private fun setupViewPager() {
        // Shows the tabbed content; outside SOO mode it also hides the fragment container used by
        // the pre-match cricket fragment.
        ViewVisibility.setVisible(contentLayout!!, true)
        if (!isSoo) {
            val container = matchCenterBinding.fragmentContainer
            container?.let { ViewVisibility.setVisible(it, false) }
        }

        val slidingTabStrip =
            requireViewById<PagerSlidingTabStrip>(R.id.match_center_tabs)
        pager = findViewById(R.id.match_center_pager)
        val localPager = pager!!

        // A new adapter is set on every call, built with the current fixture.
        localPager.adapter = MatchCenterPagerAdapter(supportFragmentManager, fixture!!)

        // Posted because ViewPager does not call onPageSelected for the first page, so the first
        // tab is reported here once the pager has run its queued work.
        localPager.post {
            trackPageView(0)
        }

        pageChangeListener?.let { localPager.removeOnPageChangeListener(it) }
        pageChangeListener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                trackPageView(position)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                // No operation
            }

            override fun onPageScrollStateChanged(state: Int) {
                // No operation
            }
        }
        localPager.addOnPageChangeListener(pageChangeListener!!)

        slidingTabStrip.setViewPager(localPager)
        slidingTabStrip.setTypeface(
            FontLoader.getTypeface(
                this, R.string.font_roboto_bold
            ), Typeface.BOLD
        )
        slidingTabStrip.setTextSize(
            resources.getDimensionPixelSize(R.dimen.match_center_tab_text_size)
        )
        slidingTabStrip.setTextColor(resources.getColor(R.color.sports_h20_black))

        slidingTabStrip.setDividerPadding(
            resources.getDimensionPixelOffset(R.dimen.divider_padding)
        )

        // Cricket tabs get their own indicator and selected-text color; other sports use black as
        // the selected-text color.
        slidingTabStrip.setTabPaddingLeftRight(1)

        if (fixture?.sport == "cricket") {
            slidingTabStrip.setIndicatorColorResource(R.color.cricket_mc_tab_color)
            slidingTabStrip.setSelectedTextColor(resources.getColor(R.color.cricket_mc_tab_color))
        } else {
            slidingTabStrip.setSelectedTextColor(resources.getColor(R.color.sports_h20_black))
        }
    }

    /**
     * Cricket only. It hides the spinner, then either shows the pre-match fragment or shows the
     * scorecard, building the pager as well when not yet polling.
     */
    private fun updateLayoutForFixture() {
        progressBar!!.visibility = View.GONE
        if (fixture!!.isPreMatch) {
            ViewVisibility.setVisible(contentLayout!!, false)
            val container = matchCenterBinding.fragmentContainer
            if (container != null) {
                ViewVisibility.setVisible(container, true)
            }
            // Adds MatchCenterFragment2 into R.id.fragmentPlaceholder, inside the container made
            // visible just above.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentPlaceholder, MatchCenterFragment2())
                .commit()
        } else {
            if (isPolling) {
                // Just update the scorecard, leave the rest of the UI untouched.
                showScorecardFragment()
            } else {
                showScorecardFragment()
                // On the first live or finished load the pager is built once; later polls go
                // through the branch above and leave it alone.
                setupViewPager()
            }
        }
    }

    private fun showStandardLayout() {
        // In SOO mode no stub is inflated, and scorecardView stays the view found by
        // R.id.scorecard in onCreate. The stub is inflated once; a rebuild keeps its scorecard.
        if (!isSoo && matchCenterBinding.scorecardStub.parent != null) {
            matchCenterBinding.scorecardStub.layoutResource = R.layout.fragment_scorecard_match_center
            scorecardView = matchCenterBinding.scorecardStub.inflate()
        }

        progressBar!!.visibility = View.GONE
        // Also shows content that onCreate's layout may start hidden; the pager is rebuilt on each
        // call.
        contentLayout!!.visibility = View.VISIBLE

        // Update the view pager's content
        setupViewPager()

        // The resolver must be set before bindTeam, which draws flags only when it is non-null.
        flagResolver = FlagResolver { sport: String, code: String -> FlagUtils.resourceFor(sport, code) }
        // scorecardView must be non-null here, either found in onCreate or inflated from the stub
        // just above.
        bindMatchStatus(scorecardView!!)

        val toughtMan = fixture!!

        if (isSoo) {
            applySooTheme(toughtMan)
        }

        // Both team rows follow the same strict-greater rule as updateScores, so only a leader's
        // score is bold.
        bindTeam(scorecardView!!, R.id.imageview_team_a_flag, R.id.layout_team_a, toughtMan.teamA, toughtMan.teamA.score > toughtMan.teamB.score)
        bindTeam(scorecardView!!, R.id.imageview_team_b_flag, R.id.layout_team_b, toughtMan.teamB, toughtMan.teamA.score < toughtMan.teamB.score)
    }

    /**
     * Decisions read the activity's fixture field, while fragment arguments use the fixture passed
     * in when the adapter was built.
     */
    inner class MatchCenterPagerAdapter(fm: FragmentManager, private val fixture: Fixture) :
        l0_2(fm) {

        override fun getCount(): Int {
            // Non-SOO cricket with a series id other than 9 has 2 tabs. Other non-SOO fixtures
            // have 3 tabs unless the series code is "RWC", which gives 2. SOO always has 2.
            if (!isSoo) {
                if (this@MatchCenterActivity.fixture!!.sport == "cricket" && this@MatchCenterActivity.fixture!!.series.id != 9) {
                    return 2
                }

                if (this@MatchCenterActivity.fixture?.series?.code != "RWC") {
                    return 3
                }
            }

            return 2
        }

        override fun getItem(position: Int): Fragment {
            when (position) {
                // The first tab is team stats in SOO mode, a scorecard for cricket, and a fixture
                // list before other matches start.
                0 -> {
                    return if (isSoo) {
                        TeamStatsFragment.newInstance(fixture, isSoo, false)
                    } else if (this@MatchCenterActivity.fixture!!.sport == "cricket") {
                        CricketScorecardFragment() as Fragment
                    } else if (this@MatchCenterActivity.fixture!!.isPreMatch) {
                        FixtureListFragment.newInstance(false)
                    } else {
                        TeamStatsFragment.newInstance(fixture, false)
                    }
                }

                1 -> {
                    if (this@MatchCenterActivity.fixture!!.sport == "cricket") {
                        return CricketPlayByPlayFragment.newInstance(fixture.sport, fixture.matchId)
                    } else if (!isSoo && this@MatchCenterActivity.fixture!!.isPreMatch) {
                        return LineupsFragment.newInstance(false)
                    } else {
                        return PlayerStatsFragment.newInstance(fixture)
                    }
                }

                else -> {
                    return if (fixture.sport == "cricket") {
                        FixtureFragment2()
                    } else if (!AdsUtils.isSubscriber(applicationContext)) {
                        // Non-subscribers get roadblock type 5 on the third tab; subscribers get
                        // the fixture fragment, and cricket always gets FixtureFragment2.
                        RoadblockFragment.newInstanceForType(5)!!
                    } else {
                        FixtureFragment.newInstance(false)
                    }
                }
            }
        }


        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so getItem runs again with the current state.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            val fixture = this@MatchCenterActivity.fixture

            // Titles follow the same sport, SOO and pre-match branches as getItem, so the title
            // matches the fragment shown.
            when (position) {
                0 -> if (fixture?.sport == "cricket") {
                    return getString(R.string.scorecard)
                } else if (isSoo) {
                    return getString(R.string.team_stats)
                } else {
                    return if (fixture?.isPreMatch == true)
                        getString(R.string.match_center_tab_head_to_head)
                    else
                        getString(R.string.team_stats)
                }

                1 -> if (fixture?.sport == "cricket") {
                    return getString(R.string.play_by_play)
                } else if (isSoo) {
                    return getString(R.string.player_stats)
                } else {
                    return if (fixture?.isPreMatch == true)
                        getString(R.string.match_center_tab_team_lineups)
                    else
                        getString(R.string.player_stats)
                }

                2 -> return getString(R.string.supercoach)
                else -> return super.getPageTitle(position)
            }
        }

    }

    /**
     * Both flag getters require a loaded fixture, since they use !! on it.
     */
    val teamAFlagId: Int
        get() = FlagUtils.resourceFor(fixture!!.sport, fixture!!.teamA.code)

    val teamBFlagId: Int
        get() = FlagUtils.resourceFor(fixture!!.sport, fixture!!.teamB.code)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK rebuilds every page through POSITION_NONE, so choices such
        // as the subscriber check on the third tab are made again.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                pager!!.adapter!!.notifyDataSetChanged()
            }
        }
    }

    companion object
}
