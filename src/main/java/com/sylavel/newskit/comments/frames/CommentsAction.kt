package com.sylavel.newskit.comments.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.Container
import timber.log.Timber

/**
 * Abstract comment action, used as a base for all actions within the comment architecture
 *
 * @param PARAMS The params of the action, used as the source data needed for the action
 * @param ARGUMENTS The arguments of the action
 * @param UPDATE_RESULT The data type returned from the update source
 */
abstract class CommentsAction<PARAMS, ARGUMENTS, UPDATE_RESULT>(
    val params: PARAMS
) {

    /**
     * Should call the execution of the action
     */
    abstract fun execute()

    /**
     * Key of the executed action
     */
    abstract fun getActionKey(): String

    /**
     * The arguments of the action
     */
    abstract fun getArguments(): ARGUMENTS?

    /**
     * Transforms the currently shown data based on the result of the update source
     *
     * @param currentList The current frame list that is visible on screen
     * @param result The result of the update source
     */
    abstract fun transform(
        currentList: List<FrameParams>,
        result: UPDATE_RESULT
    ): List<FrameParams>

    /**
     * Returns the [Container.UpdateSource] of the action
     */
    abstract fun updateSource(): Container.UpdateSource<UPDATE_RESULT>

    /**
     * Optional error handling, defaults to simple logging
     */
    open fun error(exception: Exception) {
        // The default only logs, so nothing is rethrown and the caller sees no failure unless a
        // subclass overrides this.
        Timber.e(exception)
    }
}
