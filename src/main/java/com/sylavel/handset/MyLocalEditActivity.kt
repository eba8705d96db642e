/*
 * Shows the Compose MyLocalEditScreen full screen, turning on edge-to-edge drawing before the base
 * class's onCreate runs.
 */
package com.sylavel.handset

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

internal class MyLocalEditActivity : MyLocalEditActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            MyLocalEditScreen()
        }
    }
}
