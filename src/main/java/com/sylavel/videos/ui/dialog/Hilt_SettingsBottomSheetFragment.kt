package com.sylavel.videos.ui.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What Hilt's Gradle plugin generates for [SettingsBottomSheetFragment] (it does not run here): the fragment's component, under
 * its activity's, which fills its fields when it is attached and makes its view models from the graph's map.
 */
abstract class Hilt_SettingsBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as Injector).inject(this as SettingsBottomSheetFragment)
    }

    interface Injector {
        fun inject(fragment: SettingsBottomSheetFragment)
    }
}
