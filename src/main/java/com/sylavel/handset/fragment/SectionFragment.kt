package com.sylavel.handset.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Image
import com.sylavel.videos.ui.models.CommentsMetaData

/** A section's story list; its host opens the videos it shows. */
open class SectionFragment : Fragment() {
    /** The host of a SectionFragment: opens a tapped video. */
    interface Callback {
        fun onVideoClick(
            videoId: String?,
            title: String?,
            author: String?,
            date: String?,
            imageUrl: String?,
            link: String?,
            category: String?,
            subtitle: String?,
            slug: String?,
            image: Image?,
            commentsMetaData: CommentsMetaData,
            caption: String?
        )
    }

    companion object {
        /** The list of [section]'s stories. */
        @JvmStatic
        fun newInstance(section: Section): SectionFragment =
            SectionFragment().apply { arguments = Bundle().apply { putSerializable("section", section) } }
    }
}
