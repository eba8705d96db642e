/*
 * Supplies a fixed sequence of article row types, from title and byline through hero, body text
 * and coverage links to an advertisement last, for getOrder to return.
 */
package com.sylavel.api.article.component;

public class ArticleRowLayout extends RowOrder {
    private ArticleRow.RowType[] rowTypes = {
            ArticleRow.RowType.TITLE,
            ArticleRow.RowType.LOGO_BYLINE_TIME_POSTED,
            ArticleRow.RowType.QUASAREL,
            ArticleRow.RowType.HERO,
            ArticleRow.RowType.SEPARATOR,
            ArticleRow.RowType.BULLET_LIST,
            ArticleRow.RowType.STANDFIRST,
            ArticleRow.RowType.DESCRIPTION,
            ArticleRow.RowType.MORE_COVERAGE,
            ArticleRow.RowType.COMMENTS_BUTTON,
            ArticleRow.RowType.NEXT_ARTICLE,
            ArticleRow.RowType.EMPTY,
            ArticleRow.RowType.ADVERTISEMENT,
    };

    @Override
    public ArticleRow.RowType[] getOrder() {
        // Returns the field's own array, so a caller that changes it changes the order for this
        // instance too.
        return rowTypes;
    }
}
