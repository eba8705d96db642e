/*
 * Base for every row in the article and feed lists. A row knows its type, layout, span width and
 * styling callbacks, creates its own view holder and fills it in bind. createViewHolder inflates
 * the layout and keeps the holder that newViewHolder returns, and dispatchClick later uses that
 * holder to report its current adapter position to the click listener. Lifecycle hooks, the
 * child-click hook, stickiness and clickability default to no-ops or false, so subclasses override
 * only what they need.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ArticleRow {
    /**
     * Text styling handed to subclass view holders; the span-count constructor leaves it null.
     */
    public TextStyle callbacks;
    private RecyclerView.ViewHolder boundViewHolder;
    /**
     * Set by the owner through setPosition, and separate from the adapter position that
     * dispatchClick reports.
     */
    private int position;
    private OnRowClickListener listener;
    /**
     * Grid columns the row occupies. It stays 1 unless the span-count constructor or setSpanSize
     * changes it.
     */
    private int spanSize = 1;

    public enum RowType {
        TITLE, SUBTITLE, KICKER, IMAGE, DESCRIPTION, TIME_POSTED, RELATED_CONTENT, CATEGORY, COMMENT, COMMENTS_BUTTON, MORE_COVERAGE, MEDIA_BUCKET, BYLINE, SEPARATOR, EMPTY, EMPTY_TOOLBAR, PROMO, FOOTER, WEBVIEW, VIDEO, IFRAME, ROLCOVBANNER, ROLCOVROW, HERO, LOGO_BYLINE_TIME_POSTED, STANDFIRST, ADVERTISEMENT, BULLET_LIST, SECTION_HERO, SECTION_DEFCON, SECTION_STANDFIRST, SECTION_CROSSWORD, SECTION_WEATHER, SECTION_THUMBNAIL, ROLLING_COV_EXPAND, ROLLING_COV_KEYEVENTS_HEADER,
        ROLLING_COV_KEYEVENTS, EXPAND_BUTTON, QUOTES, ROLLING_COV_LIVEFEED, ROW_NATIVE_TWITTER, YOUTUBE_NATIVE, SECTION_MYNEWS, SECTION_CONTAINER, SECTION_DEEPLINK, SECTION_SCORECARD, SECTION_THUMBNAIL_STANDFIRST, SECTION_DEFCON_V2, SECTION_FULLWIDTH_STANDFIRST, SECTION_DEEPLINK_SC, IMAGE_GALLERY_IMAGES_LIST, NEXT_ARTICLE, SECTION_SC_LOCKOUT, SECTION_SOO_WIDGET, SECTION_FIFA_WIDGET, SECTION_CRICKET_WIDGET, SECTION_TEST_MATCH_WIDGET, SECTION_T20I_WIDGET, SECTION_ODI_WIDGET, SECTION_CRICKET_LIVE_WIDGET, SECTION_IMAGE_BANNER, APP_CONFIG_CAROUSEL, WEATHER, TRENDING_TOPIC_CAROUSEL, UTILITY_CAROUSEL, SECTION_HEADER,
        BREAKING_NEWS, DTTV_CAROUSEL, GENERIC_NEWS_CAROUSEL, APP_CONFIG_CAROUSEL_COST_LIVING, APP_CONFIG_FEATURED_CAROUSEL, COMMON_CONFIG_EXPLORE_TOPICS, TASTE_TRENDING_RECIPE_CAROUSEL,  TASTE_FEATURED_GALLERY_CAROUSEL, TEAMS_CAROUSALS, YOUTUBE_WEB_VIEW, TWITTER_WEB_VIEW, TIKTOK_WEB_VIEW, ANIMATION, LIVE_COVERAGE, HEALTH_PRIMARY_CONTENT, QUASAREL, COMMENTRY_BLOCK, SECTION_VIDEO_HERO
    }

    private final RowType rowType;
    public Context context;
    protected int layoutRes;

    public ArticleRow(Context context, RowType rowType, @LayoutRes int layoutRes, TextStyle callbacks) {
        this.rowType = rowType;
        this.context = context;
        this.layoutRes = layoutRes;
        this.callbacks = callbacks;
    }

    /**
     * Leaves callbacks null, so rows built this way get no text styling from the base class.
     */
    public ArticleRow(Context context, RowType rowType, @LayoutRes int layoutRes, int spanCount) {
        this.rowType = rowType;
        this.context = context;
        this.layoutRes = layoutRes;
        this.spanSize = spanCount;
    }

    public abstract void bind(RecyclerView.ViewHolder viewHolder);

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the layout's root layout params are applied.
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // Only the most recently created holder is kept, so when a row has made several holders,
        // dispatchClick reports the latest one's position.
        boundViewHolder = newViewHolder(view);
        return boundViewHolder;
    }

    public int getPosition() {
        return position;
    }

    public RowType getRowType() {
        return rowType;
    }

    protected abstract RecyclerView.ViewHolder newViewHolder(View view);

    public boolean isSticky() {
        return false;
    }

    public boolean isClickable() {
        return false;
    }

    public abstract boolean isFullWidth();

    public void dispatchClick() {
        // Does nothing until a listener is set and a holder exists. getAdapterPosition can return
        // RecyclerView.NO_POSITION (-1) while the holder is being laid out or removed.
        if (listener != null && boundViewHolder != null) {
            listener.onRowClick(boundViewHolder.getAdapterPosition());
        }
    }

    public void onChildClicked(ArticleRow row, View view) {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The content environment the article was opened in (0: production; the settings' test environments after). */
    protected int testingMode;

    public void setTestingMode(int testingMode) {
        this.testingMode = testingMode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(OnRowClickListener listener) {
        this.listener = listener;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
