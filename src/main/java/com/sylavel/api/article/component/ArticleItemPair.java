/*
 * Extends TextStyle with styles for a first and a second row, so one object carries both the
 * pair's own appearance and the style for each row. The constructor only forwards the appearance
 * arguments, and both row getters return null until the matching setter has been called.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ArticleItemPair extends TextStyle {
    private TextStyle firstRow;
    private TextStyle secondRow;

    public ArticleItemPair(Context context, int theme, String fontFamilyName,
                           int textSize, int textColor, int secondaryTextColor,
                           Drawable textBackgroundColor, Drawable backgroundColor) {
        super(context, theme, fontFamilyName, textSize, textColor, secondaryTextColor, textBackgroundColor, backgroundColor);
    }

    public TextStyle getFirstRow() {
        return firstRow;
    }

    public TextStyle getSecondRow() {
        return secondRow;
    }

    public void setFirstRow(TextStyle firstRow) {
        this.firstRow = firstRow;
    }

    public void setSecondRow(TextStyle secondRow) {
        this.secondRow = secondRow;
    }


}
