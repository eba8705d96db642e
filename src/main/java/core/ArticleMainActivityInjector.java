package core;

import com.sylavel.handset.ArticleMainActivity;

/** Implemented by the activity component: fills the article pager's injected fields. */
public interface ArticleMainActivityInjector {
    void injectArticleMainActivity(ArticleMainActivity activity);
}
