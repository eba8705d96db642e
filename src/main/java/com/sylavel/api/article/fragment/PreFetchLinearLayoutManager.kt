package com.sylavel.api.article.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays an article's rows out [extraSpace] pixels beyond the screen, so embeds load before they scroll in. */
class PreFetchLinearLayoutManager(context: Context?, private val extraSpace: Int) : LinearLayoutManager(context) {
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = extraSpace
        extraLayoutSpace[1] = extraSpace
    }
}
