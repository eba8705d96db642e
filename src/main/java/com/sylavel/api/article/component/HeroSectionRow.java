/*
 * Binds a news story into the hero card layout. bind first styles the headline, depending on
 * whether isDefCon is true. It then fills one media area: a video slide played through a player
 * this row owns, a slider of the story's image slides, or a single image found by a fallback
 * chain. After that it sets the standfirst, the card margins and padding, and the colours.
 * Featured and plain stories each set colours and styles explicitly, because RecyclerView reuses
 * holders and a reused holder would otherwise keep the previous story's look. The player is
 * released when a new one replaces it and in releasePlayer.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.sylavel.api.article.R;
import com.sylavel.api.article.views.ScaledTextSizeTextView;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.SlideImage;

import java.util.ArrayList;

import imaging.ImageLoader;
import media.VideoPlayerHelper;
import util.FontLoader;
import util.VideoSlideHelper;

public class HeroSectionRow extends SectionRow {
    /**
     * While this stays -1, bind uses hero_card_title_size, and nested cards without an image
     * switch to the no-image size. Any other value is applied in pixels and takes precedence.
     */
    private float titleTextSize = -1; // -1 means nothing set
    private float standfirstTextSize = -1; // -1 means nothing set
    /**
     * Passed to bindStandfirst for non-gallery stories. It stays black unless the constructor
     * parses a colour.
     */
    private int accentColor = Color.BLACK;
    private final int sideMargin;
    /**
     * Created in bind for video slides. It is released before a replacement is made and in
     * releasePlayer.
     */
    private ExoPlayer player;
    private NewsStoryClickListener clickListener;


    public HeroSectionRow(Context context, NewsStory story, TextStyle itemStyle, String accentColor, NewsStoryClickListener clickListener) {
        super(context, story, ArticleRow.RowType.SECTION_HERO, R.layout.section_row_hero, itemStyle);
        // Null or empty text skips parsing and keeps black. Text such as "#FF0000" becomes opaque
        // red.
        try {
            if (!TextUtils.isEmpty(accentColor)) {
                this.accentColor = Color.parseColor(accentColor);
            }
        } catch (Exception e) {
            // an unparsable colour keeps the default
        }
        this.clickListener = clickListener;
        // Read once, in pixels. bind uses it either as side margins or as side padding.
        this.sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
    }

    /**
     * A tap on any slide opens the whole story, so the position is ignored. Double taps do
     * nothing.
     */
    private void bindSliderClicks(final NewsStory story, ImageSlider imageSlider) {
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                if (clickListener != null) {
                    clickListener.onNewsStoryClick(story);
                }
            }

            @Override
            public void doubleClick(int itemPosition) { }
        });
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        HeroViewHolder holder = (HeroViewHolder) viewHolder;
        // DefCon stories get the defcon title size, zero kicker margins and a hidden video icon.
        // They skip the info, label and layout-title binding done for other stories.
        if(newsStory.isDefCon()){
            holder.headline.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            context.getResources().getDimension(R.dimen.hero_card_defcon_title_text_size));
            bindHeadline(newsStory, holder.headline);
            RelativeLayout.LayoutParams kickerlayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            kickerlayoutParams.setMargins(0, 0, 0, 0);
            holder.kicker.setLayoutParams(kickerlayoutParams);
            holder.videoIcon.setVisibility(View.GONE);
        } else {
            // An explicit size, in pixels, takes precedence over the resource size.
            if (titleTextSize != -1) {
                holder.headline.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            } else {
                holder.headline.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                context.getResources().getDimension(R.dimen.hero_card_title_size));
            }
            holder.headline
                    .setTypeface(FontLoader.fromName(
                            holder.headline.getContext(),
                            holder.headline.getContext().getString(R.string.font_charter_bold)));
            bindHeadline(newsStory, holder.headline);
            bindInfo(holder.infoText, newsStory);
            bindLabel(holder.labelView, newsStory);
            // A blank layout title hides the title view. Otherwise the title is shown in the same
            // bold typeface as the headline.
            if (newsStory.getLayoutTitle().isBlank()) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setTypeface(FontLoader.fromName(
                        holder.headline.getContext(),
                        holder.headline.getContext().getString(R.string.font_charter_bold)));
                holder.title.setText(newsStory.getLayoutTitle());
                holder.title.setVisibility(View.VISIBLE);
            }

        }
        // The first non-null candidate wins, in this order: gallery image,
        // getPrimaryImageForOnrMetros, substituteImage, images.mid, then the primary video's
        // image. For example, a story with no primary image but with a substituteImage uses the
        // substitute even when images.mid is set.
        Image image = null;
        if (newsStory instanceof ImageGallery) {
            image = galleryImage(newsStory);
        } else if (newsStory.getPrimaryImageForOnrMetros() != null) {
            image = newsStory.getPrimaryImageForOnrMetros();
        } else if (newsStory.substituteImage != null) {
            image = newsStory.substituteImage;
        } else if (newsStory.images.mid != null) {
            image = newsStory.images.mid;
        } else if (newsStory.getPrimaryVideo() != null && newsStory.getPrimaryVideo().getImage() != null) {
            image = newsStory.getPrimaryVideo().getImage();
        }else {
            // No image was found. For a nested card with no explicit size, this also overrides the
            // headline size set earlier with the no-image size.
            holder.image.setVisibility(View.GONE);

            if (isNested() && titleTextSize == -1) {
                holder.headline.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                context.getResources().getDimension(R.dimen.hero_card_title_size_no_image));
            }
        }

        bindVideoIcon(newsStory, holder.videoIcon);

        ArrayList<SlideModel> slideImages = new ArrayList<>();
        // Media priority is video slide, then image slides, then a single image. The first two
        // branches show their own view and hide the other two.
        if(VideoSlideHelper.findVideoSlide(newsStory)!= null){
            final SlideImage videoSlideImage = VideoSlideHelper.findVideoSlide(newsStory);
            holder.image.setVisibility(View.GONE);
            holder.imageSlider.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.VISIBLE);
            // Releasing first means rebinding the row never leaves an earlier player alive. The
            // player is only prepared when the slide has a link.
            if (player != null) {
                player.release();
            }
            player = VideoPlayerHelper.createPlayer(context);
            if(videoSlideImage != null && videoSlideImage.link != null){
                VideoPlayerHelper.prepare( holder.videoView, player, videoSlideImage.link);
            }
        } else if (newsStory.getSlideImages()!= null && !newsStory.getSlideImages().isEmpty()) {
            holder.image.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.imageSlider.setVisibility(View.VISIBLE);
            for (SlideImage slideImage: newsStory.getSlideImages()) {
                // Only slides whose contentType equals the IMAGE name are added. The ratio is
                // rewritten for every image slide, so the last one wins: slides of 1200x800 and
                // then 600x600 leave "600:600".
                if(slideImage.contentType != null && slideImage.contentType.equals(ContentType.IMAGE.toString())) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageSlider.getLayoutParams();
                    layoutParams.dimensionRatio = slideImage.width + ":" + slideImage.height;
                    slideImages.add(new SlideModel(slideImage.link, ScaleTypes.FIT));
                }
            }
            holder.imageSlider.setImageList(slideImages);
            bindSliderClicks(newsStory, holder.imageSlider);
        } else if (slideImages.isEmpty() && image != null && image.getLink() != null) {
            ImageLoader.load(holder.image, image.getLink());
            holder.image.setVisibility(View.VISIBLE);
            holder.imageSlider.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
        }

        // The standfirst view may be absent from the layout. Galleries show their description
        // parsed as HTML, while other stories go through bindStandfirst with the accent colour.
        if (holder.standfirst != null) {
            if (newsStory instanceof ImageGallery) {
                holder.standfirst.setText(Html.fromHtml(newsStory.getDescription()));
                styleStandfirst(holder.standfirst);
            } else {
                bindStandfirst(context, newsStory, holder.standfirst, accentColor);
            }
        }

        bindExtras(holder);

        // Applies only to top-level cards whose params are RecyclerView's. DefCon cards get side
        // padding and no margins, other cards get side margins and no padding, and both hide the
        // section divider.
        if (!isNested() && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            if(newsStory.isDefCon()) {
                holder.itemView.setPadding(sideMargin, 0, sideMargin, 0);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).
                        leftMargin = 0;
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).
                        rightMargin = 0;
                holder.itemView.findViewById(R.id.section_level_divider).setVisibility(View.GONE);

            } else {
                holder.itemView.setPadding(0, 0, 0, 0);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).
                        leftMargin = sideMargin;
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).
                        rightMargin = sideMargin;
                //hide parent section divider for this type of layout
                holder.itemView.findViewById(R.id.section_level_divider).setVisibility(View.GONE);
            }
        }
        // Runs after the margin block, so a featured top-level card ends with top and side padding
        // and zero margins. The background colour is applied only if it parses.
        if(newsStory.isFeaturedArticle() && newsStory.getBgHexColor() != null) {
            try {
                holder.itemView.setBackgroundColor(Color.parseColor(newsStory.getBgHexColor()));
            } catch (Exception e) {
                // an unparsable colour keeps the current background
            }

            applyTextColor(holder.headline, Color.WHITE);
            applyTextColor(holder.standfirst, Color.WHITE);
            applyTextColor(holder.infoText, Color.WHITE);
            applyTextColor(holder.captionText, Color.WHITE);
            applyTextColor(holder.title, Color.WHITE);
            if (!isNested() && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                holder.itemView.setPadding(sideMargin, sideMargin, sideMargin, 0);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).
                        leftMargin = 0;
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).
                        rightMargin = 0;
                //hide parent section divider for this type of layout
                holder.itemView.findViewById(R.id.section_level_divider).setVisibility(View.GONE);
            }
            applyStyle(holder, newsStory, true, Color.WHITE, true);
        } else {
            // Plain stories restore the default standfirst style and text colours, undoing white
            // text left on a reused holder by an earlier featured story.
            styleStandfirst(holder.standfirst);
            resetTextColor(holder.infoText);
            resetTextColor(holder.captionText);
            resetTextColor(holder.title);
            applyStyle(holder, newsStory, false, 0, true);
        }
        // The bullet list is bound last and receives the DefCon flag.
        bindBulletList(holder.bulletList, newsStory.isDefCon());


    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new HeroViewHolder(view);
    }

    @Override
    public void releasePlayer() {
        super.releasePlayer();
        if(player != null){
            player.release();
        }
    }

    /**
     * Looks up the hero card's views once and sets fixed typefaces, so bind never repeats this
     * work. Kicker, info and caption use the semibold font and the standfirst uses the regular
     * one. infoText comes from SectionViewHolder.
     */
    public static class HeroViewHolder extends SectionViewHolder {

        public AppCompatImageView image;
        public ScaledTextSizeTextView title;
        public ImageView videoIcon;
        public ScaledTextSizeTextView kicker;
        public ScaledTextSizeTextView standfirst;
        public ScaledTextSizeTextView bulletList;
        public ImageSlider imageSlider;
        public ConstraintLayout videoLayout;
        public ConstraintLayout imageSliderLayout;
        public PlayerView videoView;
        public TextView captionText;

        public HeroViewHolder(View itemView) {
            super(itemView);
            image = (AppCompatImageView) itemView.findViewById(R.id.hero_card_image);
            title = (ScaledTextSizeTextView) itemView.findViewById(R.id.titleText);
            videoIcon = (ImageView) itemView.findViewById(R.id.hero_card_video_icon);
            kicker = (ScaledTextSizeTextView) itemView.findViewById(R.id.hero_card_kicker);
            standfirst = (ScaledTextSizeTextView) itemView.findViewById(R.id.hero_card_standfirst);
            bulletList = itemView.findViewById(R.id.bullet_list);
            imageSlider = itemView.findViewById(R.id.image_slider);
            imageSliderLayout = itemView.findViewById(R.id.image_slider_layout);
            videoLayout = itemView.findViewById(R.id.videoLayout);
            videoView = itemView.findViewById(R.id.videoView);
            captionText = itemView.findViewById(R.id.caption_text);

            Context context = itemView.getContext();
            kicker.setTypeface(
                    FontLoader.fromName(context, context.getString(R.string.font_sourcesanspro_semibold)));
            infoText.setTypeface(FontLoader.fromName(context,
                    context.getString(R.string.font_sourcesanspro_semibold)));
            captionText.setTypeface(FontLoader.fromName(context,
                    context.getString(R.string.font_sourcesanspro_semibold)));

            standfirst.setTypeface(FontLoader.fromResource(context, R.string.font_sourcesanspro_regular));
        }
    }

}
