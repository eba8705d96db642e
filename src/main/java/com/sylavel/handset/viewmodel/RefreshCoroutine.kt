package com.sylavel.handset.viewmodel

/**
 * Runs the home feed load on the given model.
 */
internal suspend fun refreshCoroutine(model: HomeViewModel) {
    // Nothing here catches errors, so failures from loadHomeFeedStatic reach the caller.
    model.loadHomeFeedStatic()
}
