/*
 * Shows a TV hub sub-index as a Compose screen and routes item taps to a vertical video list.
 * onCreateView hosts VideoSubIndexScreen and hands it back handling and item opening as callbacks.
 * onResume reports page views built from the title of the view model's current items. Opening an
 * item encodes it through the view model and stores it in selectedId. Subscribed users go straight
 * to VideosListActivity, while others first see RoadblockActivity, and an OK result from it
 * re-checks the subscription before the stored selectedId is used.
 */
package com.sylavel.handset.videohub.ui.fragment

import analytics.AnalyticsMapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.RoadblockActivity
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.PageNameUtils
import com.sylavel.handset.videohub.ui.activity.VideoSubIndexActivity
import com.sylavel.handset.videohub.viewmodels.VideoHubSubIndexViewModel
import com.sylavel.videos.ui.VideosListActivity
import tracking.EventType
import tracking.PageViewType
import javax.inject.Inject
import screen.VideoSubIndexScreen
import subscription.SubscriptionUtils
import theme.AppTheme
import tracking.TrackingContextV2
import windowsize.calculateWindowSizeClass

class TVHubSubIndexFragment : BaseVideoHubFragment() {
    companion object {
        /**
         * Sent to RoadblockActivity as "extra_roadblock_type".
         */
        private const val ROADBLOCK_TYPE = 8
    }

    @Inject
    lateinit var trackingContextV2: TrackingContextV2

    /**
     * Holds selectedId across the roadblock round trip: it is set before launching and read in the
     * result callback.
     */
    private val subIndexViewModel by viewModels<VideoHubSubIndexViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments?.getString("subIndexArg")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val windowSizeClass = calculateWindowSizeClass(requireActivity())
                AppTheme(true) {
                    VideoSubIndexScreen(
                        windowSizeClass = windowSizeClass,
                        onBackPress = ::onBackPressed,
                        openItem = ::openVerticalVideoCarouselPage
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If the fragment is detached, the context is null and no tracking is sent.
        context?.let { ctx ->
            val showPrefix = ctx.getString(R.string.analytics_page_name_prefix)
            // The section is built as prefix + "/" + title, e.g. prefix "tv" and title "News" give
            // "tv/News", before mapping.
            val prefixString = AnalyticsMapper.getAnalyticsSection(
                ctx.getString(R.string.analytics_dttv_page_name_prefix) + "/" + subIndexViewModel.items.value.title
            )
            val sectionString = PageNameUtils.sectionName(prefixString)
            val pageName = PageNameUtils.buildPageName(showPrefix, sectionString)

            // The same pageName fills both name parameters.
            AnalyticsHelper.trackSectionView(
                trackingContextV2,
                pageName,
                pageName,
                "index",
                ctx.getString(R.string.analytics_dttv_page_name_prefix) + "/" + subIndexViewModel.items.value.title,
                PageViewType.MOBILE_PAGE_VIEW.value,
                EventType.CUSTOM_PAGE_VIEW.value
            )
            // This second report passes the raw page-name prefix string, not the pageName built
            // above.
            AnalyticsManager.getInstance().sendPageView(
                ctx,
                ctx.getString(R.string.analytics_brand_name),
                ctx.getString(R.string.analytics_site_name),
                ctx.getString(R.string.analytics_page_name_prefix),
                AnalyticsMapper.getAnalyticsSection(
                    ctx.getString(R.string.analytics_dttv_page_name_prefix) + "/" + subIndexViewModel.items.value.title
                )
            )
        }
    }

    fun onBackPressed() {
        // The fragment can live in the standalone activity or under a navigation host.
        // findNavController throws when no NavController is found, so the activity check must come
        // first.
        if (requireActivity() is VideoSubIndexActivity) {
            requireActivity().finish()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun openVerticalVideoCarouselPage(item: VideoItem) {
        val application = requireActivity().application as BaseApplication
        // Subscription status is read at tap time from the application's current value.
        if (SubscriptionUtils.isSubscribed(application.subscriptionStatus.value)) {
            val encodeArguments = subIndexViewModel.encodeArguments(item)
            subIndexViewModel.selectedId = encodeArguments
            subIndexViewModel.selectedId?.let(::navigateToVerticalVideoCarousel)
        } else {
            // Stored before launching so the result callback can still find the item after the
            // roadblock returns.
            subIndexViewModel.selectedId = subIndexViewModel.encodeArguments(item)
            val intent = Intent(requireContext(), RoadblockActivity::class.java).apply {
                putExtra("extra_roadblock_type", ROADBLOCK_TYPE)
            }
            videoRoadBlockLauncher.launch(intent)
        }
    }

    /**
     * As a property initializer, this registers while the fragment is constructed, before it is
     * created, which registerForActivityResult requires.
     */
    private val videoRoadBlockLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            // Once the roadblock returns OK, open the carousel if access is now granted.
            val application = (requireActivity().application as BaseApplication)
            // An OK result alone does not open the carousel; if the user is still unsubscribed,
            // nothing happens.
            if (SubscriptionUtils.isSubscribed(application.subscriptionStatus.value)) {
                subIndexViewModel.selectedId?.let(::navigateToVerticalVideoCarousel)
            }
        }
    }

    /**
     * The argument is the string made by encodeArguments, passed under "videoListMetadata".
     */
    private fun navigateToVerticalVideoCarousel(tvHubMetaDataBase64: String) {
        val intent = Intent(requireActivity(), VideosListActivity::class.java).apply {
            putExtra("videoListMetadata", tvHubMetaDataBase64)
        }
        startActivity(intent)
    }

}
