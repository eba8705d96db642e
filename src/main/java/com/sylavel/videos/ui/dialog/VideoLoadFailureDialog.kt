/*
 * Shows a full-screen, untitled dialog with a transparent window background. Its close and retry
 * buttons each dismiss the dialog and then run the matching callback.
 */
package com.sylavel.videos.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import databinding.DialogVideoLoadFailureBinding

class VideoLoadFailureDialog(
    context: Context,
    private val onRetry: () -> Unit,
    private val onClosButtonClicked: () -> Unit
) : Dialog(context) {

    private val binding: DialogVideoLoadFailureBinding = DialogVideoLoadFailureBinding.inflate(LayoutInflater.from(context))

    init {
        // Android requires requestWindowFeature to run before setContentView, otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // The window is stretched to fill the screen, and the transparent background leaves all
        // visible drawing to the inflated layout.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Cancelling with back or an outside tap dismisses the dialog without calling either
        // callback.
        setCancelable(true)

        binding.closeButton.setOnClickListener {
            dismiss()
            onClosButtonClicked()
        }

        binding.retryButton.setOnClickListener {
            dismiss()
            onRetry()
        }
    }
}
