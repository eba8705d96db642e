package com.sylavel.handset.ui.settings

import androidx.activity.ComponentActivity

/** Base of the settings' Compose screens. */
abstract class ComposeBaseActivity : ComponentActivity()
