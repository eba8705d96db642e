/*
 * Runs the last onboarding step, a Compose permission screen that leads into the main activity.
 * Both the skip and enable buttons end in finishAndStartMain, which marks onboarding as shown,
 * starts MainActivityV2 and finishes the host activity. On Android 13 and later, enable first
 * requests POST_NOTIFICATIONS when it is not yet granted, and the launcher's callback finishes the
 * same way whatever the answer. The launcher and a back callback are registered in onAttach, since
 * result launchers must be registered before the fragment is started. Back never leaves the
 * activity; it asks the activity-scoped ScreenViewModel to show another onboarding screen based on
 * the current access state.
 */
package app.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.access.AccessRules
import app.ui.ComposableSurface
import app.ui.grid.PermissionScreen
import app.viewmodel.OnboardingScreen
import app.viewmodel.ScreenViewModel
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.v2.MainActivityV2
import kotlinx.coroutines.launch

class OnboardingNotificationFragment : OnboardingBaseFragment() {


    /**
     * Assigned in onAttach, before any click on the screen can launch it.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Finishing the host activity after starting the main one takes this screen off the back
     * stack, so back from the main screen does not return here.
     */
    private fun finishAndStartMain() {
        // Set onboarding as shown
        AppPreferences.setOnboardingShown(requireContext())
        
        // Navigate to main activity
        val intent = Intent(activity, MainActivityV2::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun onEnableNotificationClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission already granted, navigate to main
                finishAndStartMain()
            } else {
                // Request permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // For Android versions below 13, notifications are allowed by default
            finishAndStartMain()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // Navigate to main activity regardless of permission result
            finishAndStartMain()
        }
        
        // Back returns to the welcome screen with access, otherwise to the subscription feature screen
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The access state is read once per back press. Because the callback is created
                // enabled, it replaces the default back action while the fragment is active, and
                // passing the fragment as owner removes it when the fragment is destroyed.
                val accessState = AccessHolder.accessState.value
                if (AccessRules.hasAccess(accessState)) {
                    viewModel.selectScreen(OnboardingScreen.WELCOME)
                } else {
                    viewModel.selectScreen(OnboardingScreen.SUBSCRIPTION_FEATURE)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // This disposes the composition when the lifecycle owner of the view tree is destroyed, so
        // the Compose content lives exactly as long as the fragment's view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewLifecycleOwner.lifecycleScope.launch {
            composeView.setContent {
                ComposableSurface(addSurface = false) {
                    PermissionScreen(
                        childFragmentManager,
                        onSkipClick = { finishAndStartMain() },
                        onEnableNotificationClick = { onEnableNotificationClick() }
                    )
                }
            }
        }
        return composeView
    }

    /**
     * Lazy and scoped to the host activity, so the back callback gets the same instance as any
     * other fragment that uses activityViewModels in that activity.
     */
    private val viewModel: ScreenViewModel by activityViewModels()
}
