/*
 * Lets the user choose which sections, teams and journalists to follow, then sends the changes to
 * the c3po follow and unfollow calls. onCreate makes sure a preference theater is cached on meApp,
 * fetching it on the IO dispatcher if needed, and only then runs initUI, which wires the buttons,
 * search bars, pager and tabs and builds the selection maps from the theater's first screen
 * metadata. myNewsListMap holds the live route-to-selected state that the pages read and change
 * through the listener methods. originalListMap is a snapshot taken at load time, so saving can
 * work out which routes were newly followed and which were unfollowed. An empty follow list goes
 * straight to the unfollow step, which either closes the screen or first marks the user onboarded.
 */
package com.news.metroreel.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.news.c3po.Facet
import com.news.c3po.FacetType
import com.news.c3po.UserFacetInput
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.model.MyNewsSection
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.util.getThinkId
import com.news.metroreel.util.setStaticOrientation
import com.news.screens.SKAppConfig
import com.news.screens.models.base.Theater
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.sylavel.newscomau.app.utils.GeneralUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_my_news_setup.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements MEOnboardingMyNewsListener so each page can read and toggle a route's selection in
 * myNewsListMap through getMyNewsListMap and setMyNewsListMap.
 */
class MEMyNewsSetupActivity : MEBaseActivity(), MEOnboardingMyNewsListener {
    @Inject
    internal lateinit var appConfig: SKAppConfig
    @Inject
    internal lateinit var appRepository: AppRepository
    @Inject
    lateinit var requestParamsBuilder: RequestParamsBuilder
    @Inject
    lateinit var theaterRepository: TheaterRepository
    /**
     * Decides which pages and tabs listFragment builds; initViewPagerAndTabs fills it with all
     * three page types before the pager is created.
     */
    private var myNewsTypeSet: HashSet<MEMyNewsSetupFragment.OnboardingMyNewsPage> = HashSet()
    /**
     * The shared search bar opens the search view of whichever tab this names.
     */
    internal var myNewsTab: OnboardingMyNewsTab = OnboardingMyNewsTab.SECTIONS
    internal var previousTab: OnboardingMyNewsTab = OnboardingMyNewsTab.SECTIONS
    /**
     * Route to followed flag. Every route found in the metadata starts as false, and routes
     * matching the user's stored facets are then set to true.
     */
    internal val myNewsListMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Copy of myNewsListMap taken once preferences are applied; save compares against it to find
     * follows and unfollows.
     */
    private var originalListMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Route to display name, used to name new facets and to match stored facetIds against routes.
     */
    internal val allSectionsRouteMap: MutableMap<String, String> = mutableMapOf()
    private val allSections: ArrayList<MyNewsSection> = ArrayList()
    /**
     * Routes of these entries' main sections are sent with FacetType.author instead of
     * FacetType.route.
     */
    private val journalistsList: ArrayList<MyNewsSection> = ArrayList()
    /**
     * Stays null until the reorder screen returns a result. When set, save sends every selected
     * route with its reordered index instead of only the newly followed ones.
     */
    private var orderedSections: ArrayList<MEReOrderSectionsActivity.OrderableSection>? = null

    /**
     * Each read clears the tab layout and creates new fragments, so it is read only once, in
     * initViewPagerAndTabs. Tabs are added in the same order as fragments, so with all three types
     * present SECTIONS is page 0, TEAMS page 1 and JOURNALISTS page 2.
     */
    private val listFragment: ArrayList<Fragment>
        get() {
            my_news_tablayout.removeAllTabs()
            val fragmentList = ArrayList<Fragment>()
            if (myNewsTypeSet.contains(MEMyNewsSetupFragment.OnboardingMyNewsPage.SECTIONS)) {
                fragmentList.add(MEMyNewsSetupFragment.newInstance(MEMyNewsSetupFragment.OnboardingMyNewsPage.SECTIONS, sections_search))
                my_news_tablayout.addTab(my_news_tablayout.newTab().setText(getString(R.string.onboarding_my_news_first_tab)))
            }
            if (myNewsTypeSet.contains(MEMyNewsSetupFragment.OnboardingMyNewsPage.TEAMS)) {
                fragmentList.add(MEMyNewsSetupFragment.newInstance(MEMyNewsSetupFragment.OnboardingMyNewsPage.TEAMS, teams_search))
                my_news_tablayout.addTab(my_news_tablayout.newTab().setText(getString(R.string.onboarding_my_news_second_tab)))
            }
            if (myNewsTypeSet.contains(MEMyNewsSetupFragment.OnboardingMyNewsPage.JOURNALISTS)) {
                fragmentList.add(MEMyNewsSetupFragment.newInstance(MEMyNewsSetupFragment.OnboardingMyNewsPage.JOURNALISTS, journals_search))
                my_news_tablayout.addTab(my_news_tablayout.newTab().setText(getString(R.string.onboarding_my_news_third_tab)))
            }

            my_news_tablayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"))
            my_news_tablayout.setTabTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
            // Gives the last tab a 230 end margin and every other tab edge 20.
            wrapTabIndicatorToTitle(my_news_tablayout, 230, 20)
            return fragmentList
        }

    /**
     * Serves a fixed list of fragments that were already created, so getItem returns the same
     * instance for a position instead of building a new one.
     */
    inner class MyNewsPageAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.count()
        }

        /**
         * Returns the same list entry as getItem; changeSearchView uses it to reach a page's
         * fragment directly.
         */
        fun getRegisteredFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Builds a new listener on every read that selects the matching pager page when a tab is
     * tapped.
     */
    private val viewPagerOnTabSelectedListener: TabLayout.ViewPagerOnTabSelectedListener
        get() = MyNewsTabSelectedListener(this, my_news_pager)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is fixed before super.onCreate runs.
        setStaticOrientation(this, resources.getBoolean(R.bool.portrait_only))
        super.onCreate(savedInstanceState)
        (application as MEApp).component.inject(this)
        setContentView(R.layout.activity_my_news_setup)
        GeneralUtils.setStatusBarAndTextColor(this, ContextCompat.getColor(applicationContext, R.color.na_water_deep_blue))

        header_title.setText(getString(R.string.onboarding_my_news_title))

        val reorder = header_reorder
        reorder.setEnabled(false)
        reorder.setOnClickListener {
            lifecycleScope.launch {
                MEReOrderSectionsActivity.handleReorderClick(
                    header_reorder,
                    this@MEMyNewsSetupActivity
                )
            }
        }
        // setMyNewsListMap reads its data from this theater. Once fetched, it is stored on meApp,
        // so later opens of the screen skip the network.
        if (meApp.preferenceTheater == null) {
            // theater: fetch theaterKey from app and then fetch theater
            lifecycleScope.launch(Dispatchers.IO) {
                // If the app is not an MENewskitApp or has no preferenceTheater key, the coroutine
                // returns early. initUI is then never called and the reorder button stays
                // disabled.
                val app = appRepository.obtain(appConfig.applicationId, emptyMap()) as? MENewskitApp
                val theaterKey = app?.let { it.metadata?.preferenceTheater } ?: return@launch
                meApp.preferenceTheater = theaterRepository.obtain(
                    theaterKey, requestParamsBuilder.buildParams(theaterKey, listOf(theaterKey))
                ) as Theater?
                withContext(Dispatchers.Main) {
                    // Will only run after `meApp.preferenceTheater = ` line has executed
                    initUI()
                }
            }
        } else {
            initUI()
        }
    }

    /**
     * Runs only once the theater is available; enabling the reorder button here keeps it off until
     * there is data to reorder.
     */
    internal fun initUI() {
        header_reorder.setEnabled(true)
        initMyNewsButton()
        initSearchViews()
        initViewPagerAndTabs()
        setMyNewsListMap()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 7 replaces orderedSections; a cancelled
        // reorder keeps any earlier order, or null if there was none.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK && data != null) {
            orderedSections = data?.getParcelableArrayListExtra(
                "KEY_SELECTED_SECTIONS"
            )
        }
    }

    private fun initMyNewsButton() {
        previous_button.setOnClickListener {
            finish()
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }

        // Projects the account total after this save. Example: 48 stored facets, 10 selected now
        // and 7 selected at load gives 48 + 3 = 51, which is over 50, so the dialog shows.
        // Unselecting routes lowers the delta, so the save can still go through.
        save_button.setOnClickListener {
            val currentSelectMap = myNewsListMap.filter { (_, value) -> value }
            val currentNewFollowAmount = currentSelectMap.size
            val originalSelectMap = originalListMap.filter { (_, value) -> value }
            val originalFollowAmount = originalSelectMap.size
            // Counts the user's stored facets, or 0 when there is no user preference.
            val accountFollowAmount = meApp.userPreference.value?.facets?.size ?: 0
            if (accountFollowAmount + (currentNewFollowAmount - originalFollowAmount) > MAX_SECTIONS) {
                showMaxSectionsNumberReachDialog(this)
            } else {
                saveMyNewsFollowToC3po()
            }
        }
    }

    /**
     * Each tab has its own search view; only the sections one starts visible.
     */
    private fun initSearchViews() {
        initSearchViews(sections_search, sections_cancel, OnboardingMyNewsTab.SECTIONS)
        initSearchViews(teams_search, teams_cancel, OnboardingMyNewsTab.TEAMS)
        initSearchViews(journals_search, journals_cancel, OnboardingMyNewsTab.JOURNALISTS)
        initSharedSearchView()

        sections_search.visibility = View.VISIBLE
        teams_search.visibility = View.INVISIBLE
        journals_search.visibility = View.INVISIBLE
    }

    private fun initSearchViews(searchView: SearchView, cancelView: TextView, tab: OnboardingMyNewsTab) {
        searchView.setOnClickListener {
            changeSearchView(true, tab)
        }

        // Cancel collapses that tab's search and registers its click listener again.
        cancelView.setOnClickListener {
            changeSearchView(false, tab)
            searchView.setOnClickListener {
                changeSearchView(true, tab)
            }
        }
        initSearchViewChild(searchView, tab)
    }

    /**
     * Both the shared bar and its inner search icon open the search for the current tab.
     */
    private fun initSharedSearchView() {
        shared_search.setOnClickListener {
            changeSearchView(true, myNewsTab)
        }
        shared_search.findViewById<ImageView>(R.id.search_button).setOnClickListener {
            changeSearchView(true, myNewsTab)
        }
    }

    /**
     * false collapses the tab's search, clears its query and shows the header and shared bar
     * again. true hides the header and shared bar and shows an expanded, empty search for the tab.
     * Either way, a non-journalist tab then expands every group in its page.
     */
    internal fun changeSearchView(isCancelButtonVisible: Boolean, tab: OnboardingMyNewsTab) {
        if (!isCancelButtonVisible) {
            when (tab) {
                OnboardingMyNewsTab.SECTIONS -> {
                    sections_cancel.visibility = View.INVISIBLE
                    sections_search.setQuery("", false)
                    sections_search.visibility = View.INVISIBLE
                }
                OnboardingMyNewsTab.TEAMS -> {
                    teams_cancel.visibility = View.INVISIBLE
                    teams_search.setQuery("", false)
                    teams_search.visibility = View.INVISIBLE
                }
                OnboardingMyNewsTab.JOURNALISTS -> {
                    journals_cancel.visibility = View.INVISIBLE
                    journals_search.setQuery("", false)
                    journals_search.visibility = View.INVISIBLE
                }
                else -> {}
            }
            header_relativelayout.visibility = View.VISIBLE
            shared_search.visibility = View.VISIBLE
            shared_search.isIconified = true
            shared_search.onActionViewCollapsed()
        } else {
            shared_search.visibility = View.INVISIBLE
            header_relativelayout.visibility = View.GONE
            when (tab) {
                OnboardingMyNewsTab.SECTIONS -> {
                    sections_cancel.visibility = View.VISIBLE
                    sections_search.setQuery("", false)
                    sections_search.visibility = View.VISIBLE
                    sections_search.isIconified = false
                    sections_search.onActionViewExpanded()
                }
                OnboardingMyNewsTab.TEAMS -> {
                    teams_cancel.visibility = View.VISIBLE
                    teams_search.setQuery("", false)
                    teams_search.visibility = View.VISIBLE
                    teams_search.isIconified = false
                    teams_search.onActionViewExpanded()
                }
                OnboardingMyNewsTab.JOURNALISTS -> {
                    journals_cancel.visibility = View.VISIBLE
                    journals_search.setQuery("", false)
                    journals_search.visibility = View.VISIBLE
                    journals_search.isIconified = false
                    journals_search.onActionViewExpanded()
                }
                else -> {}
            }
        }
        if (tab != OnboardingMyNewsTab.JOURNALISTS) {
            // Uses tab.ordinal as the page index, so the tab enum order must match the page order
            // built by listFragment. The cast holds because listFragment only creates
            // MEMyNewsSetupFragment pages.
            val fragment = (my_news_pager.adapter as MyNewsPageAdapter).getRegisteredFragment(tab.ordinal) as MEMyNewsSetupFragment
            fragment.expandAllGroup()
        }
    }

    /**
     * Styles the query text and hint white, and makes the collapsed search icon open this tab's
     * search.
     */
    private fun initSearchViewChild(searchView: SearchView, tab: OnboardingMyNewsTab) {
        searchView.findViewById<EditText>(R.id.search_src_text).let {
            it.setTextColor(Color.WHITE)
            it.textSize = 16f
            it.setHintTextColor(Color.WHITE)
        }
        searchView.findViewById<ImageView>(R.id.search_button).setOnClickListener {
            changeSearchView(true, tab)
        }
    }

    private fun initViewPagerAndTabs() {
        myNewsTypeSet.add(MEMyNewsSetupFragment.OnboardingMyNewsPage.SECTIONS)
        myNewsTypeSet.add(MEMyNewsSetupFragment.OnboardingMyNewsPage.TEAMS)
        myNewsTypeSet.add(MEMyNewsSetupFragment.OnboardingMyNewsPage.JOURNALISTS)
        // listFragment is read here, which rebuilds the tabs, so myNewsTypeSet must already be
        // filled.
        val pagerAdapter = MyNewsPageAdapter(supportFragmentManager, listFragment)
        my_news_pager.adapter = pagerAdapter
        // Page changes update the tabs through TabLayoutOnPageChangeListener, and tab taps move
        // the pager through the custom listener, keeping the two in step.
        my_news_pager.addOnPageChangeListener(MyNewsPageChangeListener(pagerAdapter))
        my_news_tablayout.addOnTabSelectedListener(viewPagerOnTabSelectedListener)
        my_news_pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(my_news_tablayout))
        my_news_pager.setCurrentItem(0)

        ((my_news_tablayout.getChildAt(0) as ViewGroup).getChildAt(0) as LinearLayout)
            .getChildAt(1).let {
                val tv = it as TextView
                tv.setTypeface(
                    Typeface.createFromAsset(assets, "fonts/SourceSansPro-Bold.ttf"), Typeface.BOLD
                )
            }
    }

    /**
     * Removes each tab's minimum width and horizontal padding so it is only as wide as its title,
     * then sets margins. With a single tab, index 0 matches the first branch, so externalMargin is
     * never applied.
     */
    private fun wrapTabIndicatorToTitle(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            val childCount = tabStrip.childCount
            for (i in 0 until childCount) {
                val tabView = tabStrip.getChildAt(i)
                tabView.minimumWidth = 0
                tabView.setPadding(0, tabView.paddingTop, 0, tabView.paddingBottom)
                if (tabView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
                    when (i) {
                        0 -> settingMargin(layoutParams, internalMargin, internalMargin)
                        childCount - 1 -> settingMargin(layoutParams, internalMargin, externalMargin)
                        else -> settingMargin(layoutParams, internalMargin, internalMargin)
                    }
                }
            }
            tabLayout.requestLayout()
        }
    }

    /**
     * Sets both the relative start/end pair and the absolute left/right pair to the same values.
     */
    private fun settingMargin(layoutParams: ViewGroup.MarginLayoutParams, start: Int, end: Int) {
        layoutParams.marginStart = start
        layoutParams.marginEnd = end
        layoutParams.leftMargin = start
        layoutParams.rightMargin = end
    }

    private fun setMyNewsListMap() {
        // Reads only the first screen's metadata, and the cast throws if that metadata is another
        // type. If any of the three lists is null, the method returns before loading anything and
        // the count label keeps its layout text.
        meApp.preferenceTheater?.screens?.firstOrNull()?.metadata?.let {
            val metadata = it as MECollectionScreenMetadata
            val sectionList = metadata.mySections
            val teamList = metadata.myTeams
            val journalistList = metadata.myJournalists
            if (sectionList == null || teamList == null || journalistList == null) return

            allSections.addAll(sectionList)
            allSections.addAll(teamList)
            allSections.addAll(journalistList)

            // Seeds every main route and subsection route as not followed, before preferences mark
            // some of them as followed.
            allSections.forEach {
                setMyNewsListFromMyNewsSection(it)
            }

            journalistsList.addAll(journalistList)
            // The route map must be built before preferences are applied, because facet matching
            // searches allSectionsRouteMap; the snapshot is taken only after both steps.
            convertMyNewsListToMap()
            getMyNewsListMapFromPreference()
            originalListMap = myNewsListMap.toMutableMap()
            selected_count_textview.text = myNewsListMap.filter { map -> map.value }.size.toString()
        }
    }

    /**
     * Null sections, links and routes are skipped. A route that appears twice collapses into one
     * key.
     */
    private fun setMyNewsListFromMyNewsSection(section: MyNewsSection?) {
        section?.let {
            it.mainSection?.let { link ->
                link.route?.let { route ->
                    myNewsListMap[route] = false
                }
            }
        }
        section?.let {
            it.subSections?.forEach { link ->
                link.route?.let { route ->
                    myNewsListMap[route] = false
                }
            }
        }
    }

    /**
     * Maps each section route to its title
     */
    private fun convertMyNewsListToMap() {
        // Entries missing either a name or a route are skipped; a later entry with the same route
        // overwrites the earlier name.
        allSections.forEach { mNSection ->
            val title = mNSection.mainSection?.name
            val route = mNSection.mainSection?.route
            title?.let {
                route?.let {
                    allSectionsRouteMap[route] = title
                }
            }

            mNSection.subSections?.forEach { section ->
                section?.name?.let {
                    section.route?.let {
                        allSectionsRouteMap[it] = section.name ?: ""
                    }
                }
            }
        }
    }

    /**
     * For each stored facet, marks the first route equal to its facetId, ignoring letter case, as
     * followed. Facets with no matching route are ignored, and with no user preference nothing
     * changes.
     */
    private fun getMyNewsListMapFromPreference() {
        val facets: Set<Facet> = meApp.userPreference.value?.facets ?: return
        facets.forEach {
            val tempTitleRouteMap: MutableMap<String, String> = mutableMapOf()
            allSectionsRouteMap.filter { section ->
                section.key.equals( it.facetId, ignoreCase = true)
            }.map { filterSection ->
                tempTitleRouteMap[filterSection.key] = filterSection.value
            }

            tempTitleRouteMap.keys.firstOrNull()?.let { key ->
                myNewsListMap[key] = true
            }
        }
    }

    /**
     * Routes not in the map read as not followed.
     */
    override fun getMyNewsListMap(key: String): Boolean {
        return myNewsListMap[key] ?: false
    }

    /**
     * Recounts the selected routes after every toggle so the label stays current.
     */
    override fun setMyNewsListMap(key: String, value: Boolean) {
        myNewsListMap[key] = value
        selected_count_textview.text = myNewsListMap.filter { map-> map.value }.size.toString()
    }

    /**
     * step 1 - filter out the selected section
     * step 2 - generate UserFacetInput(Facet) for follow api
     */
    internal fun saveMyNewsFollowToC3po() {
        // Builds the follow list first; the unfollow step runs directly here only when that list
        // is empty.
        lifecycleScope.launch {
            val followFacets: ArrayList<UserFacetInput> = ArrayList()

            // Falls back to 0 when there is no user preference; new facets are indexed from this
            // value.
            val baseIndex = meApp.userPreference.value?.newFacetOrder() ?: 0

            // re-orderedSections is included
            if (orderedSections != null) {
                // With a reorder result, every selected route is sent, including routes that were
                // already followed, so each one carries its new index.
                val userSelectedSections = myNewsListMap.filter { map -> map.value }

                // userSelectedSections
                userSelectedSections.forEach { section ->
                    addFacetInput(followFacets, baseIndex, section)
                }
            } else {
                // sections newly followed by the user
                originalListMap.filter { map -> !map.value }
                    .forEach { section ->
                        myNewsListMap.filter { map ->
                            section.key == map.key && section.value != map.value
                        }.forEach { childSection ->
                            addFacetInput(followFacets, baseIndex, childSection)
                        }
                    }
            }

            // Nothing to follow, so the unfollow step runs with isFollowSaved false. That keeps
            // its no-unfollow branch from setting the onboarded state.
            if (followFacets.isEmpty()) {
                saveMyNewsUnfollowToC3po(false)
            } else {
                // follow api
                meApp.authAPI.getThinkId()?.let { thinkId ->
                    lifecycleScope.launch {
                        sendFollowFacets(this@MEMyNewsSetupActivity, thinkId, followFacets)
                    }
                }
            }
        }
    }

    /**
     * Candidates are routes that were true at load and are now false. Only those with a stored
     * facet whose facetId matches, ignoring letter case, are sent, and it is the facet's id that
     * is sent, not the route.
     */
    internal fun saveMyNewsUnfollowToC3po(isFollowSaved: Boolean) {
        val unfollowFacetIds: ArrayList<String> = ArrayList()

        // user unfollow the facet
        originalListMap.filter { map ->
            map.value
        }.forEach { section ->
            myNewsListMap.filter { map ->
                section.key == map.key && section.value != map.value
            }.forEach { selectedSection ->
                // ensure unfollow section is followed before
                meApp.userPreference.value?.facets?.forEach { facet ->
                    if (facet.facetId.equals(selectedSection.key, ignoreCase = true)) {
                        unfollowFacetIds.add(facet.id)
                    }
                }
            }
        }

        if (unfollowFacetIds.isEmpty()) {
            // With nothing to unfollow, onboarding is set only when the local step was skipped, a
            // follow was saved and the preference is not yet onboarded; otherwise the screen
            // closes now.
            if (meApp.isMyLocalSkipped && isFollowSaved && meApp.userPreference.value?.onboarded == false) {
                setOnboardedToC3po()
            } else {
                finish()
                if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                    overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                }
            }
            return
        }

        // unfollow api
        meApp.authAPI.getThinkId()?.let { thinkId ->
            lifecycleScope.launch {
                // A null result skips the local cleanup. Otherwise the result is read as one flag
                // per position, in the order of unfollowSectionIds.
                val unfollowResult = meApp.c3poRepo.unfollowFacets(thinkId, unfollowFacetIds)
                unfollowResult?.let {
                    // ensure unfollow api succeed
                    val unfollowSectionIds: ArrayList<String> = ArrayList()
                    unfollowFacetIds.forEach { id ->
                        meApp.userPreference.value?.facets?.forEach { facet ->
                            if (id == facet.id) {
                                unfollowSectionIds.add(facet.facetId)
                            }
                        }
                    }

                    // Example: ids a and b with result [true, false] remove only a's facets
                    // locally. Positions beyond the result's size are skipped.
                    unfollowSectionIds.forEachIndexed { index, facetId ->
                        if (it.size > index && it[index]) {
                            // drop the facet locally once its unfollow succeeded
                            meApp.userPreference.value?.facets?.let { facets ->
                                facets.filter { facet ->
                                    facet.facetId == facetId
                                }.forEach {
                                    // filter builds a separate list first, so removing from facets
                                    // inside this forEach does not change the collection being
                                    // iterated; preferences are stored after each removal.
                                    meApp.userPreference.value?.facets?.remove(it)
                                    meApp.storeUserPreferences(true)
                                }
                            }
                        }
                    }
                    if (meApp.isMyLocalSkipped && meApp.userPreference.value?.onboarded == false) {
                        setOnboardedToC3po()
                    }
                }

                // After a successful unfollow while onboarding is pending, closing the screen is
                // left to setOnboardedToC3po.
                if (unfollowResult != null && meApp.isMyLocalSkipped && meApp.userPreference.value?.onboarded == false) {
                    // wait for onboarded status update
                } else {
                    finish()
                    if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                    }
                }
            }
        }
    }

    /**
     * Sends a null location with true. A non-null response copies its onboarded flag into the
     * preference, stores it and clears isMyLocalSkipped. The screen closes whether or not the call
     * returned a value, but nothing happens if there is no thinkId.
     */
    private fun setOnboardedToC3po() {
        meApp.authAPI.getThinkId()?.let {
            lifecycleScope.launch {
                meApp.c3poRepo.setLocation(it, null, true)?.apply {
                    meApp.userPreference.value?.onboarded = onboarded
                    meApp.storeUserPreferences(true)
                    (application as MEApp).isMyLocalSkipped = false
                }
                finish()
                if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true)) {
                    overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                }
            }
        }
    }

    /**
     * The name defaults to the route and is replaced by its title from allSectionsRouteMap. A
     * journalist route switches the type to author and takes its main section's name.
     */
    private fun addFacetInput(
        followFacets: ArrayList<UserFacetInput>,
        baseIndex: Int,
        section: Map.Entry<String, Boolean>
    ) {
        var facetType: FacetType = FacetType.route
        var name: String = section.key
        allSectionsRouteMap.filter {
            it.key == section.key
        }.forEach {
            name = it.value
        }

        journalistsList.filter {
            it.mainSection?.route == section.key
        }.forEach {
            facetType = FacetType.author
            name = it.mainSection?.name.toString()
        }

        // find real re-order facet position
        val facetOrder = orderedSections?.let { orderedList ->
            orderedList.find { it.route == section.key }?.index
        } ?: (baseIndex + followFacets.size)

        // find layoutId and Method of follow Url
        val facet = meApp.userPreference.value?.facets?.find {
            it.facetId == section.key
        }

        val followFacet = UserFacetInput(
            facetId = section.key,
            type = facetType,
            name = name,
            categoryName = getString(R.string.label_my_account),
            index = facetOrder,
            layoutId = facet?.layoutId,
            method = facet?.device ?: "mobile",
            url = facet?.followedFacetUrl
        )
        followFacets.add(followFacet)
    }

    /**
     * Clears the shared maps and lists when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        myNewsListMap.clear()
        originalListMap.clear()
        allSectionsRouteMap.clear()
        allSections.clear()
        journalistsList.clear()
    }

    companion object {
        const val KEY_DO_POP_ANIMATION = "KEY_DO_POP_ANIMATION"
        /**
         * Cap on the projected follow total checked before saving, also shown in the dialog title.
         */
        internal const val MAX_SECTIONS = 50

        /**
         * Shows the limit dialog; it cannot be dismissed by touching outside it, only by its OK
         * button.
         */
        fun showMaxSectionsNumberReachDialog(activity: Activity) {
            val tittle = activity.getString(
                R.string.onboarding_my_news_max_number_reach_title, MAX_SECTIONS
            )
            val maxSectionsNumberReachDialog = AlertDialog.Builder(activity)
                .setTitle(tittle)
                .setMessage(activity.getString(R.string.onboarding_my_news_max_number_reach_message))
                .setPositiveButton(activity.getString(R.string.dialog_button_ok)) { dialog, _ ->
                    dialog.cancel()
                }
                .create()
            maxSectionsNumberReachDialog.setCanceledOnTouchOutside(false)
            maxSectionsNumberReachDialog.show()
        }
    }
}
