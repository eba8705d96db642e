/*
 * Inflates fragment_ralretor_container and returns its root, a FragmentContainerView, as the
 * binding's root. Callers must go through the static inflate, because the constructor is private.
 */
package com.sylavel.taldatia.ralretor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.sylavel.taldatia.ralretor.R

/** The views of fragment_ralretor_container.xml: the container that hosts the today's paper fragment. */
class FragmentRalretorContainerBinding private constructor(
    val fragmentContainerView: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): View = fragmentContainerView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRalretorContainerBinding {
            // With false, inflate returns the layout's own root rather than the parent, which the
            // cast below needs.
            val root = inflater.inflate(R.layout.fragment_ralretor_container, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentRalretorContainerBinding(root as FragmentContainerView)
        }
    }
}
