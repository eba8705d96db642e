/*
 * Holds the two optional texts that the comments header frame shows.
 */
package com.news.metroreel.comments.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MECommentsHeaderFrameParams(val guidelinesText: Text?, val joinTheConversationText: Text?) : FrameParams()
