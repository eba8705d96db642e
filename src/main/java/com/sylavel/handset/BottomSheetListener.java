/*
 * Keeps a Material bottom sheet from being dragged: the callback holds the sheet's own
 * BottomSheetBehavior and pushes it back to expanded whenever a drag starts, while slide updates
 * are ignored.
 */
package com.sylavel.handset;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {

    /**
     * The same behavior this callback is added to in PodcastBaseActivity, so setState acts on the
     * sheet that reported the drag.
     */
    final BottomSheetBehavior behavior;

    BottomSheetListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        u60.t_2.h(bottomSheet, "bottomSheet");
        // A drag (state 1) puts the sheet straight back into state 3
        if (newState == 1) {
            behavior.setState(3);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        u60.t_2.h(bottomSheet, "bottomSheet");
    }
}
