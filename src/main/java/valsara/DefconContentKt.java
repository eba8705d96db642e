/*
 * Lays out a story block: a column whose first row holds optional leading content and an
 * uppercased copy label, followed by the title, the copy text, an optional TagRow and an optional
 * CommentTimeBlock, with spacers between them. Each argument gets a three-bit state slot packed
 * into dirty (first ten arguments) and dirty1 (the rest), and the defaults bitmask picks which
 * arguments take built-in values. If the slot test passes, the arguments are copied unchanged;
 * otherwise defaults are resolved and the layout is emitted. At the end a restart object holding
 * the resolved values is handed to the scope so the same call can run again.
 */
package valsara;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.CompositionLocalMap;

import b3.j_2;

import app.cricket.CommentTimeBlockKt;
import components.MaterialTextKt;

import e2.f0_2;

import f60.j0_2;

import g60.s_2;

import java.util.List;
import java.util.Locale;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import r0.i3_2;

import t60.p_2;

import u60.t_2;
import u60.v_2;

import w.a1_2;
import w.h_2;
import w.w0_2;

public abstract class DefconContentKt {
    /**
     * Bits of defaults, from low to high, stand for modifier, title, titleTextStyle, copyLabel,
     * copyLabelTextStyle, copy, copyTextStyle, commentCount, timestampTextStyle, storyCreatedAt,
     * storyUpdatedAt, lastUpdatedAt, leadingContent, list and linksTextStyle. For example, 0x4
     * selects the default titleTextStyle and 0x2000 the default list.
     */
    public static final void defconContent(Modifier modifier, String title, TextStyle titleTextStyle,
            String copyLabel, TextStyle copyLabelTextStyle, String copy, TextStyle copyTextStyle, Integer commentCount,
            TextStyle timestampTextStyle, long storyCreatedAt, long storyUpdatedAt, String lastUpdatedAt,
            p_2 leadingContent, List list, TextStyle linksTextStyle, k_2 parentComposer, int changed, int changed1,
            int defaults) {
        // changed fills bits 1 to 30 in three-bit slots, one per argument, starting at 0xe for
        // modifier; changed1 starts again at 0xe for storyUpdatedAt.
        int dirty = changed;
        int dirty1 = changed1;
        // lastUpdatedAt goes through this check because later code reads its length() with no null
        // test.
        t_2.h(lastUpdatedAt, "lastUpdatedAt");
        k_2 composer = parentComposer.k(1464916324);
        int defaultModifier = defaults & 1;
        Modifier currentModifier;
        // A defaulted argument gets a fixed slot value without any composer check; for modifier
        // that is 6 in the 0xe slot.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int defaultTitle = defaults & 2;
        if (defaultTitle != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.W(title) ? 32 : 16;
        }
        // Style slots get the higher value (256 here) only when the style is not defaulted and the
        // check returns true; otherwise they get 128.
        if ((changed & 0x380) == 0) {
            dirty |= (defaults & 4) == 0 && composer.W(titleTextStyle) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.W(copyLabel) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= (defaults & 0x10) == 0 && composer.W(copyLabelTextStyle) ? 16384 : 8192;
        }
        int defaultCopy = defaults & 0x20;
        if (defaultCopy != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer.W(copy) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composer.W(copyTextStyle) ? 1048576 : 524288;
        }
        int defaultCommentCount = defaults & 0x80;
        if (defaultCommentCount != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer.W(commentCount) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composer.W(timestampTextStyle) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x70000000 & changed) == 0) {
            // The two long timestamps are checked through composer.e, while the objects go through
            // W and leadingContent through G.
            dirty |= composer.e(storyCreatedAt) ? 536870912 : 268435456;
        }
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composer.e(storyUpdatedAt) ? 4 : 2);
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composer.W(lastUpdatedAt) ? 32 : 16;
        }
        int defaultLeadingContent = defaults & 0x1000;
        if (defaultLeadingContent != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composer.G(leadingContent) ? 256 : 128;
        }
        int defaultList = defaults & 0x2000;
        if (defaultList != 0) {
            // list is the one argument whose slot is never checked against the composer; it only
            // gets 0x400 when its default bit is set.
            dirty1 |= 0x400;
        }
        if ((changed1 & 0xe000) == 0) {
            // The ternary order is reversed here: 8192 results when the style is defaulted or the
            // check is false, and 16384 otherwise.
            dirty1 |= (defaults & 0x4000) != 0 || !composer.W(linksTextStyle) ? 8192 : 16384;
        }
        String currentTitle;
        TextStyle currentTitleTextStyle;
        TextStyle currentCopyLabelTextStyle;
        String currentCopy;
        TextStyle currentCopyTextStyle;
        Integer currentCommentCount;
        TextStyle currentTimestampTextStyle;
        List currentList;
        TextStyle currentLinksTextStyle;
        p_2 currentLeadingContent;
        // Skipping is only possible when nothing changed and the default list is in use.
        if (defaultList == 8192 && (0x5b6db6db & dirty) == 306783378 && (0xb6db & dirty1) == 9362 && composer.l()) {
            composer.N();
            currentTitle = title;
            currentTitleTextStyle = titleTextStyle;
            currentCopyLabelTextStyle = copyLabelTextStyle;
            currentCopy = copy;
            currentCopyTextStyle = copyTextStyle;
            currentCommentCount = commentCount;
            currentTimestampTextStyle = timestampTextStyle;
            currentList = list;
            currentLinksTextStyle = linksTextStyle;
            currentLeadingContent = leadingContent;
        } else {
            composer.H();
            String empty = "";
            // The low bit of changed is set by the restart call below. In this case the values
            // passed in are already resolved, so they are reused and only the slots of defaulted
            // styles are cleared.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears bits 25 to 27, the timestampTextStyle slot, in the same
                    // way as the ~0x... masks used for the other styles.
                    dirty &= 0xf1ffffff;
                }
                currentTitle = title;
                currentTitleTextStyle = titleTextStyle;
                currentCopyLabelTextStyle = copyLabelTextStyle;
                currentCopy = copy;
                currentCopyTextStyle = copyTextStyle;
                currentCommentCount = commentCount;
                currentTimestampTextStyle = timestampTextStyle;
                currentList = list;
                currentLinksTextStyle = linksTextStyle;
                // linksTextStyle lives in dirty1, so its 0xe000 slot is cleared there rather than
                // in dirty.
                dirty1 = (defaults & 0x4000) != 0 ? dirty1 & ~0xe000 : dirty1;
                currentLeadingContent = leadingContent;
            } else {
                // Default values: an empty title and copy, a commentCount of 0, a null
                // leadingContent, s_2.m() for the list, and styles read through
                // composer.p(i3_2.d()).
                currentModifier = defaultModifier != 0 ? Modifier.Companion : currentModifier;
                if (defaultTitle != 0) {
                    currentTitle = "";
                } else {
                    currentTitle = title;
                }
                if ((defaults & 4) != 0) {
                    currentTitleTextStyle = (TextStyle) composer.p(i3_2.d());
                    dirty &= ~0x380;
                } else {
                    currentTitleTextStyle = titleTextStyle;
                }
                if ((defaults & 0x10) != 0) {
                    currentCopyLabelTextStyle = (TextStyle) composer.p(i3_2.d());
                    dirty &= ~0xe000;
                } else {
                    currentCopyLabelTextStyle = copyLabelTextStyle;
                }
                if (defaultCopy != 0) {
                    currentCopy = "";
                } else {
                    currentCopy = copy;
                }
                if ((defaults & 0x40) != 0) {
                    currentCopyTextStyle = (TextStyle) composer.p(i3_2.d());
                    dirty &= ~0x380000;
                } else {
                    currentCopyTextStyle = copyTextStyle;
                }
                if (defaultCommentCount != 0) {
                    // A defaulted count of 0 still shows the CommentTimeBlock, since that block
                    // only tests for null. The spacer before it, however, needs a positive count
                    // or a non-empty lastUpdatedAt.
                    currentCommentCount = 0;
                } else {
                    currentCommentCount = commentCount;
                }
                if ((defaults & 0x100) != 0) {
                    currentTimestampTextStyle = (TextStyle) composer.p(i3_2.d());
                    dirty &= 0xf1ffffff;
                } else {
                    currentTimestampTextStyle = timestampTextStyle;
                }
                // A null leadingContent leaves the row without leading content; the check at the
                // start of the row skips the invoke.
                currentLeadingContent = defaultLeadingContent != 0 ? null : leadingContent;
                if (defaultList != 0) {
                    currentList = s_2.m();
                } else {
                    currentList = list;
                }
                if ((defaults & 0x4000) != 0) {
                    currentLinksTextStyle = (TextStyle) composer.p(i3_2.d());
                    dirty1 &= ~0xe000;
                } else {
                    currentLinksTextStyle = linksTextStyle;
                }
            }
            composer.z();
            if (n_2.H()) {
                n_2.P(1464916324, dirty, dirty1,
                        "com.example.designsystem.core.components.valsara.DefconContent (DefconContent.kt:39)");
            }
            int modifierChanged = dirty & 0xe;
            w.c_2 arrangement = w.c_2.a;
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.h();
            h1.e_2.a_2 alignment = h1.e_2.a;
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignment.k();
            int columnChanged = modifierChanged >> 3;
            f0_2 columnPolicy = h_2.a(verticalArrangement, horizontalAlignment, composer,
                    columnChanged & 0xe | columnChanged & 0x70);
            int columnKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            CompositionLocalMap columnLocals = composer.u();
            Modifier columnModifier = androidx.compose.ui.c_2.e(composer, currentModifier);
            g2.g_2.a_2 node = g2.g_2.i3;
            t60.a_2 columnFactory = node.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.J();
            if (composer.i()) {
                composer.s(columnFactory);
            } else {
                composer.v();
            }
            k_2 columnUpdater = e4_2.a(composer);
            e4_2.c(columnUpdater, columnPolicy, node.e());
            e4_2.c(columnUpdater, columnLocals, node.g());
            p_2 setColumnKeyHash = node.b();
            if (columnUpdater.i() || !t_2.c(columnUpdater.E(), columnKeyHash)) {
                columnUpdater.w(columnKeyHash);
                columnUpdater.t(columnKeyHash, setColumnKeyHash);
            }
            e4_2.c(columnUpdater, columnModifier, node.f());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // This one value of 8 feeds the row arrangement, the row modifier and every a1_2.a
            // spacer, so changing it changes all of those gaps together.
            float spacing = 8;
            Modifier rowModifier = q_2.m(modifierCompanion, 0.0F, d3.h_2.i(spacing), 0.0F, 0.0F, 13,
                    null);
            f0_2 rowPolicy = w0_2.b(arrangement.o(d3.h_2.i(spacing)), alignment.i(), composer, 54);
            int rowKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            CompositionLocalMap rowLocals = composer.u();
            Modifier materializedRowModifier = androidx.compose.ui.c_2.e(composer, rowModifier);
            t60.a_2 rowFactory = node.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.J();
            if (composer.i()) {
                composer.s(rowFactory);
            } else {
                composer.v();
            }
            k_2 rowUpdater = e4_2.a(composer);
            e4_2.c(rowUpdater, rowPolicy, node.e());
            e4_2.c(rowUpdater, rowLocals, node.g());
            p_2 setRowKeyHash = node.b();
            if (rowUpdater.i() || !t_2.c(rowUpdater.E(), rowKeyHash)) {
                rowUpdater.w(rowKeyHash);
                rowUpdater.t(rowKeyHash, setRowKeyHash);
            }
            e4_2.c(rowUpdater, materializedRowModifier, node.f());
            // Every X call with its own integer key is closed by an R after its if block. Any new
            // conditional content needs a matching pair so the groups stay balanced.
            composer.X(1072931602);
            if (currentLeadingContent != null) {
                // The leadingContent slot sits at 0x380 in dirty1; shifting right by 6 moves it to
                // 0xe, the first slot of the lambda's own state.
                currentLeadingContent.invoke(composer, dirty1 >> 6 & 0xe);
            }
            composer.R();
            composer.X(1072932844);
            // The copy label is read straight from the parameter, not from a resolved variable, so
            // a null label leaves the row with only leading content.
            if (copyLabel != null) {
                String upperLabel;
                // Locale.ROOT keeps the uppercasing independent of the device locale, so letters
                // such as i map the same way everywhere.
                t_2.g(upperLabel = copyLabel.toUpperCase(Locale.ROOT), "toUpperCase(...)");
                // copyLabelTextStyle's slot at 0xe000, shifted left by 6, lands at 0x380000 to
                // line up with the style position in the callee's second state word.
                MaterialTextKt.MaterialText(upperLabel, null, 0L, 0L, null, null, null, 0L, null,
                        j_2.h(j_2.b.f()), 0L, 0, false, 0, 0, NoOpCallback.INSTANCE, currentCopyLabelTextStyle,
                        composer, 0, dirty << 6 & 0x380000 | 0x30000, 32254);
            }
            composer.R();
            // This y() pairs with the J() that opened the row, so the spacers and text after it
            // are placed in the column, not in the row.
            composer.y();
            a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)), composer, 6);
            // The title's style slot at 0x380, shifted left by 12, moves to 0x380000. A null title
            // is shown as an empty string.
            i3_2.b(currentTitle == null ? "" : currentTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, currentTitleTextStyle, composer, 0, dirty << 12 & 0x380000, 65534);
            a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)), composer, 6);
            // copyTextStyle already sits at 0x380000, so its slot is passed on without a shift.
            MaterialTextKt.MaterialText(currentCopy != null ? currentCopy : empty, null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, currentCopyTextStyle, composer, 0, dirty & 0x380000, 65534);
            composer.X(-1664054675);
            // A null list skips both the spacer and the TagRow.
            if (currentList != null) {
                a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)), composer, 6);
                // The linksTextStyle slot at 0xe000 in dirty1 becomes 0x380 after shifting right
                // by 6.
                TagRowKt.TagRow(null, currentList, currentLinksTextStyle, composer,
                        dirty1 >> 6 & 0x380 | 0x40, 1);
            }
            composer.R();
            composer.X(-1664048189);
            // Example: a count of 0 with an empty lastUpdatedAt adds no spacer, while a count of 3
            // with an empty lastUpdatedAt adds one.
            if (currentCommentCount != null && currentCommentCount.intValue() > 0 || lastUpdatedAt.length() != 0) {
                a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)), composer, 6);
            }
            composer.R();
            composer.X(-1664042063);
            // The block appears for any non-null count, zero included. storyCreatedAt fills two
            // arguments in a row.
            if (currentCommentCount != null) {
                Modifier timeBlockModifier = q_2.m(
                        androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null), 0.0F,
                        d3.h_2.i(12), 0.0F, 0.0F, 13, null);
                int count = currentCommentCount.intValue();
                // Each term moves one slot into the position the callee expects.
                // timestampTextStyle's bits 25 to 27 shift right by 12 into 0xe000, and
                // storyCreatedAt's 0x70000000 moves to 0x70000.
                int shiftedDirty = dirty >> 12;
                CommentTimeBlockKt.CommentTimeBlock(timeBlockModifier, count, lastUpdatedAt,
                        currentTimestampTextStyle, currentTimestampTextStyle, storyCreatedAt, storyCreatedAt,
                        storyUpdatedAt, composer,
                        dirty >> 18 & 0x70 | 6 | dirty1 << 3 & 0x380 | dirty >> 15 & 0x1c00 | shiftedDirty & 0xe000
                        | shiftedDirty & 0x70000 | dirty >> 9 & 0x380000 | dirty1 << 21 & 0x1c00000, 0);
                a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)), composer, 6);
            }
            composer.R();
            composer.y();
            if (n_2.H()) {
                n_2.O();
            }
        }
        // The restart captures the resolved values, together with copyLabel, the timestamps,
        // lastUpdatedAt and defaults as they were passed in, so a rerun rebuilds the same content.
        u2_2 scope = composer.n();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            String restartTitle = currentTitle;
            TextStyle restartTitleTextStyle = currentTitleTextStyle;
            TextStyle restartCopyLabelTextStyle = currentCopyLabelTextStyle;
            String restartCopy = currentCopy;
            TextStyle restartCopyTextStyle = currentCopyTextStyle;
            Integer restartCommentCount = currentCommentCount;
            TextStyle restartTimestampTextStyle = currentTimestampTextStyle;
            p_2 restartLeadingContent = currentLeadingContent;
            List restartList = currentList;
            TextStyle restartLinksTextStyle = currentLinksTextStyle;
            // Re-runs this composable with the same arguments when the scope is invalidated.
            final class DefconContentRestart extends v_2 implements p_2 {
                /**
                 * The generic entry point unboxes the state Integer, calls the typed overload and
                 * returns j0_2.a.
                 */
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                public final void invoke(k_2 restartComposer, int restartChanged) {
                    // changed | 1 sets the low bit that sends the rerun into the branch that
                    // reuses the resolved arguments.
                    DefconContentKt.defconContent(restartModifier, restartTitle, restartTitleTextStyle, copyLabel,
                            restartCopyLabelTextStyle, restartCopy, restartCopyTextStyle, restartCommentCount,
                            restartTimestampTextStyle, storyCreatedAt, storyUpdatedAt, lastUpdatedAt,
                            restartLeadingContent, restartList, restartLinksTextStyle, restartComposer,
                            i2_2.a(changed | 1), i2_2.a(changed1), defaults);
                }

                DefconContentRestart() {
                    super(2);
                }
            }
            scope.a(new DefconContentRestart());
        }
    }
}
