/*
 * Shows podcast categories and channels in one list, loaded off the main thread. Once the view
 * exists, the fragment fetches the directory on the IO dispatcher and flattens it into rows. With
 * no slug argument, each category row is followed by its channels; with a slug, only that
 * category's channels appear. The adapter tells rows apart by type, and a tap hands the category
 * or channel to the host activity when that activity is a PodcastNavigator.
 */
package directory

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.repository.ChannelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The podcast directory: every category with its channels, or, opened for one category (its slug in
 * the arguments), that category's channels. A category or channel tapped goes to the activity's
 * PodcastNavigator.
 */
class PodcastDirectoryFragment : Fragment() {
    /**
     * Read from the arguments on every access; null means the whole directory is shown.
     */
    private val slug get() = arguments?.getString("slug")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_podcast_directory, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<RecyclerView>(R.id.podcast_directory_list)
        val message = view.requireViewById<TextView>(R.id.podcast_directory_message)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Tracking runs only for a single-category page, and only when the host activity
        // implements PodcastTracker. A missing directory argument is sent as an empty string.
        slug?.let { slug ->
            (activity as? PodcastTracker)?.trackSectionSelected("audio", arguments?.getString("directory").orEmpty(), slug)
        }
        // Tied to the view's lifecycle, so the load is cancelled if the view is destroyed before
        // it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            val categories = withContext(Dispatchers.IO) { ChannelRepository(requireContext().applicationContext).getDirectory() }
            // A null directory shows the message view and leaves the list with no adapter.
            if (categories == null) {
                message.visibility = View.VISIBLE
                return@launch
            }
            // Example: categories A (channels a1, a2) and B (channel b1). With no slug, the rows
            // are A, a1, a2, B, b1; with slug B, the only row is b1. Each channel also gets its
            // category's slug set as jsonCategory, which changes the channel objects themselves.
            val rows = categories.filter { slug == null || it.slug == slug }.flatMap { category ->
                (if (slug == null) listOf<Any>(category) else emptyList()) + category.channels.orEmpty().onEach { it.jsonCategory = category.slug }
            }
            list.adapter = DirectoryAdapter(rows)
        }
    }

    private inner class DirectoryAdapter(private val rows: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_podcast_directory, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val title = holder.itemView.requireViewById<TextView>(R.id.podcast_row_title)
            val subtitle = holder.itemView.requireViewById<TextView>(R.id.podcast_row_subtitle)
            val navigator = activity as? PodcastNavigator
            when (val row = rows[position]) {
                is Category -> {
                    title.text = row.title
                    // The typeface is set for both kinds of row because a recycled holder may have
                    // shown the other kind before.
                    title.setTypeface(null, Typeface.BOLD)
                    subtitle.text = getString(R.string.podcast_see_all)
                    holder.itemView.setOnClickListener { navigator?.onCategorySelected(row) }
                }
                is ChannelInfo -> {
                    title.text = row.title
                    title.setTypeface(null, Typeface.NORMAL)
                    subtitle.text = resources.getQuantityString(R.plurals.podcast_episode_count, row.episodeCount, row.episodeCount)
                    holder.itemView.setOnClickListener { navigator?.onChannelSelected(row) }
                }
            }
        }
    }
}
