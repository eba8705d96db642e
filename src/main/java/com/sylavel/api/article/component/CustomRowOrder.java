/*
 * Returns the caller's row-type array itself, not a copy, so later edits to that array change the
 * order.
 */
package com.sylavel.api.article.component;

public final class CustomRowOrder extends RowOrder {
    private final ArticleRow.RowType[] order;

    public CustomRowOrder(ArticleRow.RowType[] order) {
        super();
        this.order = order;
    }

    @Override
    public ArticleRow.RowType[] getOrder() {
        return this.order;
    }
}
