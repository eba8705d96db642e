/*
 * Shows the sub-navigation of one top-level menu as a horizontal strip and hosts the chosen
 * section's content in a child container. onViewCreated picks the Menu by the "menu_position"
 * argument and then calls setupMenus. setupMenus either lists the children behind an added "All"
 * entry or hides the strip and loads the menu itself. loadMenu turns a Menu into a Section and
 * swaps the child fragment, and clicks also report analytics through trackMenuClick. Scroll deltas
 * from the activity-scoped SharedHomeContentViewModel slide the header out and pull the content up
 * by the same amount.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SubMenuAdapter
import analytics.AnalyticsMapper
import app.analytics.page.PageInfo
import analytics.PageNameBuilder
import tracking.TrackingContextV2
import app.tracking.data.CustomEventData
import tracking.PageViewType
import app.tracking.event.TrackingEvent
import app.fragments.ViewVisibility
import app.viewmodel.SharedHomeContentViewModel
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.model.Section
import com.sylavel.commonapi.model.navigation.Content
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.databinding.FragmentSubNavBinding
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.utils.MenuCache
import com.sylavel.handset.viewmodel.HomeSectionHolderViewModel
import java.util.Locale
import kotlin.math.round

class SubNavFragment : BaseFragment() {

    private val tag = SubNavFragment::class.java.simpleName
    private var binding: FragmentSubNavBinding? = null
    private var adapter: SubMenuAdapter? = null
    private var menuViewModel: SharedHomeContentViewModel? = null
    /**
     * Accumulated header offset in pixels, kept between -headerHeight (fully hidden) and 0 (fully
     * shown).
     */
    private var scrollOffset: Float = 0f
    /**
     * Zero means the header has not been measured yet.
     */
    private var headerHeight: Float = 0f
    private var selectedPosition: Int = -1

    private lateinit var selectedMenu: Menu

    /**
     * Section built by the most recent loadMenu call.
     */
    private var currentSection: Section? = null

    /**
     * Must be assigned before any menu is loaded, or loadMenu throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseCustomLogger: FirebaseCustomLogger

    /**
     * Must be assigned before onViewCreated, which reads it to choose the menu.
     */
    lateinit var menuCache: MenuCache

    /**
     * May stay unassigned; trackMenuClick checks isInitialized before using it.
     */
    lateinit var trackingContextV2: TrackingContextV2

    companion object Factory {
        fun newInstance(menuPosition: Int) =
            SubNavFragment().apply {
                val args = Bundle()
                args.putInt("menu_position", menuPosition )
                arguments = args
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSubNavBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key or missing arguments both resolve to index 0. A null menu list or null
        // entry falls back to a childless Home menu, which makes setupMenus hide the strip.
        val position = arguments?.getInt("menu_position")
        selectedMenu = menuCache.getMenus()?.get(position?:0)
            ?: Menu(slug = "", title = "Home", route = "home", label = "#000000", content = Content("", ""), children = listOf())

        menuViewModel = ViewModelProvider(requireActivity()).get(
            SharedHomeContentViewModel::class.java)

        setupMenus()

        // Posting waits until layout has run, so the header reports a real height.
        binding?.recyclerView?.post { measureHeader() }

        // Slides the header out of view as the content scrolls and moves the content up with it
        menuViewModel?.contentVisibility?.observe(viewLifecycleOwner) {
            // If a delta arrives before measurement, the height is read now, and while it is still
            // 0 the delta is dropped.
            if (headerHeight == 0f) {
                headerHeight = binding?.header?.height?.toFloat() ?: return@observe
                if (headerHeight == 0f) return@observe
            }

            // Positive deltas hide the header. With height 120 and offset 0, a delta of 50 gives
            // -50, a further 100 gives -150, which is clamped to -120, and then -30 gives -90.
            scrollOffset -= it as Float
            scrollOffset = scrollOffset.coerceIn(-headerHeight, 0f)

            // Rounding makes the header translation and the content margin move by the same whole
            // number of pixels.
            val translationY = round(scrollOffset)
            binding?.header?.translationY = translationY

            // The content's top margin gets the same negative offset, so it rises into the space
            // the header leaves; reassigning layoutParams requests a new layout.
            val layoutParams = binding?.content?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = translationY.toInt()
            binding?.content?.layoutParams = layoutParams
        }
    }


    /**
     * The "All" entry takes the parent's title. Author content uses content.value as the route. A
     * tablet home section gets TabletHomeContentFragment; otherwise SectionIndexFragment is told
     * whether the parent has children.
     */
    private fun loadMenu(menu: Menu) {

        firebaseCustomLogger.log(tag, "Load $menu")
        val title =
                if (menu.title != this.getString(R.string.text_all)) menu.title else selectedMenu.title
        val route = if (menu.content.type == "author") menu.content.value else menu.route
        val isAuthor = menu.content.type == "author"
        currentSection = Section(route, title, true).apply {
            this.isAuthor = isAuthor
        }

        val fragment =
            if (BaseApplication.isTablet()
                && currentSection!!.title == HomeSectionHolderViewModel.getHomeMenu().title) {
                firebaseCustomLogger.log(tag, "Load TabletHomeContentFragment")
                TabletHomeContentFragment()
            } else {
                firebaseCustomLogger.log(tag, "Load HomeSectionItemFragment")
                SectionIndexFragment.newInstance(currentSection!!, selectedMenu.children.isNotEmpty())
            }

        val transaction = childFragmentManager.beginTransaction()
        // Transition 0 replaces the content without animation; commit is applied asynchronously by
        // the child fragment manager.
        transaction.setTransition(0)
        transaction.replace(com.sollario.pdftools.R.id.container, fragment)
        transaction.commit()
    }

    /**
     * The position is the adapter index, where the added "All" entry is 0.
     */
    private fun onSubMenuClick(menu: Menu, position: Int) {
        adapter?.setSelectedPosition(position)
        loadMenu(menu)

        trackMenuClick(position, selectedMenu.title, menu.title, menu.route)
    }

    private fun measureHeader() {
        binding?.header?.let { headerHeight = it.height.toFloat() }
    }

    private fun setupMenus() {
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding?.recyclerView?.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Stops enclosing views from taking horizontal swipes on the strip; returning
                // false still lets RecyclerView handle the gesture itself.
                rv.parent.requestDisallowInterceptTouchEvent(true)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })

        // A mutable copy, so adding "All" leaves selectedMenu.children unchanged.
        val menus = selectedMenu.children.toMutableList()
        if (menus.isNotEmpty()) {
            // "All" carries the parent's route, so loading it shows the parent section under the
            // parent's title.
            menus.add(0,
                Menu(slug = "",
                    title = this.getString(R.string.text_all),
                    route = selectedMenu.route,
                    label = "",
                    content = Content("", ""),
                    children = listOf(), primary = true))

            adapter = SubMenuAdapter(menus, ::onSubMenuClick)
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.let { ViewVisibility.setVisible(it, true) }
            // Loads the "All" entry, which sits at index 0.
            loadMenu(menus.first())
        } else {
            // With no children the strip is hidden and the parent menu loads directly.
            binding?.recyclerView?.let { ViewVisibility.setVisible(it, false) }
            loadMenu(selectedMenu)
        }
    }

    /**
     * Builds a pipe-separated label with a 1-based position. For example, prefix "p", section
     * "News", position 0 and sub-section "World" give "p|news|top sub nav|1|world|index|news".
     */
    private fun trackMenuClick(position: Int, sectionName: String,subSection: String,  route: String) {
        val ctx = requireContext()
        val prefix = ctx.getString(R.string.analytics_page_name_prefix)
        val labelName = prefix +
                "|" + sectionName.lowercase(Locale.ROOT) +
                "|top sub nav" +
                "|" + (position + 1) +
                "|" + subSection.lowercase(Locale.ROOT) +
                "|index|" +
                sectionName.lowercase(Locale.ROOT)

        val prettyName = PageNameBuilder.buildPageName(prefix, subSection, "index")
        // Decodes HTML entities in titles, for example "&amp;" becomes "&".
        val labelNameHandled = HtmlCompat.fromHtml(labelName, 0).toString()

        // Feature-click event whose section comes from the route and whose feature name is the
        // decoded, lowercased label.
        AnalyticsManager.getInstance()
            .trackEvent(AnalyticsMapper.SavedArticleEvent.FEATURE_CLICK.value,
                AnalyticsMapper.getAnalyticsSection(route),
                null,
                mapOf(
                    AnalyticsMapper.SavedArticleEvent.FEATURE_NAME.value to labelNameHandled
                        .lowercase(Locale.ROOT)))

        // The page view gets the undecoded labelName and a section derived from
        // "section/sub-section".
        context?.let {
            AnalyticsManager.getInstance()
                .trackPageView(it,
                    it.getString(R.string.analytics_brand_name),
                    it.getString(R.string.analytics_site_name),
                    getString(R.string.analytics_page_name_prefix),
                    AnalyticsMapper.getAnalyticsSection("$sectionName/$subSection"),
                    labelName)
        }

        // Skipped when no tracking context was assigned; page name and slug are the same
        // lowercased prettyName.
        if (::trackingContextV2.isInitialized) {
            trackingContextV2.track(
                TrackingEvent(
                CustomEventData(
                    event_name = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    page_type = PageInfo.getPageType(),
                    page_authz = "other",
                    page_name = prettyName.lowercase(Locale.ROOT),
                    slug = prettyName.lowercase(Locale.ROOT),
                    category = route.lowercase(Locale.ROOT),
                    event_label = labelNameHandled,
                    event_action = "featureclick",
                    page_template = "index"
                ))
            )
        }
    }
}
