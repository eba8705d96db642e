/*
 * Gives subclasses Hilt's activity component, built lazily on first use, and replaces the default
 * view-model factory with Hilt's, which wraps the activity's own default factory so both
 * Hilt-injected and plain view models resolve.
 */
package app.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The paywall's activities: their activity component, and view models from the graph's view-model map. */
abstract class PaywallActivityBase : ComponentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
