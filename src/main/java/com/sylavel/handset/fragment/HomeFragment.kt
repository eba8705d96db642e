package com.sylavel.handset.fragment

import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.couriermail.R
import com.sylavel.handset.SearchActivity
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.viewmodel.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import ui.EdgeToEdgeHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.fragments.HomeSectionsFragment
import app.fragments.BaseFragment
import java.util.Calendar

@AndroidEntryPoint
class HomeFragment : BaseFragment() {

    private lateinit var viewBinding: FragmentHomeBinding

    @Inject
    lateinit var firebaseCustomLogger: FirebaseCustomLogger

    private val TAG = HomeFragment::class.java.simpleName

    val viewModel: HomeViewModel by viewModels()

    companion object {
        private val topStoriesSection = Section("Top Stories", "home", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentHomeBinding.inflate(layoutInflater)

        viewBinding.searchButton.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        EdgeToEdgeHelper.applyEdgeToEdge(viewBinding.root)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the logo follows a change of day while
        // the app was in the background.
        updateMastheadForDay()
        firebaseCustomLogger.log(TAG, "Resumed")
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseCustomLogger.log(TAG, " #Created")
        // The layout must contain a view with this container id from the pdftools resources, or
        // the transaction fails.
        childFragmentManager.beginTransaction()
            .add(com.sollario.pdftools.R.id.container, HomeSectionsFragment())
            .commit()
        loadMustWatchData()
    }


    private fun loadMustWatchData() {
        viewModel.fetchAndCompareDTTVMustWatchData()

        // Collection is tied to the view lifecycle: it starts each time the view reaches STARTED
        // and is cancelled when it stops or the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.isDttvMustWatchNewsUpdated().collect {
                    if (it) {
                        requireActivity()
                    }
                }
            }
        }

    }

    /**
     * Sets the masthead logo. When Olympic logos are enabled in the app config,
     * the non-Sunday logo is the Paralympic one. In dark mode the Sunday logo is
     * tinted white.
     *
     * @param isWeekday Whether the Sunday masthead logo should be shown.
     */
    private fun updateMastheadLogo(isWeekday: Boolean) {

        // A missing config or one of another type gives null, which the check below treats as
        // Olympic logos disabled.
        val appConfig = ConfigRegistry.getInstance(requireActivity()).getConfig(AppConfig::class.java) as? AppConfig?
        val darkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        if (appConfig?.isOlympicLogosEnabled() == true) {
            // True selects the Sunday logo whether or not Olympic logos are enabled; only the
            // other days differ.
            if (isWeekday) {
                viewBinding.masthead.setImageResource(R.drawable.logo_masthead_main_sunday)
                if (darkTheme) {
                    try {
                        // A failure to resolve the colour is only printed, leaving the logo
                        // untinted.
                        val color = ContextCompat.getColor(requireContext(), com.brightcove.player.R.color.white)
                        // SRC_IN keeps the logo's alpha and replaces its pixels with white, so the
                        // shape survives on a dark background.
                        viewBinding.masthead.colorFilter =
                            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                viewBinding.masthead.setImageResource(R.drawable.logo_masthead_main_paralympic)
                viewBinding.masthead.clearColorFilter()
            }

        } else if (isWeekday) {
            viewBinding.masthead.setImageResource(R.drawable.logo_masthead_main_sunday)
            if (darkTheme) {
                try {
                    val color = ContextCompat.getColor(requireContext(), com.brightcove.player.R.color.white)
                    viewBinding.masthead.colorFilter =
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            viewBinding.masthead.setImageResource(R.drawable.logo_masthead_main)
            viewBinding.masthead.clearColorFilter()
        }
    }

    /**
     * Updates the masthead image according to the current system date.
     */
    private fun updateMastheadForDay() {
        // Uses the device's default time zone, so the day can differ from the publication's local
        // day.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // With the flag true, Saturday shows the Sunday logo; with it false, Saturday shows the
        // main logo.
        val showAllWeekIssues =
            resources.getBoolean(R.bool.has_weekend_edition)

        // Sunday, or Saturday when there is a weekend edition, uses the Sunday logo.
        val isWeekday =
            day == Calendar.SUNDAY || (showAllWeekIssues && day == Calendar.SATURDAY)

        updateMastheadLogo(isWeekday)
    }
}
