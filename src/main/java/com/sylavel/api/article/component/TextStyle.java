/*
 * Holds optional text appearance settings and applies them to a TextView. applyTo sets only what
 * is configured: a zero colour, size or line spacing, or a null font name, leaves the view's own
 * value. The context and drawables are transient, so a deserialized copy keeps only the numbers
 * and font name.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import util.FontLoader;

import java.io.Serializable;

public class TextStyle implements Serializable {
    private transient Context context;
    private String fontName;
    private int textSize;
    private int defaultTextSize;
    private int linkColor;
    private int textColor;
    private int backgroundColor;
    private transient Drawable startDrawable;
    private transient Drawable endDrawable;
    private float lineSpacing;

    /**
     * The constructors differ in argument order: this one takes fontName before textSize, the
     * other two take textSize first. This one leaves linkColor at 0.
     */
    public TextStyle(Context context, String fontName, int textSize, int defaultTextSize, int textColor, int bgColor, Drawable startDrawable, Drawable endDrawable, float lineSpacing) {
        this.context = context;
        this.fontName = fontName;
        this.textSize = textSize;
        this.defaultTextSize = defaultTextSize;
        this.textColor = textColor;
        this.backgroundColor = bgColor;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
        this.lineSpacing = lineSpacing;
    }

    /**
     * Leaves linkColor and lineSpacing at 0, so applyTo skips both.
     */
    public TextStyle(Context context, int textSize, String fontName, int defaultTextSize, int textColor, int bgColor, Drawable startDrawable, Drawable endDrawable) {
        this.context = context;
        this.fontName = fontName;
        this.textSize = textSize;
        this.defaultTextSize = defaultTextSize;
        this.textColor = textColor;
        this.backgroundColor = bgColor;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    public TextStyle(Context context, int textSize, String fontName, int defaultTextSize, int textColor, int linkColor, int bgColor, Drawable startDrawable, Drawable endDrawable, float lineSpacing) {
        this.context = context;
        this.fontName = fontName;
        this.textSize = textSize;
        this.defaultTextSize = defaultTextSize;
        this.textColor = textColor;
        this.backgroundColor = bgColor;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
        this.linkColor = linkColor;
        this.lineSpacing = lineSpacing;
    }

    public void applyTo(TextView textView, int sizeOffset) {
        if(textView == null) {
            return;
        }

        int textSize = 0;
        // An explicit size gets the offset, the default does not: size 40 with offset 2 gives 42,
        // size 0 with default 36 gives 36, and both 0 leave the view's size alone.
        if (this.textSize > 0) {
            textSize = this.textSize;
            textSize += sizeOffset;
        } else {
            textSize = defaultTextSize;
        }

        if (textSize > 0) {
            // Sizes are raw pixels, not scaled units.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (fontName != null) {
            Typeface tf = FontLoader.loadFont(textView.getContext(), fontName);
            textView.setTypeface(tf);
        }

        if (textColor != 0) {
            textView.setTextColor(textColor);
        }

        if (backgroundColor != 0) {
            textView.setBackgroundColor(backgroundColor);
        }

        if (lineSpacing > 0) {
            textView.setLineSpacing(0, lineSpacing);
        }

        if (linkColor != 0) {
            textView.setLinkTextColor(linkColor);
        }
    }
}
