/*
 * Holds one accent color value, built once and returned by getAccentColor.
 */
package app.ui.theme;

import o1.q1_2;

public abstract class ThemeColorsKt {
    private static final long accentColor = q1_2.d(4282401862L);

    public static final long getAccentColor() {
        return accentColor;
    }
}
