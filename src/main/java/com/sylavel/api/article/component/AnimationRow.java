/*
 * Shows one animation from an article as a video row with an optional caption. Each bind creates a
 * new ExoPlayer from the row's context and attaches the animation link to the holder's PlayerView.
 * The row, not the view holder, owns the player, so the player follows the row across rebinds.
 * Releasing any earlier player before creating a new one, and again in onPause, ties playback to
 * the row's bind and pause calls.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.json.Animation;

import video.VideoPlayerHelper;

public final class AnimationRow extends ArticleRow {
    private final Animation mAnimation;
    private final Context rowContext;
    /**
     * Replaced on every bind whose animation has a link; stays null when there is no link or no
     * context.
     */
    private ExoPlayer player;

    public static final class AnimationViewHolder extends RecyclerView.ViewHolder {
        private PlayerView playerView;
        private TextView captionView;

        public AnimationViewHolder(View itemView) {
            super(itemView);
            this.playerView = itemView.findViewById(R.id.videoView);
            this.captionView = itemView.findViewById(R.id.animationCaptionText);
        }

        public final TextView getCaptionView() {
            return this.captionView;
        }

        public final PlayerView getPlayerView() {
            return this.playerView;
        }
    }


    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new AnimationViewHolder(itemView);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        AnimationViewHolder holder = (AnimationViewHolder) viewHolder;
        String link = this.mAnimation.getAnimationLink();
        if (link != null) {
            // Releases the player from an earlier bind first, so rebinding a recycled row keeps
            // only one live player.
            if (this.player != null) {
                this.player.release();
            }
            // With a null context no player is created, and the source step below is skipped.
            this.player = this.rowContext != null ? VideoPlayerHelper.createPlayer(this.rowContext) : null;
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                VideoPlayerHelper.attachSource(holder.getPlayerView(), exoPlayer, link);
            }
        }

        String caption =  this.mAnimation.getDescription();
        // A null or empty description hides the caption with GONE, so it takes no space in the
        // row.
        if (TextUtils.isEmpty(caption)) {
            holder.getCaptionView().setVisibility(View.GONE);
        } else {
            holder.getCaptionView().setText(caption);
            holder.getCaptionView().setVisibility(View.VISIBLE);
        }
    }

    public AnimationRow(Context context, Animation animation) {
        super(context, ArticleRow.RowType.ANIMATION, R.layout.row_animation, (TextStyle) null);
        this.rowContext = context;
        this.mAnimation = animation;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
        }
    }
}
