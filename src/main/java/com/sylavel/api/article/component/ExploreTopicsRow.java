/*
 * Hosts a Compose view that renders an explore-topics carousel. bind sets the content to
 * CarouselBody, which wraps a TopicsCarouselContent; that body reads the title and topics through
 * the static accessors and converts the topics with toTopicItems each time it runs. Because the
 * fields are read at composition time, updateTopics only replaces the stored values, and they
 * appear on the next composition. The expand toggle goes back through TopicsToggleCallback to the
 * ArticleActions passed in.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.ui.platform.f4_2;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.config.model.commonconfig.Content;
import com.sylavel.api.config.model.commonconfig.Data;
import com.sylavel.api.config.model.commonconfig.TopicBlock;

import java.util.ArrayList;
import java.util.List;

import cq.ComposableSurface;
import topics.TopicContent;
import topics.TopicsItemData;
import g60.s_2;
import t60.l_2;
import u60.v_2;
import news.article.ArticleActions;

public final class ExploreTopicsRow extends ComposeViewRow {
    private final ArticleActions toggleCallback;
    private String title;
    private List<TopicBlock> topics;
    private l_2 clickHandler;

    /**
     * Stores the arguments as given; articleActions, title and clickHandler may be null, and a
     * null list makes toTopicItems fall back to s_2.m().
     */
    public ExploreTopicsRow(Context context, int i, ArticleActions articleActions, String title, List list, l_2 clickHandler) {
        super(context, ArticleRow.RowType.COMMON_CONFIG_EXPLORE_TOPICS, i);
        this.toggleCallback = articleActions;
        this.title = title;
        this.topics = list;
        this.clickHandler = clickHandler;
    }

    // Default-arguments constructor: each set bit of mask selects the default for one parameter
    public ExploreTopicsRow(Context context, int i, ArticleActions articleActions, String title, List list, l_2 clickHandler, int mask, u60.k_2 defaultConstructorMarker) {
        // Bit 1 is never tested, so context is always passed through. For example, mask 6 (bits 2
        // and 4) replaces i with 1 and articleActions with null, and keeps title, list and
        // clickHandler.
        this(context, (mask & 2) != 0 ? 1 : i, (mask & 4) != 0 ? null : articleActions, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? s_2.m() : list, (mask & 32) != 0 ? null : clickHandler);
    }

    // Accessors used by the composable lambda classes
    public static final ArticleActions getToggleCallback(ExploreTopicsRow row) {
        return row.toggleCallback;
    }

    public static final List<TopicsItemData> mapTopics(ExploreTopicsRow row, List<TopicBlock> list) {
        return row.toTopicItems(list);
    }

    public static final String getTitle(ExploreTopicsRow row) {
        return row.title;
    }

    public static final List<TopicBlock> getTopics(ExploreTopicsRow row) {
        return row.topics;
    }

    /**
     * Does not trigger a rebind itself.
     */
    public final void updateTopics(List<TopicBlock> topicsList, String title) {
        this.topics = topicsList;
        this.title = title;
    }

    /**
     * Reads only the TopicBlock that s_2.o0 picks from list and turns each of its Data entries
     * into one TopicsItemData. A null list, a null block or a block with null data all end in
     * s_2.m().
     */
    private final List<TopicsItemData> toTopicItems(List<TopicBlock> list) {
        List emptyList;
        List<Data> data;
        if (list != null) {
            TopicBlock topicBlock = (TopicBlock) s_2.o0(list);
            if (topicBlock != null && (data = topicBlock.getData()) != null) {
                ArrayList items = new ArrayList(s_2.x(data, 10));
                for (Data item : data) {
                    Content content = item.getContent();
                    String value = null;
                    // Type and value come from the same Content; when Content is null both become
                    // empty strings, giving TopicContent("", "").
                    String type = content != null ? content.getType() : null;
                    if (type == null) {
                        type = "";
                    }
                    Content valueContent = item.getContent();
                    if (valueContent != null) {
                        value = valueContent.getValue();
                    }
                    if (value == null) {
                        value = "";
                    }
                    TopicContent topicContent = new TopicContent(type, value);
                    String imageUrl = item.getImageUrl();
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String title = item.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String text = "";
                    String description = item.getDescription();
                    if (description != null) {
                        text = description;
                    }
                    // Argument order is content, description, image URL, title; for example, a
                    // Data with title "News", a null description and a null image URL gives
                    // TopicsItemData(content, "", "", "News").
                    items.add(new TopicsItemData(topicContent, text, imageUrl, title));
                }
                return items;
            }
            emptyList = s_2.m();
            return emptyList;
        }
        emptyList = s_2.m();
        return emptyList;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        // The cast requires a ComposeViewRow.ComposeViewHolder; any other holder type throws
        // ClassCastException.
        ComposeViewRow.ComposeViewHolder composeViewHolder = (ComposeViewRow.ComposeViewHolder) viewHolder;
        composeViewHolder.getComposeView().setViewCompositionStrategy(f4_2.b_2.b);
        composeViewHolder.getComposeView().setContent(c1.d_2.c(1430892339, true,
                new CarouselBody()));
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public final l_2 getClickHandler() {
        return this.clickHandler;
    }

    final class CarouselBody extends v_2 implements t60.p_2 {
        CarouselBody() {
            super(2);
        }

        @Override
        public Object invoke(Object arg1, Object arg2) {
            invoke((androidx.compose.runtime.k_2) arg1, ((Number) arg2).intValue());
            return f60.j0_2.a;
        }

        public final void invoke(androidx.compose.runtime.k_2 composer, int i) {
            // When this check is true, the body ends right after composer.N() and emits nothing.
            if ((i & 11) == 2 && composer.l()) {
                composer.N();
                return;
            }
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(1430892339, i, -1, "com.sylavel.api.article.component.RowExploreTopicsCarousel.bind.<anonymous>.<anonymous> (RowExploreTopicsCarousel.kt:53)");
            }
            // A new TopicsCarouselContent is created on each run of this body and captures the
            // outer row, so it always sees the row's current topics and title.
            ComposableSurface.show(false, c1.d_2.e(-2139348529, true, new TopicsCarouselContent(ExploreTopicsRow.this), composer, 54), composer, 48, 1);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }
}
