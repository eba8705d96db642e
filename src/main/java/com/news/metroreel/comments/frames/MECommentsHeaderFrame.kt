/*
 * Shows a comments header with a guidelines text and, for a signed-in user with a profile name, a
 * join line ending in that name. Factory builds the frame from its params, ViewHolderFactory
 * inflates the header layout for the same view type, and ViewHolder fills both text views on each
 * bind. The frame styles the two param texts. ViewHolder reads the login state from AuthAPI at
 * every bind, so a change in login shows up on the next bind.
 */
package com.news.metroreel.comments.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.sylavel.api.auth.AuthAPI

class MECommentsHeaderFrame(context: Context, meCommentsHeaderFrameParams: MECommentsHeaderFrameParams) : Frame<MECommentsHeaderFrameParams>(context, meCommentsHeaderFrameParams) {
    override fun getViewType(): String {
        return Companion.VIEW_TYPE
    }

    override fun setFrameTextStyle() {
        // bind later copies the style fields from this same joinTheConversationText object into
        // the text it builds, so the combined line has whatever styling that object carries.
        applyTextStylesToText(params.guidelinesText, textStyles)
        applyTextStylesToText(params.joinTheConversationText, textStyles)
    }

    /**
     * Factory.typeKey, getViewType and ViewHolderFactory.getViewTypes all return VIEW_TYPE; they
     * must stay equal, or frames of this type never reach this holder.
     */
    object Factory : FrameFactory<MECommentsHeaderFrameParams> {
        override fun paramClass(): Class<MECommentsHeaderFrameParams> {
            return MECommentsHeaderFrameParams::class.java
        }

        override fun typeKey(): String {
            return Companion.VIEW_TYPE
        }

        override fun make(context: Context, params: MECommentsHeaderFrameParams): MECommentsHeaderFrame {
            return MECommentsHeaderFrame(context, params)
        }
    }

    object ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(Companion.VIEW_TYPE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            // attachToRoot is false because the adapter attaches the returned view itself; parent
            // is passed only so the layout params resolve.
            val view: View = inflater.inflate(R.layout.frame_metros_comments_header, parent, false)
            return MECommentsHeaderFrame.ViewHolder(view)
        }
    }


    private class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MECommentsHeaderFrame>(itemView) {
        /**
         * Both views are nullable because findViewById finds nothing when the layout lacks the id;
         * bind checks each one before use.
         */
        private val guidelinesTextView: TextView?
        private val joinTheConversationTextView: TextView?
        private val authAPI: AuthAPI

        init {
            guidelinesTextView = itemView.findViewById<View>(R.id.guidelines_text) as TextView?
            joinTheConversationTextView = itemView.findViewById<View>(R.id.join_the_conversation_text) as TextView?
            authAPI = AuthAPI.getInstance(itemView.context)
        }

        override fun bind(frame: MECommentsHeaderFrame) {
            super.bind(frame)
            val params: MECommentsHeaderFrameParams = frame.params
            val guidelinesText = params.guidelinesText
            val guidelinesTextView = this.guidelinesTextView
            if (guidelinesText != null && guidelinesTextView != null) {
                bindTextView(guidelinesTextView, guidelinesText)
            }
            // The safe call gives null both when there is no profile and when the profile has no
            // name.
            val userName = authAPI.userProfile?.name
            // Without an authenticated user with a profile name, the join view is left empty.
            joinTheConversationTextView?.text = null
            if (authAPI.isAuthenticated && userName != null) {
                val joinTheConversationText = params.joinTheConversationText
                val joinTheConversationTextView = this.joinTheConversationTextView
                if (joinTheConversationText != null && joinTheConversationTextView != null) {
                    // A fresh Text is built rather than changing the params text, so a rebind does
                    // not append the name a second time; for example, a text "Hi " and the name
                    // "user1" give "Hi user1" on every bind.
                    val text = Text()
                    text.text = joinTheConversationText.text + userName
                    copyTextStyle(text, joinTheConversationText)
                    bindTextView(joinTheConversationTextView, text)
                }
            }
        }

        /**
         * Copies every style field but not the text, so the built line looks like the configured
         * joinTheConversationText.
         */
        private fun copyTextStyle(toText: Text, fromText: Text) {
            toText.maxNumberOfLines = fromText.maxNumberOfLines
            toText.textStyle = fromText.textStyle
            toText.textAlignment = fromText.textAlignment
            toText.textInset = fromText.textInset
            toText.linkTextStyle = fromText.linkTextStyle
            toText.inlineTextStyles = fromText.inlineTextStyles
        }
    }

    companion object {
        private const val VIEW_TYPE = "metrosCommentsHeader"
    }
}
