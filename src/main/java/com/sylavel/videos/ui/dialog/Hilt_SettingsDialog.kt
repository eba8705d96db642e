package com.sylavel.videos.ui.dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What Hilt's Gradle plugin generates for [SettingsDialog] (it does not run here): the fragment's component, under
 * its activity's, which fills its fields when it is attached and makes its view models from the graph's map.
 */
abstract class Hilt_SettingsDialog : DialogFragment(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as Injector).inject(this as SettingsDialog)
    }

    interface Injector {
        fun inject(fragment: SettingsDialog)
    }
}
