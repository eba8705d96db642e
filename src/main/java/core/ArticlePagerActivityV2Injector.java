package core;

import com.sylavel.handset.v2.ArticlePagerActivityV2;

/** Implemented by the activity component: fills the article pager's injected fields. */
public interface ArticlePagerActivityV2Injector {
    void injectArticlePagerActivityV2(ArticlePagerActivityV2 activity);
}
