/*
 * Draws a filled circular bullet in a text leading margin and reserves room for it. The margin
 * width comes from the radius and indent, while drawLeadingMargin paints the dot once per span, at
 * the span's first line, and then leaves the shared Paint as it found it.
 */
package com.sylavel.api.article.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BulletSpan2 implements LeadingMarginSpan {
    private final int indent;
    private final int radius;
    private final int color;
    private Path circlePath;

    public static final BulletSpan2.Companion Companion = new BulletSpan2.Companion((DefaultConstructorMarker)null);

    public BulletSpan2(int indent, int color, int radius) {
        this.indent = indent;
        this.color = color;
        this.radius = radius;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // Only the line where this span begins gets a dot; wrapped lines of the same item keep the
        // margin without one. The cast needs the text to be Spanned.
        if (((Spanned)text).getSpanStart(this) == start) {
            Paint.Style style = paint.getStyle();
            int oldColor = paint.getColor();
            paint.setStyle(Paint.Style.FILL);
            // A colour of 0 keeps the paint's current colour.
            if (this.color != 0) {
                paint.setColor(this.color);
            }

            float yPosition;
            if (layout != null) {
                int line = layout.getLineForOffset(start);
                // Lifts the dot above the first line's baseline by twice the radius: baseline 40
                // and radius 4 give y 32. Without a layout it sits midway between top and bottom.
                yPosition = (float)layout.getLineBaseline(line) - (float)(this.radius * 2);
            } else {
                yPosition = ((float)top + (float)bottom) / (float)2;
            }

            // dir is +1 or -1 by paragraph direction, so the centre lies one radius inward from x:
            // x 0, radius 4, left to right gives 4.
            float xPosition = (float)x + (float)(dir * this.radius);
            if (canvas.isHardwareAccelerated()) {
                // Under hardware acceleration a circle path is built once at the origin, cached,
                // and moved into place by translating the canvas; save and restore undo the
                // translation.
                if (this.circlePath == null) {
                    this.circlePath = new Path();
                    Path newPath = this.circlePath;
                    Intrinsics.checkNotNull(newPath);
                    float radius = (float)this.radius;
                    newPath.addCircle(0.0F, 0.0F, radius, Path.Direction.CW);
                }

                canvas.save();
                canvas.translate(xPosition, yPosition);
                Path path = this.circlePath;
                Intrinsics.checkNotNull(path);
                canvas.drawPath(path, paint);
                canvas.restore();
            } else {
                canvas.drawCircle(xPosition, yPosition, (float)this.radius, paint);
            }

            paint.setStyle(style);
            paint.setColor(oldColor);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Reserves the diameter plus the indent on every line: radius 4 and indent 8 give 16
        // pixels.
        return this.radius * 2 + this.indent;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
