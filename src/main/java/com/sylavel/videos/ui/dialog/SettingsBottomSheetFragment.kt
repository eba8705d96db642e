/*
 * Shows a bottom sheet dialog where the user turns video mute and closed captions on or off. The
 * media params and caption flag are kept in fragment arguments and read back on each access. While
 * the fragment is started, two coroutines collect the view model's mute and caption flows and
 * write them into the switches, with syncingToggles set so the change listeners ignore those
 * writes. User taps go the other way: a VideoSettingsEvent goes to the view model and the change
 * is reported to the event tracker. When shown, the sheet gets rounded top corners, and it is
 * expanded on each start.
 */
package com.sylavel.videos.ui.dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.sylavel.videos.R
import com.sylavel.videos.util.VideoSettingsEvent
import com.sylavel.videos.util.setVisibleIf
import com.sylavel.videos.viewmodels.VideoSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingsBottomSheetBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.DebugLog
import media.MediaParams
import tracking.VideoEventTracker

/**
 * [SettingsBottomSheetFragment] a bottom sheet with the video settings: mute and closed caption toggles.
 */
@AndroidEntryPoint
class SettingsBottomSheetFragment() : Hilt_SettingsBottomSheetFragment() {

    // The values are kept in the arguments, so a sheet the system re-creates still has them.
    constructor(brightcoveVideoParams: MediaParams, isNormalVideo: Boolean, hasCaption: Boolean) : this() {
        // These keys must match the ones read by the getters below: with a mismatch the Boolean
        // getters quietly return false and the params getter throws.
        arguments = bundleOf("video_params" to brightcoveVideoParams, "is_normal_video" to isNormalVideo, "has_caption" to hasCaption)
    }

    /**
     * Reads the arguments on every access; the non-null cast throws if the entry is absent.
     */
    private val brightcoveVideoParams get() = requireArguments().getSerializable("video_params") as MediaParams
    private val isNormalVideo get() = requireArguments().getBoolean("is_normal_video")
    private val hasCaption get() = requireArguments().getBoolean("has_caption")

    /**
     * Assigned in onCreateView, so touching it before then throws.
     */
    private lateinit var viewBinding: SettingsBottomSheetBinding
    private val viewModel by viewModels<VideoSettingsViewModel>()

    @Inject lateinit var eventTracker: VideoEventTracker

    // True while a toggle is being set from view model state, so its listener sends nothing.
    private var syncingToggles = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The styling runs on each show; if the Material sheet container is not found, the sheet
        // keeps its default background.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(
                MaterialR.id.design_bottom_sheet
            )
            bottomSheet?.let {
                // Rounded top corners for the sheet background
                val shapeBuilder = ShapeAppearanceModel.builder().setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    24f
                ).setTopRightCorner(
                    CornerFamily.ROUNDED,
                    24f
                ).build()

                // The 24f corner sizes given to the builder are pixel values.
                val shapeDrawable = MaterialShapeDrawable(shapeBuilder)
                shapeDrawable.fillColor =
                    ColorStateList.valueOf(resources.getColor(R.color.black_color))

                ViewCompat.setBackground(bottomSheet, shapeDrawable)
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        viewBinding = SettingsBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closing is tracked when the fragment is destroyed, so this runs once per destroyed
        // instance, including one torn down when the system re-creates the sheet.
        eventTracker.trackSettingsClosed(brightcoveVideoParams)
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
            // Set on every start, so a sheet coming back from the background opens fully expanded
            // again.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetBehavior.isFitToContents = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the listeners are attached below, so this first value sends no MuteToggled
        // event.
        viewBinding.settingsContent.toggleMute.isChecked = viewModel.isMuted()

        // The caption row is hidden when the video has no captions.
        viewBinding.settingsContent.toggleClosedCaptionLayout.setVisibleIf(hasCaption)

        // Keep the toggles in sync with the view model state
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts over on the next
            // start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null mute values are skipped, leaving the switch at its last state.
                viewModel.mutedFlow().collect { mute ->
                    mute?.let {
                        // Without this flag the listener would send the state back to the view
                        // model as a user event and track a mute or unmute nobody made.
                        syncingToggles = true
                        viewBinding.settingsContent.toggleMute.isChecked = it
                        syncingToggles = false
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.captionFlow().collect { caption ->
                    syncingToggles = true
                    // Forced off for videos without captions: caption true with hasCaption false
                    // leaves the switch unchecked.
                    viewBinding.settingsContent.toggleClosedCaption.isChecked = hasCaption && caption
                    syncingToggles = false
                }
            }
        }

        // Set up mute toggle behavior
        viewBinding.settingsContent.toggleMute.setOnCheckedChangeListener { _, isChecked ->
            if (syncingToggles) return@setOnCheckedChangeListener
            DebugLog.log("toggleMute isChecked: $isChecked")
            // A checked switch means muted, so true sends MuteToggled(true) and tracks a mute.
            viewModel.sendEvent(VideoSettingsEvent.MuteToggled(isChecked))

            if (isChecked) {
                eventTracker.trackMute(brightcoveVideoParams)
            } else {
                eventTracker.trackUnmute(brightcoveVideoParams)
            }
        }

        // Set up caption toggle behavior
        viewBinding.settingsContent.toggleClosedCaption.setOnCheckedChangeListener { _, isChecked ->
            if (syncingToggles) return@setOnCheckedChangeListener
            DebugLog.log("toggleClosedCaption isChecked: $isChecked")
            // Same flow as the mute switch: the view model gets the event first, then the tracker
            // records on or off.
            viewModel.sendEvent(VideoSettingsEvent.ClosedCaptionToggled(isChecked))

            if (isChecked) {
                eventTracker.trackCaptionOn(brightcoveVideoParams)
            } else {
                eventTracker.trackCaptionOff(brightcoveVideoParams)
            }
        }

        viewBinding.settingsContent.closeButton.setOnClickListener {
            // Dismissing removes the fragment, which leads to onDestroy and its close tracking.
            dismiss()
        }
    }

    companion object {
        const val TAG = "SettingsBottomSheetFragment"
    }

}
