/*
 * Embeds a reader SDK's fragment in this screen. onCreateView inflates a container layout.
 * onViewCreated finds an existing child by tag or creates a new one and initialises the SDK with
 * the application. The child is added to the container from the lambda passed to its constructor.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sylavel.couriermail.R
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sylavel.taldatia.ralretor.activity.CustomReaderActivity
import ui.EdgeToEdgeHelper

class RalreTorFragment : BaseRalreTorFragment() {

    private var paperFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The container view todays_paper_con_view receives the child fragment.
        return inflater.inflate(R.layout.todays_paper, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdgeHelper.applyEdgeToEdge(view)
        try {
            // Looking up by tag first stops a second child from being added when the fragment
            // manager restores the earlier one.
            paperFragment = childFragmentManager.findFragmentByTag("RalreTorFragment")
            if (paperFragment == null) {
                paperFragment = com.sollario.readerui.fragment.RalreTorFragment {
                    ReaderManagerInstance.getInstance().classManager.setReaderActivityClass(CustomReaderActivity::class.java)
                    // Sets the custom reader activity class, then attaches the child under the
                    // same tag the lookup above uses.
                    childFragmentManager.beginTransaction().add(R.id.todays_paper_con_view, paperFragment as com.sollario.readerui.fragment.RalreTorFragment, "RalreTorFragment").commit()
                }
                (paperFragment as com.sollario.readerui.fragment.RalreTorFragment).initReaderSdk(requireActivity().application)
            }
        } catch (e: Exception) {
            // Failures are only logged, and the container then stays empty.
            e.printStackTrace()
        }
    }
}
