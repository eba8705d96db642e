package com.sylavel.handset.ui.states

/** One item of the watch screen's list, told apart by its id. */
interface DisplayItem {
    val uiId: String
}
