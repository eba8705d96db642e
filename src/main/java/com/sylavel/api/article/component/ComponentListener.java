package com.sylavel.api.article.component;

/** The host activity an article's components report to (given to the article fragment's builder). */
public interface ComponentListener {
}
