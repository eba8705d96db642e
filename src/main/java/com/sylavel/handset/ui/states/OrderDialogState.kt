package com.sylavel.handset.ui.states

import com.sylavel.api.config.model.Section

/**
 * This DisplayState shows the content of the Edit Order State of the Edit Preference Screen
 */
class OrderDialogState(
    val followedList: Set<Section>,
)
