/*
 * Binds a story into a thumbnail card: label, optional caption, headline, byline, an image picked
 * by priority, video icon, optional standfirst and bullet list. Stories whose isDefCon is true
 * reshape the thumbnail layout to wrap its content with side padding, and featured stories with a
 * background colour get that colour and white text. bind null-checks the caption, standfirst and
 * thumbnail layout views, which a layout passed to the second constructor may lack.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.article.views.ScaledTextSizeTextView;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;

import images.ImageLoader;
import util.FontLoader;

public class ThumbnailRow extends SectionRow {

    public ThumbnailRow(Context context, NewsStory model, TextStyle textStyle) {
        super(context, model, RowType.SECTION_THUMBNAIL, R.layout.section_item_thumbnail, textStyle);
    }

    /**
     * Lets subclasses pick their own row type and layout; views missing from that layout are found
     * as null.
     */
    public ThumbnailRow(Context context, NewsStory model, RowType rowType, int layoutId, TextStyle textStyle) {
        super(context, model, rowType, layoutId, textStyle);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        ThumbnailHolder holder = (ThumbnailHolder) viewHolder;

        bindLabel(holder.titleView, newsStory);

        if (holder.captionView != null) {
            // Requires a primary section; an empty or null caption hides the caption view.
            String caption = newsStory.getPrimarySection().getCaption();
            if (!TextUtils.isEmpty(caption)) {
                holder.captionView.setText(newsStory.getPrimarySection().getCaption());
                holder.captionView.setVisibility(View.VISIBLE);
            } else {
                holder.captionView.setVisibility(View.GONE);
            }
        }

        applyHeadlineStyle(holder.headline);

        holder.headline.setText(Html.fromHtml(newsStory.getHeadline()));
        // Set after applyHeadlineStyle, so this bold font replaces any typeface that call sets.
        holder.headline.setTypeface(FontLoader.loadFont(holder.headline.getContext(), holder.headline.getContext().getString(R.string.font_charter_bold)));
        bindByline(holder, newsStory, false, 0, false);

        // Images are tried in order: gallery image, getPrimaryImageForOnrMetros, substituteImage,
        // then images.mid; the first present one is loaded and the video layout hidden. A gallery
        // shows the image view even when no gallery image is found, loading nothing.
        if(newsStory instanceof ImageGallery) {
            holder.videoLayout.setVisibility(View.GONE);
            Image image = SectionRow.getGalleryImage(newsStory);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            if(image != null)
                ImageLoader.load(holder.thumbnailImage, image.getLink());
        } else if (newsStory.getPrimaryImageForOnrMetros() != null) {
            holder.videoLayout.setVisibility(View.GONE);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            ImageLoader.load(holder.thumbnailImage, newsStory.getPrimaryImageForOnrMetros().getLink());
        } else if (newsStory.substituteImage != null) {
            holder.videoLayout.setVisibility(View.GONE);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            ImageLoader.load(holder.thumbnailImage, newsStory.substituteImage.getLink());
        } else if (newsStory.images != null && newsStory.images.mid != null) {
            holder.videoLayout.setVisibility(View.GONE);
            Image image = newsStory.images.mid;
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            ImageLoader.load(holder.thumbnailImage, image.getLink());
        } else if (isCompactLayout()) {
            holder.videoLayout.setVisibility(View.GONE);
            holder.thumbnailImage.setVisibility(View.GONE);
        } else {
            holder.thumbnailImage.setImageDrawable(null);
            holder.thumbnailImage.setVisibility(View.GONE);
        }

        bindVideoIcon(newsStory, holder.videoIcon);

        if (holder.standfirstView != null) {
            // Galleries fill the standfirst from their description, other stories from their
            // standfirst, both parsed as HTML before styling.
            if(newsStory instanceof ImageGallery) {
                holder.standfirstView.setText(Html.fromHtml(newsStory.getDescription()));
            } else {
                holder.standfirstView.setText(Html.fromHtml(newsStory.getStandFirst()));
            }

            applyStandfirstStyle(holder.standfirstView);
        }

        bindCommonViews(holder);

        // The cast requires MarginLayoutParams; width and height wrap content, margins become zero
        // and sideMargin padding goes on both sides.
        if(newsStory.isDefCon() && holder.thumbnailLayout != null) {
            int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.thumbnailLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setMargins(0, 0, 0, 0);
            holder.thumbnailLayout.setLayoutParams(params);
            holder.thumbnailLayout.setPadding(sideMargin, 0, sideMargin, 0);
        }

        if(newsStory.isFeaturedArticle() && newsStory.getBgHexColor() != null) {
            try {
                // parseColor throws on an unreadable string, which keeps the current background;
                // white text is still applied.
                holder.itemView.setBackgroundColor(Color.parseColor(newsStory.getBgHexColor()));
            } catch (Exception e) {
                // an unparsable colour keeps the current background
            }

            int color = Color.WHITE;
            applyTextColor(holder.headline, color);
            applyTextColor(holder.titleView, color);
            applyTextColor(holder.captionView, color);
            bindByline(holder, newsStory, true, color, false);

            // Outside compact layout the thumbnail layout gets brand-new RelativeLayout params, so
            // any rules it had from the layout file are dropped along with its margins.
            if(!isCompactLayout() && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams && holder.thumbnailLayout != null) {
                int sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
                ViewGroup.MarginLayoutParams thumbnailLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                thumbnailLayoutParams.setMargins(0, 0, 0, 0);
                holder.thumbnailLayout.setLayoutParams(thumbnailLayoutParams);
                holder.thumbnailLayout.setPadding(sideMargin, 0, sideMargin, 0);
            }
        }

        // The bullet list is told whether the story is DefCon.
        bindBulletList(holder.bulletList, newsStory.isDefCon());
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ThumbnailHolder(itemView);
    }

    public static class ThumbnailHolder extends SectionRowViewHolder {
        public LinearLayoutCompat thumbnailLayout;
        public TextView titleView;
        public TextView captionView;
        public AppCompatImageView thumbnailImage;
        public TextView standfirstView;
        public ImageView videoIcon;
        public View videoLayout;
        public ScaledTextSizeTextView bulletList;
        public PlayerView playerView;

        public ThumbnailHolder(View itemView) {
            super(itemView);

            thumbnailLayout = itemView.findViewById(R.id.thumbnail_layout);
            titleView = itemView.findViewById(R.id.titleText);
            captionView = itemView.findViewById(R.id.captionText);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_card_image);
            videoIcon = itemView.findViewById(R.id.thumbnail_card_video_icon);
            standfirstView = itemView.findViewById(R.id.card_standfirst);
            bulletList = itemView.findViewById(R.id.bullet_list);
            videoLayout = itemView.findViewById(R.id.videoLayout);
            playerView = itemView.findViewById(R.id.videoView1);

            if(standfirstView != null) {
                // Only the standfirst view gets a font here; it is null-checked because some
                // layouts lack it.
                standfirstView.setTypeface(FontLoader.loadFont(itemView.getContext(), itemView.getContext().getString(R.string.font_sourcesanspro_regular)));
            }
        }
    }
}
