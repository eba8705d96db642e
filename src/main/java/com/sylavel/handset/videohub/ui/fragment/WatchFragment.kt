/*
 * Shows the video hub start screen as a Compose view, sends page-view analytics each time it
 * resumes, and turns navigation effects from the screen's view model into in-app navigation or a
 * new activity. The view model starts loading news when the fragment is created; the composed
 * StartUpScreen then reads that same view model and reports its choices through the effect stream,
 * which this fragment collects while its view is started. A banner action from the screen runs
 * openBannerPage, which opens a Medallia form and shows a toast if the form fails.
 */
package com.sylavel.handset.videohub.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import androidx.fragment.app.viewModels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.NavigationEffect
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.appendSection
import com.sylavel.handset.utils.sectionPath
import com.sylavel.handset.videohub.navigation.VideoHubSubIndexArgs
import com.sylavel.handset.videohub.viewmodels.WatchScreenViewModel
import com.sylavel.videos.ui.VideosListActivity
import app.ui.ComposableSurface
import logging.DebugLog
import analytics.AnalyticsMapper
import tracking.TrackingContextV2
import tracking.EventType
import tracking.PageViewType
import watchscreen.StartUpScreen
import javax.inject.Inject
import kotlinx.coroutines.launch

class WatchFragment : BaseVideoHubFragment() {
    private val viewModel by viewModels<WatchScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, including after recreation, so the data request starts
        // before any view exists and does not repeat when only the view is rebuilt.
        viewModel.fetchNews()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment, so a rebuilt view gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Computed inside the composition, so the size class is recalculated when the window
            // changes size or configuration.
            val windowSizeClass = calculateWindowSizeClass(requireActivity())
            ComposableSurface(true) {
                StartUpScreen(viewModel, windowSizeClass, ::openBannerPage)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped entirely if the fragment has no context, so neither page view is sent in that
        // case.
        context?.apply {
            val pageName = getString(R.string.analytics_page_name_prefix)
            val section: AnalyticsSection =
                AnalyticsMapper.getAnalyticsSection(getString(R.string.analytics_dttv_page_name_prefix))
            val pageTitle = pageName.appendSection(sectionPath(section))
            // Reads trackingContextV2, which must already be injected; reading the lateinit
            // property before that throws.
            AnalyticsHelper.trackScreenView(
                trackingContextV2,
                pageTitle,
                pageTitle,
                "index",
                getString(R.string.analytics_dttv_page_name_prefix),
                PageViewType.MOBILE_PAGE_VIEW.value,
                EventType.CUSTOM_PAGE_VIEW.value,
            )

            // Sends a second page view through a separate analytics client on every resume, using
            // the same section derived from the dttv prefix string.
            AnalyticsManager.getInstance().trackPageView(
                this,
                getString(R.string.analytics_brand_name),
                getString(R.string.analytics_site_name),
                getString(R.string.analytics_page_name_prefix),
                AnalyticsMapper.getAnalyticsSection(getString(R.string.analytics_dttv_page_name_prefix)),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted from a new collect on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    // Only the two navigation effects are handled; every other effect is ignored
                    // here.
                    when (it) {
                        is NavigationEffect.NavigateToVideoIndexPage -> navigateToSubIndex(
                            carouselRoute = it.carouselRoute,
                            screenLabel = it.screenLabel,
                            videoList = it.list,
                        )
                        is NavigationEffect.NavigateToVerticalVideoPage -> navigateToVerticalVideoCarousel(it.encodeArg)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Passes the sub-index arguments as a URI-encoded JSON string.
     */
    private fun navigateToSubIndex(carouselRoute: String, screenLabel: String, videoList: List<VideoItem>) {
        val videoHubSubIndexNavArgs = VideoHubSubIndexArgs(
            videoItems = videoList,
            titleOfCarousel = screenLabel,
            routeOfCarousel = carouselRoute,
        )
        // The JSON is URI-encoded so its characters survive as a navigation argument; the
        // receiving side must decode it and parse it back into VideoHubSubIndexArgs.
        val serializedData = Uri.encode(Gson().toJson(videoHubSubIndexNavArgs))
        val deeplinks = Bundle()
        // The destination must read its argument under this same key.
        deeplinks.putString("subIndexArg", serializedData)
        findNavController().navigate(R.id.dt_tv_sub_index, deeplinks)
    }

    private fun openBannerPage() {
        // Sets the subscriber ID on the SDK before the form is requested, so the form receives it.
        MedalliaDigital.setCustomParameter("Subscriber_ID", AdsUtils.getSubscriberId(requireContext()))
        MedalliaDigital.showForm("10087", object : MDResultCallback {
            override fun onSuccess() {
                DebugLog.log("show Medallia Form success")
            }

            override fun onError(error: MDExternalError?) {
                // A null error or any unlisted code falls through to "Unknown error"; the chosen
                // message is only shown to the user, not logged.
                when (error?.errorCode) {
                    10010 -> "Request Timeout"
                    10011 -> "No internet connection available"
                    10012 -> "Server communication error"
                    10031 -> "SDK initialization in progress"
                    10032 -> "SDK is already initialized"
                    10033 -> "App in BG"
                    10034 -> "SDK functionality has been turned off"
                    10035 -> "SDK is stopped"
                    10040 -> "Form is not available"
                    10041 -> "Form does not exist or is not published"
                    10042 -> "A form is already displayed"
                    10043 -> "Form Display Timeout"
                    else -> "Unknown error"
                }.also {
                    // requireContext needs the fragment to still be attached when the SDK calls
                    // back, since it throws otherwise.
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun navigateToVerticalVideoCarousel(videoListMetadata: String) {
        val videosListIntent = Intent(requireActivity(), VideosListActivity::class.java)
        // The metadata string is passed on unchanged; VideosListActivity must read it under the
        // same extra key.
        videosListIntent.putExtra("videoListMetadata", videoListMetadata)
        startActivity(videosListIntent)
    }

    /**
     * Set by field injection, not by the constructor, and read in onResume.
     */
    @Inject
    lateinit var trackingContextV2: TrackingContextV2
}
