/*
 * Extends TextStyle with three separate row styles for a navigation item, so one object carries
 * the item's own appearance plus a style for each of its first, second and third rows. The
 * constructor only forwards the appearance arguments to TextStyle, and every row style stays null
 * until its setter runs.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ArticleItemNav extends TextStyle {
    private TextStyle thirdRow;
    private TextStyle secondRow;
    private TextStyle firstRow;

    public ArticleItemNav(Context context, int theme, String fontFamilyName,
                          int textSize, int textColor, int secondaryTextColor,
                          Drawable textBackgroundColor, Drawable backgroundColor) {
        super(context, theme, fontFamilyName, textSize, textColor, secondaryTextColor, textBackgroundColor, backgroundColor);
    }

    public TextStyle getThirdRow() {
        return thirdRow;
    }

    public void setThirdRow(TextStyle thirdRow) {
        this.thirdRow = thirdRow;
    }

    public void setSecondRow(TextStyle secondRow) {
        this.secondRow = secondRow;
    }

    public void setFirstRow(TextStyle firstRow) {
        this.firstRow = firstRow;
    }


}
