/*
 * Edits the on-screen frame list for comment actions, always returning a new list rather than
 * changing the input. When the target frame can't be found, each editing function logs an error
 * and returns the original list unchanged. findCommentDivider and injectFrames locate the target
 * by equality. replaceComment, showReplies and hideCommentReplies match on commentId or
 * rootCommentId instead.
 */
package com.sylavel.newskit.comments.util

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.comments.params.CommentFrameParams
import com.sylavel.newskit.data.api.model.DividerFrameParams
import timber.log.Timber

object CommentUtils {

    fun findCommentDivider(oldList: List<FrameParams>, target: CommentFrameParams): DividerFrameParams? {
        // A missing target gives -1, which becomes null, so the whole chain yields null.
        val index = oldList.indexOf(target).takeIf { it >= 0 }
        // getOrNull returns null when the target is the last frame, so no divider is reported.
        val nextItem = index?.inc()?.let(oldList::getOrNull)
        return nextItem as? DividerFrameParams
    }

    fun applyDivider(
        divider: DividerFrameParams,
        comments: List<FrameParams>,
        startWithDivider: Boolean = false
    ): List<FrameParams> = comments.flatMap {
        // With startWithDivider false, each comment gets its own copy after it: [A, B] becomes [A,
        // d1, B, d2]. With true, the same divider instance precedes each comment.
        val dividerAfterComment = DividerFrameParams(divider)
        when (startWithDivider) {
            true -> listOf(divider, it)
            else -> listOf(it, dividerAfterComment)
        }
    }

    fun injectFrames(
        oldList: List<FrameParams>,
        target: FrameParams,
        replacement: List<FrameParams>
    ): List<FrameParams> {
        // For [X, T, Y] with replacement [C1, C2], the result is [X, C1, C2, Y].
        val indexOfTarget = oldList.indexOf(target)
        if (indexOfTarget < 0) {
            Timber.e("Can't find target to replace with comments, skipping...")
            return oldList
        }

        // the target is removed, and the comments are added in its place
        return oldList.subList(0, indexOfTarget) +
                replacement +
                oldList.subList(indexOfTarget.inc(), oldList.size)
    }

    fun replaceComment(oldList: List<FrameParams>, target: CommentFrameParams, replacement: CommentFrameParams): List<FrameParams> {
        // Matching by commentId finds the frame even when the target is a different instance with
        // updated content.
        val index = oldList.indexOfFirst { it is CommentFrameParams && it.commentId == target.commentId }
        if (index < 0) {
            Timber.e("Can't find target to replace comment, skipping...")
            return oldList
        }

        return oldList.toMutableList().apply {
            set(index, replacement)
        }
    }

    /**
     * The frame right after the target is dropped. For [A, T, D, B] with replies [R1, R2], the
     * result is [A, T, R1, R2, B]. The Math.min keeps the tail slice empty when T is last.
     */
    fun showReplies(oldList: List<FrameParams>, target: CommentFrameParams, replies: List<FrameParams>): List<FrameParams> {
        val indexOfTarget = oldList.indexOfFirst { it is CommentFrameParams && it.commentId == target.commentId }
        if (indexOfTarget < 0) {
            Timber.e("Can't find target to show replies, skipping...")
            return oldList
        }

        // the replies are inserted after the target, skipping the item that follows it
        return oldList.subList(0, indexOfTarget.inc()) +
                replies +
                oldList.subList(
                    fromIndex = Math.min(indexOfTarget + 2, oldList.size),
                    toIndex = oldList.size
                )
    }

    fun hideCommentReplies(oldList: List<FrameParams>, target: CommentFrameParams): List<FrameParams> {
        // find the beginning of the replies
        val startOfList = oldList.indexOfFirst { it is CommentFrameParams && it.rootCommentId == target.commentId }
        // Everything between the first and last reply is removed, including any non-reply frames
        // lying in between.
        if (startOfList < 0) {
            Timber.e("Can't find replies to hide, skipping...")
            return oldList
        }

        // backwards search to find end of replies
        val endOfList = oldList.indexOfLast { it is CommentFrameParams && it.rootCommentId == target.commentId }
        // If the last reply is followed by a divider, the range grows by one to remove it too. For
        // [T, R1, d, R2, d, B] the range is 1..4, leaving [T, B].
        val endOfReplies = endOfList.takeIf {
            // The cast holds because the frame at endOfList matched the CommentFrameParams check.
            findCommentDivider(oldList, oldList[endOfList] as CommentFrameParams) != null
        }?.inc() ?: endOfList // check if we need to slice the divider as well

        val range = IntRange(start = startOfList, endInclusive = endOfReplies)
        return oldList.filterIndexed { index, _ -> index !in range }
    }
}
