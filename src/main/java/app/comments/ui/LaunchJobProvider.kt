/*
 * Returns a new Job on each call by launching an empty coroutine in GlobalScope.
 */
package app.comments.ui

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object LaunchJobProvider : () -> Job {
    override fun invoke(): Job =
        GlobalScope.launch {}
}
