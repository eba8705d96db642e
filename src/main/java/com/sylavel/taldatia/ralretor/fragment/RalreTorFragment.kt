/*
 * Hosts the reader SDK's fragment inside this screen's container and tells the shared view model
 * when the reader is ready. When the view is created, it reuses a reader fragment that the child
 * fragment manager already holds, or builds a new one. Either way it calls initReaderSdk with the
 * application.
 */
package com.sylavel.taldatia.ralretor.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.sylavel.taldatia.ralretor.R
import com.sylavel.taldatia.ralretor.activity.CustomReaderActivity
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorViewModel
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.readerui.fragment.RalreTorFragment as ReaderRalreTorFragment
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorEvent

class RalreTorFragment : Fragment() {
    companion object {
        private const val TODAYS_PAPER_FRAGMENT_TAG = "RalreTorFragment"
    }

    /**
     * The view model is scoped to the host activity, so this fragment shares one instance with
     * other fragments of that activity.
     */
    private val viewModel by activityViewModels<RalreTorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_todays_paper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the child fragment manager restores the reader fragment under this tag,
        // so looking it up first avoids adding a second reader. A restored fragment does not get
        // the block below.
        when (val existingFragment = childFragmentManager.findFragmentByTag(
            TODAYS_PAPER_FRAGMENT_TAG,
        ) as? ReaderRalreTorFragment) {
            // The block registers CustomReaderActivity as the reader's activity class and then
            // sends ReaderInitialised. The reader fragment decides when the block runs.
            null -> ReaderRalreTorFragment {
                ReaderManagerInstance.getInstance().classManager.setReaderActivityClass(
                    CustomReaderActivity::class.java,
                )
                viewModel.setEvent(RalreTorEvent.ReaderInitialised)
            }.also { fragment ->
                fragment.initReaderSdk(requireActivity().application)
                childFragmentManager.commit {
                    replace(R.id.todays_paper_con_view, fragment, TODAYS_PAPER_FRAGMENT_TAG)
                }
            }

            else -> existingFragment.initReaderSdk(requireActivity().application)
        }
    }
}
