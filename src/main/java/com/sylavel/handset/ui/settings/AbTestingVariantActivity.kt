/*
 * Shows the A/B testing variant screen filling the window, wrapped in a ComposableSurface, as this
 * activity's Compose content.
 */
package com.sylavel.handset.ui.settings

import abtesting.AbTestingVariantScreen
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui.ComposableSurface

class AbTestingVariantActivity : ComposeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableSurface {
                    AbTestingVariantScreen(
                        modifier = Modifier.fillMaxSize(),
                    ){
                    // Invoking the screen's trailing lambda finishes this activity.
                    finish()
                    }
            }
        }
    }
}
