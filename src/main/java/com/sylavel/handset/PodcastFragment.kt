package com.sylavel.handset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sylavel.couriermail.R

/** The podcast screens' host: the podcast navigation (directory, category, channel, episode) of its activity. */
class PodcastFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_podcast, container, false)
}
