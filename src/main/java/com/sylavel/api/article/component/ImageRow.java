/*
 * Shows one article image with either a gallery header or an icon-prefixed caption. Taps on the
 * image go to a deep link, a comment-count callback and the full-screen gallery viewer. The three
 * constructors differ in layout, styling and the optional header, deep-link scheme and gallery id,
 * and all call the empty setup hook last. The view holder looks up the optional views and applies
 * text styles once, so bind only loads the image and switches visibility and text.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.GalleryActivity;
import com.sylavel.api.article.R;
import com.sylavel.torvitec.ui.recipe.recipeMethods.CustomTypefaceSpan;
import com.sylavel.api.content.model.Image;

import java.util.List;

import app.podcast2.ImageLoader;
import news.article.ArticleHost;
import util.FontLoader;
import network.NetworkUtils;

public class ImageRow extends ArticleRow {
    private Image image;
    /**
     * True while the gallery header still has to be shown; bind clears it after the first bind
     * that can show the header.
     */
    private boolean captionOnly;
    /**
     * Index of this image within images, used as the start index when the gallery viewer opens.
     */
    private int imagePosition;

    private String headerText;
    private String scheme;
    private String galleryId;
    private final ArticleHost articleHost;
    /**
     * Image list handed to the gallery viewer; it is set only through setImages.
     */
    private List images;

    public ImageRow(Context context, int position, Image image, TextStyle callbacks, ArticleHost articleHostInterface) {
        super(context, RowType.IMAGE, R.layout.rowimage, callbacks);
        this.image = image;
        this.imagePosition = position;
        this.articleHost = articleHostInterface;
        setup();
    }

    public void setup() {
    }
    public ImageRow(Context context, int position, Image image, TextStyle callbacks, ArticleHost articleHostInterface, String headerText, boolean captionOnly, String scheme, String galleryId) {
        super(context, RowType.IMAGE, R.layout.rowimage, callbacks);
        this.image = image;
        this.imagePosition = position;
        this.articleHost = articleHostInterface;
        this.captionOnly = captionOnly;
        this.headerText = headerText;
        this .scheme = scheme;
        this.galleryId = galleryId;
        setup();
    }

    /**
     * Takes a custom layout and no styles, so the holder skips styling and the row has no header,
     * scheme or gallery id.
     */
    public ImageRow(Context context, int position, Image image, @LayoutRes int layoutId, ArticleHost articleHostInterface) {
        super(context, RowType.IMAGE, layoutId, null);
        this.image = image;
        this.imagePosition = position;
        this.articleHost = articleHostInterface;
        setup();
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        ImageLoader.loadImage(holder.imageView, image.getLink());
        // The gallery header is shown once; later binds show the image caption
        if (captionOnly && holder.galleryLayout != null) {
            holder.galleryLayout.setVisibility(View.VISIBLE);
            if (headerText != null) {
                holder.caption.setText(headerText);
            } else {
                holder.caption.setVisibility(View.GONE);
            }
                captionOnly = false;
        } else {
            if (holder.galleryLayout != null) {
                holder.galleryLayout.setVisibility(View.GONE);
            }
            String captionString = image.getCaption();
            if (captionString != null) {
                holder.caption.setVisibility(View.VISIBLE);
                // Concatenating with a String keeps only the text of the converted HTML. For
                // example, caption "<b>Crowd</b>" becomes the icon string, two spaces, then plain
                // "Crowd".
                SpannableString caption = new SpannableString(context.getString(R.string.camera_icon_code) + "  " + Html.fromHtml(captionString));
                // The span covers index 0 only, so just the first character of the icon string is
                // drawn in the icon font.
                caption.setSpan(holder.iconSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.caption.setText(caption);
            } else {
                holder.caption.setVisibility(View.GONE);
            }
        }
        // Image rows never show video controls, so each bind hides both in case the layout
        // contains them.
        if (holder.noImagePlayButton != null) {
            holder.noImagePlayButton.setVisibility(View.GONE);
        }

        if (holder.videoButtonLayout != null) {
            holder.videoButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ImageViewHolder(itemView, callbacks);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void onChildClicked(ArticleRow row, View view) {
        // Taps while offline are ignored entirely.
        if (NetworkUtils.isConnected(context)) {
            if ((scheme != null) && (galleryId != null)) {
                final Intent galleryPlayListIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s://gallery/%s", scheme, galleryId)));
                context.startActivity(galleryPlayListIntent);
            }
            if (articleHost != null) {
                // Reports the tapped image's id with the "image" type on every online tap, whether
                // or not a screen is opened.
                articleHost.onCommentCountForCapi(String.valueOf(image.getId()), "image");
            }
            if (row instanceof ImageRow) {
                // Skipped when a gallery id is set, so a row opens either the deep link or the
                // viewer but never both. With a gallery id and no scheme, neither opens.
                if (GalleryActivity.createIntent(context, images, getImagePosition()) != null && galleryId == null) {
                    context.startActivity(GalleryActivity.createIntent(context, images, getImagePosition()));
                }
            }
        }
    }


    public int getImagePosition() {
        return imagePosition;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView imageView;
        public TextView caption;
        public TextView videoLengthView;
        public ImageView noImagePlayButton;
        public ImageView playButton;
        public View galleryLayout;
        public View videoButtonLayout;
        public View divider;
        public TypefaceSpan iconSpan;
        private final String iconFontName = "icomoon.ttf";
        public ImageViewHolder(View itemView, TextStyle styles) {
            super(itemView);
            caption = (TextView) itemView.findViewById(R.id.caption);
            imageView = (AppCompatImageView) itemView.findViewById(R.id.imageview);
            noImagePlayButton = (ImageView) itemView.findViewById(R.id.video_play_button_no_image);
            playButton = (ImageView) itemView.findViewById(R.id.videoPlayButton);
            videoButtonLayout = itemView.findViewById(R.id.video_button_layout);
            galleryLayout = itemView.findViewById(R.id.viewGalleryLayout);
            videoLengthView = itemView.findViewById(R.id.videoLength);
            divider = itemView.findViewById(R.id.divider);
            // The video length view is optional in the layout, so its font is set only when the
            // view exists.
            if (videoLengthView != null)
                videoLengthView.setTypeface(FontLoader.loadFont(itemView.getContext(), "GuardianSansMedium.ttf"));
            caption.setTransformationMethod(null);
            // Built once per holder and reused by every caption that bind sets.
            iconSpan = new CustomTypefaceSpan("", FontLoader.loadFont(itemView.getContext(),iconFontName));
            // A style pair styles the caption with its first entry and the video length with its
            // second. The second also receives the duration text-size offset dimension, truncated
            // to whole pixels (13.5 becomes 13). Any other non-null style is applied to the
            // caption alone.
            if (styles instanceof ArticleItemPair) {
                ArticleItemPair pair  = (ArticleItemPair)styles;
                pair.getFirstRow().applyTo(caption, 0);
                pair.getSecondRow().applyTo(videoLengthView, (int)itemView.getResources().getDimension(R.dimen.video_duration_textsize_offset));
            }  else if (styles !=  null){
                styles.applyTo(caption, 0);
            }
        }
    }

    public void setCaptionOnly(boolean captionOnly) {
        this.captionOnly = captionOnly;
    }

    public void setImages(List images) {
        this.images = images;
    }
}
