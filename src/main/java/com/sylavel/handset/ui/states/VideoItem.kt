package com.sylavel.handset.ui.states

/** One video of the video hub: one class with the hub's tile item. */
typealias VideoItem = com.sylavel.taldatia.dttv.model.VideoItem
