/*
 * Shows the home screen as a tab strip above a pager of sections, driven by a UI state flow from a
 * fragment-scoped view model. Each state sets the visibility of the progress bar, tabs and pager.
 * The navigation and error states store the menu list, build a new pager adapter, and then bind
 * tabs to pages with custom tab views and route-matched markers. Page selection resets a shared
 * scroll state and reports the section to two analytics paths, using currentRoute to carry the
 * previous section. An activity-scoped toggle view model turns swiping on or off.
 */
package app.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapters.SectionsPagerAdapter
import analytics.AnalyticsMapper
import app.databinding.HomeSectionsBinding
import app.databinding.TabItemBinding
import app.eventmodels.CustomEvent
import tracking.PageViewType
import app.events.TrackingEvent
import app.feed.ViewPagerTouchSlopHelper
import analytics.PageNameBuilder
import com.sylavel.android_analytics.AnalyticsSession
import tracking.TrackingContextV2
import app.viewmodel.SharedHomeContentViewModel
import app.viewmodel.ToggleViewModel
import app.fragments.ViewVisibility
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.ErrorState
import com.sylavel.handset.ui.states.HomeScreenUiState
import com.sylavel.handset.ui.states.InitialLoadingState
import com.sylavel.handset.ui.states.NavigationDisplayState
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.viewmodel.HomeSectionHolderViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import topics.SectionItem

@AndroidEntryPoint
class HomeSectionsFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Tag for the lifecycle messages sent to the custom logger.
     */
    private val TAG = HomeSectionsFragment::class.java.simpleName

    private lateinit var _binding: HomeSectionsBinding
    private var homeViewModel: HomeSectionHolderViewModel? = null
    private lateinit var swipeControlViewModel: ToggleViewModel
    /**
     * Activity-scoped, so the scroll-direction reset in onPageSelected reaches every holder of
     * this activity's view model.
     */
    private var swipeListener: SharedHomeContentViewModel? = null
    private var sectionsAdapter: SectionsPagerAdapter? = null
    /**
     * Kept so setupViewPager can unregister the previous callback before adding a new one, leaving
     * a single active callback.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Menu entries in page order; index i here is tab i and page i.
     */
    private var menuItems: MutableList<Menu>? = null
    /**
     * The error branch does not assign this, so markers from an earlier navigation state remain.
     */
    private var markerItems: List<SectionItem>? = null
    /**
     * Page picked during the current scroll; onPageScrollStateChanged resets it to -1 once the
     * pager is idle.
     */
    private var selectedIndex = -1
    /**
     * Starts as "home" and then holds the title of the last tracked section, which becomes the
     * second segment of the next page name.
     */
    private var currentRoute: String = "home"

    @Inject
    lateinit var firebaseCustomLogger: FirebaseCustomLogger

    @Inject
    lateinit var trackingContextV2: TrackingContextV2

    /**
     * Holds the lifecycle of this fragment, set when it attaches.
     */
    private var lifecycleOwner: Lifecycle? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setupViewPager force-unwraps this for the adapter; onAttach always runs before
        // onViewCreated, so it is set by then.
        lifecycleOwner = this.lifecycle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every other method reads _binding, so none of them may run before this assignment.
        _binding = HomeSectionsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebaseCustomLogger.log(TAG, "Resumed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseCustomLogger.log(TAG, "Created")
        homeViewModel =
            ViewModelProvider(this)[HomeSectionHolderViewModel::class.java]

        swipeControlViewModel =
            ViewModelProvider(requireActivity())[ToggleViewModel::class.java]

        swipeListener = ViewModelProvider(requireActivity())[SharedHomeContentViewModel::class.java]

        // Swiping follows the toggle's loadingState; a null value throws because of the !!
        // assertion.
        swipeControlViewModel.loadingState.observe(viewLifecycleOwner, Observer {
            _binding.viewpagerSections.isUserInputEnabled = it!!
        })

        // Bound to the view lifecycle, so collection stops in onDestroyView and starts again with
        // a new collector when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Launching a coroutine is okay but the collect will
            // suspend until the flow ends or the coroutine is cancelled.
            homeViewModel?.state?.collect(SectionStateCollector())
        }
    }

    /**
     * Receives each state on the lifecycleScope's main dispatcher, so handleState can update views
     * directly.
     */
    private inner class SectionStateCollector : FlowCollector<HomeScreenUiState> {
        override suspend fun emit(value: HomeScreenUiState) {
            handleState(value)
        }

        private suspend fun handleState(state: HomeScreenUiState) {
            when (state) {
                is InitialLoadingState -> {
                    ViewVisibility.setVisible(_binding.progressBar, true)
                    ViewVisibility.setVisible(_binding.tablayoutSections, false)
                    ViewVisibility.setVisible(_binding.viewpagerSections, false)
                }

                is NavigationDisplayState -> {
                    ViewVisibility.setVisible(_binding.progressBar, false)
                    ViewVisibility.setVisible(_binding.tablayoutSections, true)
                    ViewVisibility.setVisible(_binding.viewpagerSections, true)
                    // Copied into a mutable list so the tab and page code all index one stored
                    // list.
                    menuItems = state.menuItems.toMutableList()
                    markerItems = state.markerItems

                    // The adapter must exist first, because TabLayoutMediator.attach in
                    // populateTabs throws when the pager has no adapter.
                    setupViewPager()
                    populateTabs()
                }

                // Matched by equality, not by type. Falls back to a single home menu entry,
                // keeping the pager visible and the tabs gone.
                ErrorState -> {
                    ViewVisibility.setVisible(_binding.progressBar, false)
                    ViewVisibility.setVisible(_binding.viewpagerSections, true)
                    _binding.tablayoutSections.visibility = View.GONE
                    menuItems = mutableListOf(HomeSectionHolderViewModel.getHomeMenu())
                    setupViewPager()
                    populateTabs()
                }
            }
        }
    }

    // Index of the "Home" tab, or the first tab when there is none.
    private fun findSelectedTabIndex(): Int {
        // indexOfFirst gives -1 when there is no match and null when menuItems is null; both
        // become 0. For example, titles [News, Home, Sport] give 1.
        val index: Int? = menuItems?.indexOfFirst { menuItem ->
            menuItem.title == "Home"
        }

        return if (index == -1) 0 else index ?: 0
    }

    /**
     * Each tab's view is replaced by a TabItemBinding layout, which is stored in the tab's tag so
     * that the selection callbacks can restyle it.
     */
    private fun populateTabs() {
        val mediator = TabLayoutMediator(
            _binding.tablayoutSections,
            _binding.viewpagerSections
        ) { tab, position ->
            tab.text = menuItems!![position].title
        }
        // Creates one tab per adapter page and runs the lambda above to set each tab's text.
        mediator.attach()

        _binding.tablayoutSections.addOnTabSelectedListener(this)
        // Posted to run after this method returns, when the loop below has already set each tab's
        // tag; run now, the tag would still be null.
        _binding.tablayoutSections.post {
            val tabLayoutTab = _binding.tablayoutSections.getTabAt(
                findSelectedTabIndex()
            )
            if (tabLayoutTab?.tag != null) {
                val tabItemBinding = tabLayoutTab.tag as TabItemBinding
                TextViewCompat.setTextAppearance(
                    tabItemBinding.text1,
                    R.style.MyNewsTabLayoutTextStyle_Selected
                )
            }
        }

        val inflater = LayoutInflater.from(context)
        // After attach, tabCount equals the menu size, so get(i) stays in range.
        for (i in 0 until _binding.tablayoutSections.tabCount) {
            val menuItem = menuItems?.get(i)
            val tabItemBinding = TabItemBinding.inflate(inflater)
            tabItemBinding.setTabSelected(i == findSelectedTabIndex())
            val tabLayoutTab = _binding.tablayoutSections.getTabAt(i)
            tabLayoutTab?.let {
                // The route comparison ignores case, so "Sport" matches "sport"; only the first
                // matching marker is used.
                val marker = markerItems?.firstOrNull { marker ->
                    marker.route.equals(menuItem?.route, true)
                }
                marker?.let {
                    tabItemBinding.setLabelVisible(true)
                    tabItemBinding.label.text = it.label
                    it.colors?.let { colors ->
                        tabItemBinding.label.setTextColor(Color.parseColor(colors.text))
                        tabItemBinding.label.setBackgroundColor(Color.parseColor(colors.background))
                    }
                }
                it.customView = tabItemBinding.root
                it.tag = tabItemBinding
            }
        }
        // The mediator moves the pager to whichever tab is selected here.
        _binding.tablayoutSections.getTabAt(findSelectedTabIndex())?.select()
    }

    private fun setupViewPager() {
        // Keeps two pages on each side of the current one alive.
        _binding.viewpagerSections.offscreenPageLimit = 2
        menuItems?.let {
            // A new adapter on every call; its page fragments belong to childFragmentManager and
            // this fragment's lifecycle.
            sectionsAdapter = SectionsPagerAdapter(childFragmentManager, lifecycleOwner!!, it)
        }
        _binding.viewpagerSections.adapter = sectionsAdapter

        ViewPagerTouchSlopHelper.setTouchSlop(_binding.viewpagerSections)

        pageChangeCallback?.let { _binding.viewpagerSections.unregisterOnPageChangeCallback(it) }
        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Runs for swipes and for tab-driven page changes, so both paths are tracked the same
            // way.
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                swipeListener?.resetScrollDirection()

                // Falls back to empty strings when menuItems is null.
                val sectionTitle = menuItems?.get(position)?.title ?: ""
                val route = menuItems?.get(position)?.route ?: ""

                trackSectionClick(position, sectionTitle, route)
            }

            // Idle marks the end of a gesture or animation, and selectedIndex goes back to its -1
            // sentinel.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (selectedIndex != -1) {
                        selectedIndex = -1
                    }
                }
            }
        }
        pageChangeCallback = callback
        _binding.viewpagerSections.registerOnPageChangeCallback(callback)
    }

    private fun trackSectionClick(
        position: Int,
        sectionTitle: String,
        route: String,
    ) {
        val prefix = requireContext().getString(R.string.analytics_page_name_prefix)
        // Position is zero-based, so page 1 is reported as hierarchy "2".
        val mSectionHierarchy = position.inc().toString()
        val mSectionName = sectionTitle.lowercase()
        // This is the same value as the second segment, so the page name starts and ends with the
        // previous section.
        val mSiteSectionLevel1 = currentRoute.lowercase()

        // Example: prefix "app", previous route "home", position 1 and title "Sport" give
        // "app|home|top nav|2|sport|index|home".
        val pageName =
            "$prefix|${currentRoute.lowercase()}|top nav|$mSectionHierarchy|$mSectionName|index|$mSiteSectionLevel1"
        // Built from the current title only, unlike pageName; it fills the P31 and P32 fields
        // below.
        val p2 = PageNameBuilder.buildPageName(prefix, sectionTitle, "index")
        // fromHtml decodes entities in titles, for example "&amp;" becomes "&".
        val title = HtmlCompat.fromHtml(pageName, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        // The feature name is the entity-decoded page name, lowercased.
        AnalyticsTracker.getInstance().trackEvent(
            AnalyticsMapper.SavedArticleEvent.FEATURE_CLICK.value,
            AnalyticsMapper.getAnalyticsSection(route),
            null,
            mapOf(AnalyticsMapper.SavedArticleEvent.FEATURE_NAME.value to title.lowercase())
        )

        trackingContextV2.track(
            TrackingEvent(
                CustomEvent(
                    eventName = "featureclick",
                    contentP2 = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    contentP6 = "index",
                    contentP31 = p2.lowercase(),
                    contentP32 = p2.lowercase(),
                    contentP37 = AnalyticsSession.id(),
                    contentP39 = route.lowercase(),
                    contentP42 = title,
                    contentP56 = "other"
                )
            )
        )

        // The page view is sent only while the fragment is attached to a context.
        context?.let {
            AnalyticsTracker.getInstance().trackPageView(
                it,
                it.getString(R.string.analytics_brand_name),
                it.getString(R.string.analytics_site_name),
                getString(R.string.analytics_page_name_prefix),
                AnalyticsMapper.getAnalyticsSection(sectionTitle),
                pageName
            )
        }

        // Stores the title, not the route, so the next event's second segment is this section's
        // lowercased title.
        currentRoute = sectionTitle
    }

    /**
     * Reapplies the selected text style without changing the binding's selected flag.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        (tab.tag as TabItemBinding?)?.let { tabItemBinding ->
            TextViewCompat.setTextAppearance(
                tabItemBinding.text1,
                R.style.MyNewsTabLayoutTextStyle_Selected
            )
        }
    }

    /**
     * Sets the flag and the style together, so the custom view matches the selection that the
     * mediator and the pager follow.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.tag as TabItemBinding?)?.let { tabItemBinding ->
            tabItemBinding.setTabSelected(true)
            TextViewCompat.setTextAppearance(
                tabItemBinding.text1,
                R.style.MyNewsTabLayoutTextStyle_Selected
            )
        }
    }

    /**
     * Restores the plain style on the tab that lost selection, so only one tab shows the selected
     * look.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.tag as TabItemBinding?)?.let { tabItemBinding ->
            tabItemBinding.setTabSelected(false)
            TextViewCompat.setTextAppearance(
                tabItemBinding.text1,
                R.style.MyNewsTabLayoutTextStyle
            )
        }
    }
}
