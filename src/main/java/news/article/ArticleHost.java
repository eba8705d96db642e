package news.article;

import articlecomments.ArticleSubscriptionCallbacks;
import com.sylavel.api.config.model.Section;

/** The activity that shows articles, as their pages and rows reach it. */
public interface ArticleHost extends ArticleSubscriptionCallbacks {
    boolean isSubscriber();

    void openSection(Section section);

    void openSubscribe();

    void onLoginClick();

    void openExternalLink(String articleLink);

    /** Tracks that the reader used a piece of the story (its id and kind: image, iframe...). */
    void onCommentCountForCapi(String pCapiId, String pContentType);

    void onVideoPlayed(String route, String pTitle, String pOoyalaId, String pSource);
}
