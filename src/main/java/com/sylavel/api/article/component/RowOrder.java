package com.sylavel.api.article.component;

import java.io.Serializable;

/**
 * The order of an article's rows, by type. It travels in the article fragment's arguments, so it
 * is Serializable.
 */
public abstract class RowOrder implements Serializable {
    public abstract ArticleRow.RowType[] getOrder();
}
