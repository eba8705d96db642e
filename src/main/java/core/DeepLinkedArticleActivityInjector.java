package core;

import com.sylavel.handset.DeepLinkedArticleActivity;

/** Implemented by the activity component: fills the linked story screen's injected fields. */
public interface DeepLinkedArticleActivityInjector {
    void injectDeepLinkedArticleActivity(DeepLinkedArticleActivity activity);
}
