/*
 * Draws the tile that follows the story cards, showing the more-item title and message. Text
 * colors and base styles are picked from the app's dark flag and the palette color from the system
 * dark theme. The results go to CarousalSectionHeader along with the firstSize and secondSize the
 * cards also use. The click action is wrapped in an InvokeAction kept in the composer's remembered
 * slot, so recomposition reuses it until onItemClick changes.
 */
package app.dalreza;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import carousel.AppColors;
import widgets.CarousalSectionHeaderKt;

import theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import typography.StoryTextStyles;

import ui.theme.color.ColorPalette;

final class VideoCarouselItem extends Lambda implements Function3 {
   final boolean $isDark;
   final Function0 $onItemClick;
   final float $secondSize;
   final String $title;
   final float firstSize;
   final String message;

   VideoCarouselItem(boolean isDark, String title, String message, float firstSize, float secondSize, Function0 onItemClick) {
      super(3);
      this.$isDark = isDark;
      this.$title = title;
      this.message = message;
      this.firstSize = firstSize;
      this.$secondSize = secondSize;
      this.$onItemClick = onItemClick;
   }

   public final void drawItem(LazyItemScope itemScope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(itemScope, "$this$item");
      // The body runs unless the flags match the skip pattern while the composer is skipping; in
      // that case the whole group is skipped.
      if((changed & 81) != 16 || !composer.getSkipping()) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(75282286, changed, -1, "com.sylavel.taldatia.topstories.ui.composables.dalreza.VideoCarousel.<anonymous>.<anonymous> (VideoCarousel.kt:70)");
         }

         TextStyle titleBase = StoryTextStyles.getTitleStyle();
         // Replace groups wrap each branch pair because the composable ThemeColors.textColor is
         // called only in light mode, which keeps the composer's slot layout consistent whichever
         // branch runs.
         composer.startReplaceGroup(-1352416236);
         long titleColor;
         if(this.$isDark) {
            titleColor = AppColors.getTextOnDark();
         } else {
            titleColor = ThemeColors.textColor(composer, 0);
         }

         composer.endReplaceGroup();
         TextStyle titleStyle = q2.r0_2.c(titleBase, titleColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         TextStyle messageBase;
         // In dark mode the message reuses the title style, so both lines share one look; light
         // mode uses the message style.
         if(this.$isDark) {
            messageBase = StoryTextStyles.getTitleStyle();
         } else {
            messageBase = StoryTextStyles.getMessageStyle();
         }

         composer.startReplaceGroup(-1352411180);
         long messageColor;
         if(this.$isDark) {
            messageColor = AppColors.getTextOnDark();
         } else {
            messageColor = ThemeColors.textColor(composer, 0);
         }

         composer.endReplaceGroup();
         TextStyle messageStyle = q2.r0_2.c(messageBase, messageColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
         byte outerPadding;
         // Dark mode gives 0 and light mode 4 as the value for the outer modifier.
         if(this.$isDark) {
            outerPadding = 0;
         } else {
            outerPadding = 4;
         }

         Modifier modifier = androidx.compose.foundation.layout.q_2.i(Modifier.Companion, d3.h_2.i((float)outerPadding));
         // Both paddings stay at 8 whatever the theme.
         float cardPadding = d3.h_2.i((float)8);
         float textPadding = d3.h_2.i((float)8);
         long background = r0.c1_2.P(composer, 0);
         long accentColor = ThemeColors.accentColor(composer, 0);
         long paletteColor;
         // Unlike the text colors, the palette color follows the system dark theme rather than the
         // app's dark flag, so the two can disagree.
         if(DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
            paletteColor = ColorPalette.shared.getDarkThemeColor();
         } else {
            paletteColor = ColorPalette.shared.getPaletteColor09();
         }

         String title = this.$title;
         String message = this.message;
         float firstSize = this.firstSize;
         float secondSize = this.$secondSize;
         composer.startReplaceGroup(-1352398600);
         // The remembered InvokeAction is rebuilt only when onItemClick changed or the slot is
         // still empty on first composition; otherwise the stored instance is reused, so the
         // header keeps the same click object across recompositions.
         boolean clickChanged = composer.changed(this.$onItemClick);
         final Function0 onItemClick = this.$onItemClick;
         Object remembered = composer.rememberedValue();
         if(clickChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new InvokeAction(onItemClick);
            composer.updateRememberedValue(remembered);
         }

         Function1 onClick = (Function1)remembered;
         composer.endReplaceGroup();
         // Tapping the header runs onItemClick through the remembered handler if one was given,
         // and does nothing otherwise.
         CarousalSectionHeaderKt.CarousalSectionHeader(modifier, title, message, titleStyle, messageStyle, firstSize, secondSize, textPadding, cardPadding, background, null, paletteColor, null, null, false, accentColor, onClick, 0.0F, null, composer, 113246208, 100663296, 160768);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object itemScope, Object composer, Object changed) {
      this.drawItem((LazyItemScope)itemScope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
