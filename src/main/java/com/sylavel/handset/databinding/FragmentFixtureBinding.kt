/*
 * Binds the three views of fragment_fixture by id on construction and exposes them with the root.
 */
package com.sylavel.handset.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.couriermail.R

/** The views of fragment_fixture.xml: the match's players, its progress and its empty view. */
class FragmentFixtureBinding private constructor(val root: View) {
    /**
     * These lookups run in the constructor, so inflate throws IllegalArgumentException if the
     * layout lacks any of these ids.
     */
    val recycler: RecyclerView = ViewCompat.requireViewById(root, R.id.recycler)
    val progress: View = ViewCompat.requireViewById(root, R.id.progress)
    val emptyView: View = ViewCompat.requireViewById(root, R.id.empty_view)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentFixtureBinding(inflater.inflate(R.layout.fragment_fixture, parent, attachToParent))
    }
}
