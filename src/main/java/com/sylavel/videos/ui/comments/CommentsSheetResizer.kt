/*
 * Scales a video view to follow a comments bottom sheet, driven by slide and open/close events
 * from the view model. attach caches the view's laid-out size and starts two collectors that are
 * active only while the owner is at least STARTED. Open events set sheetOpen, which gates slide
 * handling, and shrink the view; close events clear it and restore full size.
 */
package com.sylavel.videos.ui.comments

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sylavel.videos.viewmodels.VideoListActivityViewModel
import kotlinx.coroutines.launch
import sheet.SheetEvent
import sheet.SheetSlide

/**
 * Drives a scale animation on [videoView] that mirrors the drag of the bottom sheet.
 */
class CommentsSheetResizer(
    private val videoView: View,
    private val viewModel: VideoListActivityViewModel,
    private val isTabletLandscape: () -> Boolean,
    private val minScale: Float = 0.3f,
    private val onSheetShown: () -> Unit,
    private val onSheetDismissed: () -> Unit,
    private var sheetOpen: Boolean = false,
) {
    /**
     * Zero until the posted read in refreshCache runs; scaling does nothing while the cached
     * height is still zero.
     */
    private var originalWidth  = 0
    private var originalHeight = 0
    private var originalY      = 0f

    // ── Lifecycle wiring ───────────────────────────────────────────────────

    fun attach(owner: LifecycleOwner) {
        refreshCache()

        owner.lifecycleScope.launch {
            // The collectors are cancelled when the owner drops below STARTED and relaunched when
            // it returns.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.scrollStateFlow.collect { state ->
                        if (isTabletLandscape() || !sheetOpen) return@collect
                        // Slides are skipped on tablet landscape, or when no Opened event has
                        // arrived since the last Closed.
                        onSlide(state)
                    }
                }
                launch {
                    viewModel.eventFlow.collect { event ->
                        when (event) {
                            is SheetEvent.Opened -> {
                                sheetOpen = true
                                onSheetShown()
                                animateToHalfExpanded()
                            }
                            is SheetEvent.Closed -> {
                                sheetOpen = false
                                // Transforms are reset before the dismissed callback runs.
                                resetTransforms()
                                onSheetDismissed()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    fun refreshCache() {
        // Posted so the size is read after layout rather than as zero.
        videoView.post {
            originalWidth  = videoView.width
            originalHeight = videoView.height
            originalY      = videoView.y
            videoView.pivotX = videoView.width / 2f
            videoView.pivotY = 0f          // scale anchored at top — video top stays fixed
        }
    }

    // ── Internal helpers ───────────────────────────────────────────────────

    internal fun onSlide(state: SheetSlide) {
        if (originalWidth == 0 || originalHeight == 0) return

        // With a cached height of 1000, an offset of 500 gives 0.5, an offset of 100 gives 0.1,
        // which is raised to the default minScale of 0.3, and an offset of 1500 gives 1.
        val progress = (state.offset / originalHeight.toFloat())
            .coerceIn(minScale, 1f)

        // A negative velocity shows the view at full size instead of the fraction.
        val scale = if (state.velocity < 0f) 1f else progress

        videoView.scaleX      = scale
        videoView.scaleY      = scale
        videoView.translationY = 0f      // pivotY=0 already keeps top fixed; no Y shift needed
    }

    internal fun animateToHalfExpanded() {
        if (originalHeight == 0) return
        // The target is a fixed 0.3 over 300 ms, independent of minScale.
        videoView.animate()
            .scaleX(0.3f)
            .scaleY(0.3f)
            .translationY(0f)
            .setDuration(300)
            .start()
    }

    internal fun resetTransforms() {
        videoView.scaleX      = 1f
        videoView.scaleY      = 1f
        videoView.translationY = 0f
    }
}
