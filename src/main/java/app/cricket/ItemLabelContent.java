/*
 * Draws the text label of one navigation item. It turns the item's label into a string with
 * l2.h_2.a and starts from the theme's labelSmall style. It then overrides that style with the
 * item's font family, style, weight, text alignment and maxLines. NCBottomNavigationBar wraps it
 * in a composable lambda and passes it to NCNavigationBarItem as the label.
 */
package app.cricket;

import f60.j0_2;

import androidx.compose.ui.text.TextStyle;

import r0.c1_2;
import r0.i3_2;

final class ItemLabelContent extends u60.v_2 implements t60.p_2 {
    final DestinationItem destinationItem;
    final boolean selected;

    ItemLabelContent(DestinationItem destinationItem, boolean selected) {
        super(2);
        this.destinationItem = destinationItem;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return j0_2.a;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Uses the same skip test as BadgedItemContent: mask 11 against the value 2.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(333216692, changed, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar.<anonymous>.<anonymous>.<anonymous> (BottomNavigationBar.kt:151)");
            }
            // The string is resolved during composition, so a change in what l2.h_2.a returns
            // takes effect on the next recomposition.
            String text = l2.h_2.a(this.destinationItem.getLabel(), composer, 0);
            TextStyle textStyle = c1_2.a.c(composer, c1_2.b).getLabelSmall();
            // Selected items are always drawn with the bold weight
            androidx.compose.ui.text.font.FontWeight fontWeight = this.selected ? androidx.compose.ui.text.font.FontWeight.Companion.getBold() : this.destinationItem.getFontWeight();
            androidx.compose.ui.text.font.FontFamily fontFamily = this.destinationItem.getFontFamily();
            androidx.compose.ui.text.font.FontStyle fontStyle = this.destinationItem.getFontStyle();
            // maxLines comes straight from the item, and b3.t_2.a.b() is passed in the argument
            // slot just before it.
            int maxLines = this.destinationItem.getMaxLines();
            // The color arguments are left at 0L, so the text color comes from the style or the
            // surrounding content; 54670 marks which of the arguments are left at their defaults.
            i3_2.b(text, null, 0L, 0L, fontStyle, fontWeight, fontFamily, 0L, null, this.destinationItem.getTextAlign(), 0L, b3.t_2.a.b(), false, maxLines, 0,
                    null, textStyle, composer, 0, 48, 54670);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }
}
