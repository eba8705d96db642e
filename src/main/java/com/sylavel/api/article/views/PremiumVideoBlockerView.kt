/*
 * Covers a subscriber-only video with a layout inflated once at construction; bindConfig then
 * fills the title and length and wires the login and subscribe buttons to the config's callbacks.
 */
package com.sylavel.api.article.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.sylavel.api.article.R

/** Covers a subscriber-only video: its title and length, "Log in" and "Subscribe". */
class PremiumVideoBlockerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        // Attaching to this FrameLayout makes the layout's views its children, which bindConfig
        // looks up by id.
        LayoutInflater.from(context).inflate(R.layout.view_premium_video_blocker, this, true)
    }

    fun bindConfig(config: PremiumBlockerConfig) {
        requireViewById<TextView>(R.id.blocker_title).text = config.title
        requireViewById<TextView>(R.id.blocker_duration).text = config.duration
        requireViewById<TextView>(R.id.blocker_login).setOnClickListener { config.onLogin() }
        requireViewById<TextView>(R.id.blocker_subscribe).setOnClickListener { config.onSubscribe() }
    }
}
