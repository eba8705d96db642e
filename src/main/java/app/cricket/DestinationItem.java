package app.cricket;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/**
 * One destination of the bottom navigation bar: its route, its label and how the label is set, and
 * the icons shown while it is selected and while it is not.
 */
public interface DestinationItem {
    String getRoute();

    int getLabel();

    FontWeight getFontWeight();

    FontFamily getFontFamily();

    FontStyle getFontStyle();

    TextAlign getTextAlign();

    int getMaxLines();

    NavRoute getSelectedIcon();

    NavRoute getUnselectedIcon();
}
