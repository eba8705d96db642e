/*
 * Declares the calls used to record reader activity on news stories: views, opens, shares, saves,
 * searches, link taps, video, scroll depth and dismissal. A static helper fills in trackArticle's
 * two boolean defaults.
 */
package app.news.tracking;

import com.sylavel.api.content.model.NewsStory;

public interface ArticleTracker {
    void trackView(NewsStory article);

    void trackArticle(NewsStory article, String source, boolean notification, boolean syncStories);

    void trackShare(NewsStory newsStory);

    void trackSave(boolean save, NewsStory newsStory);

    void trackSearch(String search, String location, String modifier, String results);

    void trackLinkTap(NewsStory article, String link, String text);

    void trackVideo(NewsStory article, String location, boolean autoplay);

    void trackScroll(NewsStory article, String depth);

    void trackDismiss();

    abstract class DefaultImpls {
        // Bits 4 and 8 of mask make notification and syncStories default to false.
        public static void trackArticle$default(ArticleTracker tracker, NewsStory article, String source,
                boolean notification, boolean syncStories, int mask, Object superCall) {
            // When a super-call target is passed, the helper throws instead of tracking.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackArticle");
            }
            // For example, mask 12 passes false for both flags, while mask 4 passes false for
            // notification and keeps the given syncStories. article and source have no default
            // bits and are always passed through.
            tracker.trackArticle(article, source, (mask & 4) != 0 ? false : notification,
                    (mask & 8) != 0 ? false : syncStories);
        }
    }
}
