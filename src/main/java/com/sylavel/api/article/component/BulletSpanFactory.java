/*
 * Static helper that builds a BulletSpan from gap width, color and bullet radius.
 */
package com.sylavel.api.article.component;

import android.text.style.BulletSpan;

public abstract class BulletSpanFactory {

    public static BulletSpan createBulletSpan(int gapWidth, int color, int radius) {
        return new BulletSpan(gapWidth, color, radius);
    }
}
