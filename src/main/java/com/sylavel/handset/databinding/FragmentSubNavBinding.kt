package com.sylavel.handset.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.couriermail.R

/** The views of fragment_sub_nav.xml: the header with the sub-sections' row, and the content (the container the section goes in). */
class FragmentSubNavBinding private constructor(val rootLayout: ConstraintLayout) {
    val header: View = ViewCompat.requireViewById(rootLayout, R.id.header)
    val recyclerView: RecyclerView = ViewCompat.requireViewById(rootLayout, R.id.recycler_view)
    val content: View = ViewCompat.requireViewById(rootLayout, R.id.container)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSubNavBinding(inflater.inflate(R.layout.fragment_sub_nav, parent, attachToParent) as ConstraintLayout)
    }
}
