/*
 * Extends ChannelEpisodeAdapter to list a channel's episodes under a heading row, with a visible
 * count that grows in steps of ten. getItemCount adds the heading to the list s_2.U0 derives from
 * the episodes and visibleCount, and getItemViewType marks row 0 as the heading.
 * onCreateViewHolder inflates heading and episode rows itself, while onBindViewHolder fills only
 * the heading and leaves episode rows to the parent.
 */
package app.podcast2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.couriermail.R;
import com.sylavel.handset.podcast.model.ChannelInfo;
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo;
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment;

import g60.s_2;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelEpisodesAdapter extends ChannelEpisodeAdapter {

    public static final Companion Companion = new Companion(null);

    private final ChannelFragment.PlaybackListener listener;

    /**
     * Passed with the episodes to s_2.U0 in getItemCount; it starts at the constructor value (10
     * by default), and showMore is the only code that changes it, always upward.
     */
    private int visibleCount;

    // Default-argument constructor: visibleCount falls back to 10 when its mask bit is set.
    public ChannelEpisodesAdapter(Context context, ChannelInfo channelInfo, ChannelFragment.PlaybackListener listener, int visibleCount, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, channelInfo, listener, (defaultsMask & 8) != 0 ? 10 : visibleCount);
    }

    public ChannelEpisodesAdapter(Context context, ChannelInfo channelInfo, ChannelFragment.PlaybackListener listener, int visibleCount) {
        super(context, channelInfo, listener, null);
        this.listener = listener;
        this.visibleCount = visibleCount;
    }

    /**
     * Adds ten and refreshes the whole list, e.g. 10 becomes 20; every row, heading included, is
     * rebound.
     */
    public void showMore() {
        visibleCount += 10;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ChannelInfo channelInfo = getChannelInfo();
        List<PodcastEpisodeInfo> episodes = channelInfo != null ? channelInfo.getEpisodes() : null;
        List<PodcastEpisodeInfo> episodeInfoList = episodes != null ? s_2.U0(episodes, visibleCount) : null;

        // One extra row for the heading, so with no channel info or no episodes the count is 1 and
        // only the heading shows.
        return (episodeInfoList != null ? episodeInfoList.size() : 0) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The parent's view type is computed and discarded; only the position decides the type
        // here.
        super.getItemViewType(position);
        // Position 0 is the heading row (4); every other row is an episode (2).
        return position == 0 ? 4 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 4) {
            HeadingViewHolder headingViewHolder = holder instanceof HeadingViewHolder ?
                    (HeadingViewHolder) holder :
                    null;

            if (headingViewHolder != null) {
                TextView headingView = headingViewHolder.getHeadingView();
                if (headingView != null) {
                    // The heading text is read from the item view's context on every bind.
                    headingView.setText(holder.itemView.getContext().getString(R.string.more_episodes));
                }
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 4:
                View headingView = inflater.inflate(R.layout.heading_item, parent, false);
                viewHolder = new ChannelEpisodeAdapter.HeadingViewHolder(headingView);
                break;
            case 2:
                View episodeItemForSkyView = inflater.inflate(R.layout.view_episode_item_for_sky, parent, false);
                viewHolder = new EpisodeViewHolder(episodeItemForSkyView);
                break;
            default:
                // Any other type goes to the parent, though getItemViewType here only yields 4 and
                // 2.
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
