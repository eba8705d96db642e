/*
 * Builds a Material alert dialog whose mute and closed-caption switches are tied to a
 * VideoSettingsViewModel. The switches start from the view model's current values. After that, its
 * muteState and closedCaptionState flows keep them in sync while the fragment is started. Each
 * user toggle goes back to the view model as a VideoSettingsEvent. All of this setup lives in
 * onCreateDialog because the binding has to exist before anything touches it.
 */
package com.sylavel.videos.ui.dialog

import logging.DebugLog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sylavel.videos.R
import databinding.DialogSettingsBinding
import com.sylavel.videos.util.VideoSettingsEvent
import com.sylavel.videos.viewmodels.VideoSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsDialog : Hilt_SettingsDialog() {

    /**
     * viewModels() scopes this view model to the dialog fragment itself, not to the hosting
     * activity.
     */
    private val viewModel: VideoSettingsViewModel by viewModels()

    /**
     * This is assigned only in onCreateDialog, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogSettingsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            viewBinding = DialogSettingsBinding.inflate(it.layoutInflater)

            // The switches are seeded here, before the listeners below are attached, so these
            // initial assignments send no event.
            viewBinding.settings.muteToggle.isChecked = viewModel.isMuted()

            viewBinding.settings.closedCaptionToggle.isChecked = viewModel.isClosedCaptionOn()

            // Both collectors follow the dialog fragment's lifecycle, stopping below
            // STARTED and restarting each time it returns.
            this@SettingsDialog.lifecycleScope.launch {
                this@SettingsDialog.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null mute values are skipped, which leaves the switch unchanged.
                    viewModel.muteState.collect { muted ->
                        muted?.let { viewBinding.settings.muteToggle.isChecked = muted }
                    }
                }
            }

            this@SettingsDialog.lifecycleScope.launch {
                this@SettingsDialog.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection starts after the listeners are attached. If an emitted value
                    // differs from the switch state, the listener fires and sends that value back
                    // as an event.
                    viewModel.closedCaptionState.collect { cc ->
                        viewBinding.settings.closedCaptionToggle.isChecked = cc
                    }
                }
            }

            viewBinding.settings.muteToggle.setOnCheckedChangeListener { _, isChecked ->
                DebugLog.log("toggleMute isChecked: $isChecked")
                viewModel.onEvent(VideoSettingsEvent.MuteToggled(isChecked))
            }

            viewBinding.settings.closedCaptionToggle.setOnCheckedChangeListener { _, isChecked ->
                DebugLog.log("toggleClosedCaption isChecked: $isChecked")
                viewModel.onEvent(VideoSettingsEvent.ClosedCaptionToggled(isChecked))
            }

            // The positive button only dismisses the dialog. Without an activity, the code above
            // throws IllegalStateException.
            MaterialAlertDialogBuilder(it, R.style.CustomRoundedCornersDialog)
                .setView(viewBinding.root).setPositiveButton("Dismiss") { dialog, _ ->
                    dialog.dismiss()
                }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    companion object {
        const val TAG = "SettingsDialog"
    }
}
