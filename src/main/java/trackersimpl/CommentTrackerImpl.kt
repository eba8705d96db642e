package trackersimpl

import android.app.Application
import auth.AuthApi
import c3po.C3poRepository
import comments.CommentRepository
import trackers.CommentTracker

class CommentTrackerImpl(
    private val app: Application,
    private val commentRepository: CommentRepository,
    private val authApi: AuthApi,
    private val c3poRepository: C3poRepository,
    private val commentsEnabled: Boolean,
) : CommentTracker
