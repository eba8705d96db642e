/*
 * Binds a story's headline, label, standfirst text and byline into a standfirst card, then styles
 * the card by story kind. Featured stories with a background colour get that colour, white text,
 * zero outer margins and inner padding; other stories get the holder's original background,
 * padding and margins back. StandfirstHolder records those originals when created, and its two
 * flags mark what was changed so a recycled holder is restored only when needed.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;

import util.FontLoader;
import util.HtmlUtils;

public class StandfirstRow extends SectionRow {

    private final int sideMargin;
    /**
     * Colour handed to bindStandfirst; nothing here changes it from black.
     */
    private int textColor = Color.BLACK;

    public StandfirstRow(Context context, NewsStory model, TextStyle textStyle) {
        super(context, model, RowType.SECTION_STANDFIRST, R.layout.section_item_standfirst, textStyle);
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.cards_side_margin);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        StandfirstHolder holder = (StandfirstHolder) viewHolder;
        bindHeadline(newsStory, holder.headline);
        bindLabel(holder.updatedFlag, newsStory);
        // Galleries show their description, cleaned and parsed as legacy HTML, instead of the
        // usual standfirst binding.
        if(newsStory instanceof ImageGallery) {
            holder.standfirstText.setText(HtmlCompat.fromHtml(HtmlUtils.clean(newsStory.getDescription()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            bindStandfirst(context, newsStory, holder.standfirstText, textColor);
        }
        bindByline(holder, newsStory, false, 0, false);
        bindCommonViews(holder);

        // Needs both the featured flag and a colour string; a featured story without a colour
        // takes the restoring branch.
        if(newsStory.isFeaturedArticle() && newsStory.getBgHexColor() != null) {
            try {
                // parseColor throws on a string it cannot read, so backgroundChanged is set only
                // after a real change; white text and insets below still apply when it throws.
                holder.itemView.setBackground(new ColorDrawable(Color.parseColor(newsStory.getBgHexColor())));
                holder.backgroundChanged = true;
            } catch (Exception e) {
                // an unparsable colour keeps the current background
            }

            applyTextColor(holder.headline, Color.WHITE);
            bindByline(holder, newsStory, true, Color.WHITE, false);

            applyTextColor(holder.standfirstText, Color.WHITE);
            if (holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                // Margins are saved only before the first change; without this flag a second
                // featured bind would record the zeroed margins as the defaults.
                if (!holder.insetsChanged) {
                    holder.defaultLeftMargin = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin;
                    holder.defaultRightMargin = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).rightMargin;
                    holder.insetsChanged = true;
                }
                // Padding of sideMargin on top and sides, none at the bottom, plus zero outer
                // margins let the coloured background span the row while text stays inset.
                holder.itemView.setPadding(sideMargin, sideMargin, sideMargin, 0);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = 0;
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).rightMargin = 0;
            }
        } else {
            if (holder.backgroundChanged) {
                holder.itemView.setBackground(holder.defaultBackground);
                holder.backgroundChanged = false;
            }
            // Padding returns to the values read in the holder constructor, margins to those saved
            // in the featured branch.
            if (holder.insetsChanged && holder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                holder.itemView.setPadding(holder.defaultPaddingLeft, holder.defaultPaddingTop, holder.defaultPaddingRight, holder.defaultPaddingBottom);
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = holder.defaultLeftMargin;
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).rightMargin = holder.defaultRightMargin;
                holder.insetsChanged = false;
            }
            // Re-applies the plain standfirst style and byline, since a holder reused from a
            // featured story may still show white text.
            applyStandfirstStyle(holder.standfirstText);
            bindByline(holder, newsStory, false, 0, false);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new StandfirstHolder(itemView);
    }

    public static class StandfirstHolder extends SectionRowViewHolder {
        public TextView standfirstText;
        /**
         * Background and padding as inflated, read once in the constructor and used to undo
         * featured styling.
         */
        private final Drawable defaultBackground;
        private final int defaultPaddingLeft;
        private final int defaultPaddingTop;
        private final int defaultPaddingRight;
        private final int defaultPaddingBottom;
        private int defaultLeftMargin;
        private int defaultRightMargin;
        /**
         * True while this holder shows a featured background or changed insets; cleared when
         * restored.
         */
        private boolean backgroundChanged;
        private boolean insetsChanged;

        public StandfirstHolder(View itemView) {
            super(itemView);
            defaultBackground = itemView.getBackground();
            defaultPaddingLeft = itemView.getPaddingLeft();
            defaultPaddingTop = itemView.getPaddingTop();
            defaultPaddingRight = itemView.getPaddingRight();
            defaultPaddingBottom = itemView.getPaddingBottom();

            standfirstText = itemView.findViewById(R.id.standfirst_card_standfirst);
            updatedFlag = itemView.findViewById(R.id.section_level_updated_flag);

            Context c = itemView.getContext();
            standfirstText.setTypeface(FontLoader.loadFont(c, c.getString(R.string.section_level_standfirst_font)));
        }
    }
}
