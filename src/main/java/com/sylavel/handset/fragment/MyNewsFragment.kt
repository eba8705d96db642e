/*
 * Hosts the Compose news screen inside a classic fragment: onCreateView returns a ComposeView
 * whose content wraps MyNewsScreen in ComposableSurface, handing it this fragment's view model and
 * child fragment manager.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fragments.BaseFragment
import com.sylavel.handset.viewmodel.MyNewsViewModel
import kotlinx.coroutines.launch
import mynews.MyNewsScreen
import app.ui.ComposableSurface

class MyNewsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the same instance survives view recreation and configuration
     * changes.
     */
    private val viewModel: MyNewsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so it ends with the view
            // even while the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Uses the view lifecycle scope, so the coroutine is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                setContent {
                    ComposableSurface {
                        MyNewsScreen(viewModel, childFragmentManager)
                    }
                }
            }
        }
    }
}
