/*
 * Shows the games screen inside a scaffold whose top-bar title and back arrow this activity
 * supplies, while GamesScreenKt.GamesActivityV2Screen draws the body. The activity builds its own
 * Hilt component manager on first use and routes default view-model creation through Hilt's
 * activity factory, so the screens' view models can be injected. onCreate reads the section and
 * title extras once, then hands the screen the nav controller, a title state it may rewrite, a
 * selected-section state, and callbacks that open the subscribe and login screens.
 */
package com.sylavel.handset.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.games.GamesScreenKt
import basecompose.BaseComposeActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.api.config.model.Section
import com.sylavel.couriermail.R
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The games page under its title and back icon, drawn by [GamesScreenKt.GamesActivityV2Screen]:
 * with a section ("games_page_section", from a game card) that game; without one the games cards
 * under the title "games_page_title", and a user without access the games' breach page.
 */
class GamesActivityV2 : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Built on first access from componentManager or generatedComponent, then reused for the
     * activity's life.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The view models its screens ask for come from the app's view-model map. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one that is not a Section, gives null, which selects the path
        // without a game.
        val section = intent.getSerializableExtra("games_page_section") as? Section
        // Title order is the title extra, then the section's title, then the games string: with no
        // title extra and a section titled "Crossword", the bar shows "Crossword".
        val pageTitle = intent.getStringExtra("games_page_title") ?: section?.title ?: getString(R.string.games)
        setContent {
            BaseComposeActivity {
                val navController = rememberNavController()
                // Remembered with the starting title; the screen gets the state itself and may
                // replace the bar's title, which recomposes from it.
                val title = remember { mutableStateOf(pageTitle) }
                val selectedSection = remember { mutableStateOf<Section?>(null) }
                // The back arrow goes through the back-press dispatcher, so registered back
                // callbacks get the press before the default of finishing.
                Scaffold(topBar = {
                    TopAppBar(
                        title = { Text(title.value) },
                        navigationIcon = {
                            IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        },
                    )
                }) { padding ->
                    GamesScreenKt.GamesActivityV2Screen(
                        section,
                        navController,
                        padding,
                        title,
                        selectedSection,
                        { startActivity(Intent(this@GamesActivityV2, MESubscribeActivity::class.java)) },
                        { startActivity(Intent(this@GamesActivityV2, LoginActivity::class.java)) },
                        currentComposer,
                        0,
                    )
                }
            }
        }
    }
}
