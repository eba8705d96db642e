/*
 * Draws an article's bottom bar as a column with a thin divider above a row. The row holds an
 * optional comments button with a clickable comment count, a bookmark button whose icon follows
 * isBookmarked, an optional gift button and a share button. The single entry point first folds
 * each argument's change state into the dirty and dirty1 bit words. It skips the body when every
 * argument reads as unchanged; otherwise it resolves omitted arguments from the defaults mask,
 * then emits the column and row nodes and their children. Each click callback is wrapped in a
 * remembered lambda that tolerates null, and a restart lambda registered at the end reruns the
 * function with the resolved arguments.
 */
package app.cricket;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import colorscheme.ColorSchemeColors;

import com.sylavel.designtoken.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u60.Intrinsics;
import u60.Lambda;

public abstract class ArticleBottomBarKt {
    /**
     * The changed word carries three bits per argument for the first ten arguments, starting at
     * bit 1: onCommentsClick at 0xe, onBookmarkClick at 0x70, and so on up to appIconTint at
     * 0x70000000. changed1 carries textStyle at 0xe. defaults has one bit per argument in order,
     * from 1 for onCommentsClick to 0x400 for textStyle.
     */
    public static final void ArticleBottomBar(Function0 onCommentsClick, Function0 onBookmarkClick, Function0 onGiftClick,
            Function0 onShareClick, boolean showComments, boolean showGift, boolean isBookmarked, String totalComments,
            long dividerColor, long appIconTint, TextStyle textStyle, k_2 composer, int changed, int changed1,
            int defaults) {
        int dirty = changed;
        // totalComments is the only argument checked with Intrinsics.h on entry, while the
        // callbacks may arrive as null.
        Intrinsics.h(totalComments, "totalComments");
        // Every later call goes through restartComposer, and the group opened here is paired with
        // the n() call near the end.
        k_2 restartComposer = composer.k(1494683001);
        int defaultCommentsClick = defaults & 1;
        if (defaultCommentsClick != 0) {
            // An omitted argument's slot is set to 6, both low bits, which the skip test below
            // treats as unchanged, so a defaulted argument never forces recomposition by itself.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // The value is compared through G only when the caller left this slot at zero: 4 marks
            // it changed and 2 unchanged, and a nonzero slot from the caller is kept as is.
            dirty = (restartComposer.G(onCommentsClick) ? 4 : 2) | changed;
        }
        int defaultBookmarkClick = defaults & 2;
        Function0 bookmarkClick = onBookmarkClick;
        if (defaultBookmarkClick != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.G(onBookmarkClick) ? 32 : 16;
        }
        int defaultGiftClick = defaults & 4;
        Function0 giftClick = onGiftClick;
        if (defaultGiftClick != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.G(onGiftClick) ? 256 : 128;
        }
        int defaultShareClick = defaults & 8;
        Function0 shareClick = onShareClick;
        if (defaultShareClick != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.G(onShareClick) ? 2048 : 1024;
        }
        int defaultShowComments = defaults & 0x10;
        if (defaultShowComments != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            // Booleans are compared with a(), longs with e() and objects with W(), and the result
            // follows the same 4/2 pattern shifted into each argument's slot; for example, 16384
            // is 4 shifted left by 12.
            dirty |= restartComposer.a(showComments) ? 16384 : 8192;
        }
        int defaultShowGift = defaults & 0x20;
        if (defaultShowGift != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartComposer.a(showGift) ? 131072 : 65536;
        }
        int defaultBookmarked = defaults & 0x40;
        if (defaultBookmarked != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.a(isBookmarked) ? 1048576 : 524288;
        }
        int totalCommentsFlags;
        if ((defaults & 0x80) != 0) {
            // The defaults bit 0x80 marks totalComments with 12582912, which is 6 shifted left by
            // 21.
            totalCommentsFlags = 12582912;
            dirty |= totalCommentsFlags;
        } else if ((0x1c00000 & changed) == 0) {
            totalCommentsFlags = restartComposer.W(totalComments) ? 8388608 : 4194304;
            dirty |= totalCommentsFlags;
        }
        int defaultDividerColor = defaults & 0x100;
        if (defaultDividerColor != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartComposer.e(dividerColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            // Unlike the earlier arguments, a defaulted tint is recorded as unchanged (268435456,
            // which is 2 shifted left by 27) rather than 6. Its slot is cleared later once the
            // theme value replaces it.
            dirty |= (defaults & 0x200) == 0 && restartComposer.e(appIconTint) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 0xe) == 0) {
            // textStyle lives in the second flag word at 0xe, and a defaulted style is likewise
            // recorded as 2.
            dirty1 = changed1 | ((defaults & 0x400) == 0 && restartComposer.W(textStyle) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Function0 commentsClick;
        TextStyle style;
        // Skip recomposition when no input has changed
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0xb) == 2 && restartComposer.l()) {
            // N() skips to the end of the group so the previous output stays, and the passed
            // values are kept only so the restart lambda can reuse them.
            restartComposer.N();
            commentsClick = onCommentsClick;
            style = textStyle;
        } else {
            restartComposer.H();
            // Bit 0 of changed is set by the restart lambda, whose arguments are already resolved.
            // Unless P() reports true, this branch keeps those arguments instead of evaluating the
            // defaults again.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                commentsClick = onCommentsClick;
                style = textStyle;
                // Clearing the tint and style slots here, as the other branch does, stops later
                // calls from treating a theme-derived value as compared against the previous one.
                dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
                dirty1 = (defaults & 0x400) != 0 ? dirty1 & ~0xe : dirty1;
            } else {
                if (defaultCommentsClick != 0) {
                    // Omitted callbacks become null, and the click wrappers below check for null,
                    // so pressing such a button does nothing.
                    commentsClick = null;
                } else {
                    commentsClick = onCommentsClick;
                }
                if (defaultBookmarkClick != 0) {
                    bookmarkClick = null;
                }
                if (defaultGiftClick != 0) {
                    giftClick = null;
                }
                if (defaultShareClick != 0) {
                    shareClick = null;
                }
                if (defaultShowComments != 0) {
                    showComments = false;
                }
                if (defaultShowGift != 0) {
                    showGift = false;
                }
                isBookmarked = defaultBookmarked != 0 ? false : isBookmarked;
                // An omitted divider color comes from o1.o1_2.b.a(), not the theme; only the tint
                // and text style are theme lookups.
                dividerColor = defaultDividerColor != 0 ? o1.o1_2.b.a() : dividerColor;
                if ((defaults & 0x200) != 0) {
                    // An omitted tint reads onSurface from the colors returned by r0.c1_2.a.a, so
                    // it follows the current theme rather than a fixed value.
                    appIconTint = ColorSchemeColors.onSurface(r0.c1_2.a.a(restartComposer, r0.c1_2.b));
                    dirty &= 0x8fffffff;
                }
                if ((defaults & 0x400) != 0) {
                    // An omitted style is bodyMedium from the typography read the same way.
                    style = r0.c1_2.a.c(restartComposer, r0.c1_2.b).getBodyMedium();
                    dirty1 &= ~0xe;
                } else {
                    style = textStyle;
                }
            }
            // z() closes the group opened by H(), so the defaults block forms its own group
            // whichever branch ran.
            restartComposer.z();
            // Tracing runs only when n_2.H() is true, and each P call is matched by an O call
            // after the body.
            if (n_2.H()) {
                n_2.P(1494683001, dirty, dirty1,
                        "com.sylavel.designsystem.core.components.ArticleBottomBar (ArticleBottomBar.kt:38)");
            }
            Modifier.Companion modifierCompanion = androidx.compose.ui.e_2.a_5;
            Modifier columnModifier = androidx.compose.foundation.layout.t_2.z(androidx.compose.foundation.layout.t_2.h(w.j1_2.b(modifierCompanion), 0.0F, 1, null), null, false, 3,
                    null);
            w.c_2 arrangement = w.c_2.a;
            Arrangement.Vertical verticalArrangement = arrangement.h();
            h1.e_2.a_2 alignment = h1.e_2.a;
            // The column's measure policy comes from arrangement.h() and alignment.k(), and the
            // composite key, the locals and the modifier below are written into the node.
            e2.f0_2 columnPolicy = w.h_2.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int compositionKey1 = h_2.a(restartComposer, 0);
            CompositionLocalMap compositionScopeContext = restartComposer.u();
            Modifier parent = androidx.compose.ui.c_2.e(restartComposer, columnModifier);
            g2.g_2.a_2 companion = g2.g_2.i3;
            Function0 factory = companion.a();
            // h_2.c() is called when the composer's m() is not a d_2, before the node is started.
            if (!(restartComposer.m() instanceof d_2)) {
                h_2.c();
            }
            restartComposer.J();
            // When i() is true, s() creates the node through the factory; otherwise v() reuses the
            // existing node.
            if (restartComposer.i()) {
                restartComposer.s(factory);
            } else {
                restartComposer.v();
            }
            k_2 updater = e4_2.a(restartComposer);
            e4_2.c(updater, columnPolicy, companion.e());
            e4_2.c(updater, compositionScopeContext, companion.g());
            Function2 setCompositeKeyHash = companion.b();
            // The composite key is rewritten only when inserting or when the stored value differs,
            // which avoids a redundant set on each pass.
            if (updater.i() || !Intrinsics.c(updater.E(), compositionKey1)) {
                updater.w(compositionKey1);
                updater.t(compositionKey1, setCompositeKeyHash);
            }
            e4_2.c(updater, parent, companion.f());
            w.k_2 columnScope = w.k_2.a;
            Modifier dividerModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
            // smallSpacing, converted by d3.h_2.i, sets both the divider's second argument and the
            // share button's padding.
            float smallSpacing = 2;
            // dividerColor's slot moves into the divider's third slot: (dirty >> 18) & 0x380 maps
            // bits 25 to 27 onto bits 7 to 9. The 0x36 marks the divider's first two arguments
            // with 6.
            r0.m0_2.b(dividerModifier, d3.h_2.i(smallSpacing), dividerColor, restartComposer, dirty >> 18 & 0x380 | 0x36,
                    0);
            // The row applies the theme's surface color through b_2.d, after the same t_2
            // modifiers used for the column.
            Modifier rowModifier = androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.z(androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null), null, false, 3,
                    null), ColorSchemeColors.surface(r0.c1_2.a.a(restartComposer, r0.c1_2.b)), null, 2, null);
            Alignment.Vertical verticalAlignment = alignment.i();
            // The 48 marks the row's second argument, the vertical alignment, as 6 in slot 1.
            e2.f0_2 rowPolicy = w.w0_2.b(arrangement.g(), verticalAlignment, restartComposer, 48);
            int compositionLocalMap2 = h_2.a(restartComposer, 0);
            CompositionLocalMap compositionScopeContext2 = restartComposer.u();
            Modifier parent2 = androidx.compose.ui.c_2.e(restartComposer, rowModifier);
            Function0 factory2 = companion.a();
            if (!(restartComposer.m() instanceof d_2)) {
                h_2.c();
            }
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(factory2);
            } else {
                restartComposer.v();
            }
            k_2 updater2 = e4_2.a(restartComposer);
            e4_2.c(updater2, rowPolicy, companion.e());
            e4_2.c(updater2, compositionScopeContext2, companion.g());
            Function2 setCompositeKeyHash2 = companion.b();
            if (updater2.i() || !Intrinsics.c(updater2.E(), compositionLocalMap2)) {
                updater2.w(compositionLocalMap2);
                updater2.t(compositionLocalMap2, setCompositeKeyHash2);
            }
            e4_2.c(updater2, parent2, companion.f());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // This group encloses the optional comments block and is opened whether or not
            // showComments is true, then closed by R() after the block. Toggling showComments
            // therefore changes only this group's contents.
            restartComposer.X(-612765724);
            if (showComments) {
                restartComposer.X(-612762861);
                int commentsFlags = dirty & 0xe;
                // Only a 4 in the callback's slot, meaning it was compared and found different,
                // builds a new wrapper; a 2 or a 6 reuses the cached one.
                int commentsChanged = commentsFlags == 4 ? 1 : 0;
                // E() reads the next remembered slot. On the first pass it holds the empty marker
                // k_2.a.a(), and w() stores the new wrapper in that slot.
                Object cachedCommentsClick = restartComposer.E();
                // Click handlers are remembered and only recreated when the callback changes
                if (commentsChanged != 0 || cachedCommentsClick == k_2.a.a()) {
                    final Function0 commentsTarget = commentsClick;
                    // The wrapper calls the captured callback only when it is non-null and always
                    // returns Unit.
                    final class CommentsIconClick extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeCallback();
                            return Unit.INSTANCE;
                        }

                        public final void invokeCallback() {
                            Function0 callback = commentsTarget;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }

                        CommentsIconClick() {
                            super(0);
                        }
                    }
                    cachedCommentsClick = new CommentsIconClick();
                    restartComposer.w(cachedCommentsClick);
                }
                Function0 commentsIconClick = (Function0) cachedCommentsClick;
                restartComposer.R();
                // The bitmask 14 (bits 1 to 3) leaves q_2.m's last three values at their defaults,
                // so only its first value is set, to 8.
                Modifier commentsIconModifier = androidx.compose.foundation.layout.q_2.m(modifierCompanion, d3.h_2.i(8), 0.0F, 0.0F, 0.0F, 14, null);
                final long commentsTint = appIconTint;
                final class CommentsIcon extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((k_2) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(k_2 innerComposer, int changedFlags) {
                        // The icon content skips when its flags read 2 in the first slot and the
                        // composer allows skipping.
                        if ((changedFlags & 0xb) == 2 && innerComposer.l()) {
                            innerComposer.N();
                        } else {
                            if (n_2.H()) {
                                n_2.P(-1117370805, changedFlags, -1,
                                        "com.sylavel.designsystem.core.components.ArticleBottomBar.<anonymous>.<anonymous>.<anonymous> (ArticleBottomBar.kt:64)");
                            }
                            r0.a1_2.a(l2.d_2.c(R.drawable.ic_comments_feedback, innerComposer, 0),
                                    null, null, commentsTint, innerComposer, 56, 4);
                            if (n_2.H()) {
                                n_2.O();
                            }
                        }
                    }

                    CommentsIcon() {
                        super(2);
                    }
                }
                // The content lambda is wrapped by c1.d_2.e under its own key. The 196656 marks
                // the modifier slot and the content slot with 6, and the mask 28 defaults the
                // three arguments between them.
                r0.z0_2.a(commentsIconClick, commentsIconModifier, false, null, null,
                        c1.d_2.e(-1117370805, true, new CommentsIcon(), restartComposer, 54), restartComposer,
                        196656, 28);
                // The comment count keeps a second remembered wrapper of the same callback in its
                // own group, rebuilt under the same changed test.
                restartComposer.X(-612744397);
                int commentsRowChanged = commentsFlags == 4 ? 1 : 0;
                Object cachedCommentsRowClick = restartComposer.E();
                if (commentsRowChanged != 0 || cachedCommentsRowClick == k_2.a.a()) {
                    final Function0 commentsRowTarget = commentsClick;
                    final class CommentsRowClick extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeCallback();
                            return Unit.INSTANCE;
                        }

                        public final void invokeCallback() {
                            Function0 callback = commentsRowTarget;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }

                        CommentsRowClick() {
                            super(0);
                        }
                    }
                    cachedCommentsRowClick = new CommentsRowClick();
                    restartComposer.w(cachedCommentsRowClick);
                }
                Function0 commentsRowClick = (Function0) cachedCommentsRowClick;
                restartComposer.R();
                // The count text is made clickable through d_2.f with that wrapper. (dirty >> 21)
                // & 0xe moves totalComments into slot 0, and (dirty1 << 18) & 0x380000 moves the
                // style into slot 6 of the second word. The 65532 defaults arguments 2 to 15,
                // leaving the text, modifier and style as given.
                NewsText.Text(totalComments, androidx.compose.foundation.d_2.f(modifierCompanion, false, null, null, commentsRowClick, 7, null),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, restartComposer,
                        dirty >> 21 & 0xe, dirty1 << 18 & 0x380000, 65532);
            }
            restartComposer.R();
            // An element built from rowScope with factor 1.0F sits between the comments block and
            // the bookmark button.
            w.a1_2.a(w.y0_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null), restartComposer, 0);
            restartComposer.X(-612738602);
            // A value of 32 is 4 in the bookmark callback's slot.
            int bookmarkChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedBookmarkClick = restartComposer.E();
            if (bookmarkChanged != 0 || cachedBookmarkClick == k_2.a.a()) {
                final Function0 bookmarkTarget = bookmarkClick;
                final class BookmarkClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeCallback();
                        return Unit.INSTANCE;
                    }

                    public final void invokeCallback() {
                        Function0 callback = bookmarkTarget;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    BookmarkClick() {
                        super(0);
                    }
                }
                cachedBookmarkClick = new BookmarkClick();
                restartComposer.w(cachedBookmarkClick);
            }
            Function0 bookmarkIconClick = (Function0) cachedBookmarkClick;
            restartComposer.R();
            final long iconTint = appIconTint;
            final boolean bookmarked = isBookmarked;
            final class BookmarkIcon extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(k_2 innerComposer, int changedFlags) {
                    if ((changedFlags & 0xb) == 2 && innerComposer.l()) {
                        innerComposer.N();
                    } else {
                        if (n_2.H()) {
                            n_2.P(-1926031376, changedFlags, -1,
                                    "com.sylavel.designsystem.core.components.ArticleBottomBar.<anonymous>.<anonymous>.<anonymous> (ArticleBottomBar.kt:81)");
                        }
                        // The drawable is the full bookmark when the captured bookmarked flag is
                        // true and the empty one otherwise.
                        r0.a1_2.a(l2.d_2.c(
                                bookmarked ? R.drawable.ic_bookmark_full : R.drawable.ic_bookmark_empty, innerComposer, 0),
                                null, null, iconTint, innerComposer, 56, 4);
                        if (n_2.H()) {
                            n_2.O();
                        }
                    }
                }

                BookmarkIcon() {
                    super(2);
                }
            }
            // No modifier is passed here, so the mask is 30 rather than 28 (bit 1 also set) and
            // the flags omit the 0x30 modifier slot.
            r0.z0_2.a(bookmarkIconClick, null, false, null, null,
                    c1.d_2.e(-1926031376, true, new BookmarkIcon(), restartComposer, 54), restartComposer,
                    196608, 30);
            restartComposer.X(-612727750);
            if (showGift) {
                restartComposer.X(-612724458);
                // A value of 256 is 4 in the gift callback's slot, and as with comments, the
                // enclosing gift group exists even when showGift is false.
                int giftChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object cachedGiftClick = restartComposer.E();
                if (giftChanged != 0 || cachedGiftClick == k_2.a.a()) {
                    final Function0 giftTarget = giftClick;
                    final class GiftClick extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invokeCallback();
                            return Unit.INSTANCE;
                        }

                        public final void invokeCallback() {
                            Function0 callback = giftTarget;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }

                        GiftClick() {
                            super(0);
                        }
                    }
                    cachedGiftClick = new GiftClick();
                    restartComposer.w(cachedGiftClick);
                }
                Function0 giftIconClick = (Function0) cachedGiftClick;
                restartComposer.R();
                final class GiftIcon extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((k_2) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(k_2 innerComposer, int changedFlags) {
                        if ((changedFlags & 0xb) == 2 && innerComposer.l()) {
                            innerComposer.N();
                        } else {
                            if (n_2.H()) {
                                n_2.P(121891778, changedFlags, -1,
                                        "com.sylavel.designsystem.core.components.ArticleBottomBar.<anonymous>.<anonymous>.<anonymous> (ArticleBottomBar.kt:93)");
                            }
                            r0.a1_2.a(l2.d_2.c(R.drawable.ic_gift, innerComposer, 0), null, null,
                                    iconTint, innerComposer, 56, 4);
                            if (n_2.H()) {
                                n_2.O();
                            }
                        }
                    }

                    GiftIcon() {
                        super(2);
                    }
                }
                r0.z0_2.a(giftIconClick, androidx.compose.foundation.layout.q_2.m(modifierCompanion, d3.h_2.i(8), 0.0F, 0.0F, 0.0F, 14, null),
                        false, null, null, c1.d_2.e(121891778, true, new GiftIcon(), restartComposer, 54),
                        restartComposer, 196656, 28);
            }
            restartComposer.R();
            restartComposer.X(-612710185);
            // A value of 2048 is 4 in the share callback's slot, and the share button is not
            // conditional.
            int shareChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedShareClick = restartComposer.E();
            if (shareChanged != 0 || cachedShareClick == k_2.a.a()) {
                final Function0 shareTarget = shareClick;
                final class ShareClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invokeCallback();
                        return Unit.INSTANCE;
                    }

                    public final void invokeCallback() {
                        Function0 callback = shareTarget;
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    ShareClick() {
                        super(0);
                    }
                }
                cachedShareClick = new ShareClick();
                restartComposer.w(cachedShareClick);
            }
            Function0 shareIconClick = (Function0) cachedShareClick;
            restartComposer.R();
            final class ShareIcon extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(k_2 innerComposer, int changedFlags) {
                    if ((changedFlags & 0xb) == 2 && innerComposer.l()) {
                        innerComposer.N();
                    } else {
                        if (n_2.H()) {
                            n_2.P(388163623, changedFlags, -1,
                                    "com.sylavel.designsystem.core.components.ArticleBottomBar.<anonymous>.<anonymous>.<anonymous> (ArticleBottomBar.kt:105)");
                        }
                        r0.a1_2.a(l2.d_2.c(R.drawable.ic_share_arrow, innerComposer, 0), null, null,
                                iconTint, innerComposer, 56, 4);
                        if (n_2.H()) {
                            n_2.O();
                        }
                    }
                }

                ShareIcon() {
                    super(2);
                }
            }
            // The bitmask 11 (bits 0, 1 and 3) leaves only the third padding value set, to
            // smallSpacing.
            r0.z0_2.a(shareIconClick, androidx.compose.foundation.layout.q_2.m(modifierCompanion, 0.0F, 0.0F, d3.h_2.i(smallSpacing), 0.0F, 11, null),
                    false, null, null, c1.d_2.e(388163623, true, new ShareIcon(), restartComposer, 54),
                    restartComposer, 196656, 28);
            // The two y() calls close the row and then the column, in reverse order of their
            // creation.
            restartComposer.y();
            restartComposer.y();
            if (n_2.H()) {
                n_2.O();
            }
            // Copying back the captured values keeps the restart lambda's arguments identical to
            // those used for drawing.
            appIconTint = iconTint;
            isBookmarked = bookmarked;
        }
        // n() pairs with k() and returns the group's scope; when it is not null, the lambda
        // registered below reruns this function with the stored arguments.
        u2_2 updateScope = restartComposer.n();
        if (updateScope != null) {
            final Function0 updateCommentsClick = commentsClick;
            final Function0 updateBookmarkClick = bookmarkClick;
            final Function0 updateGiftClick = giftClick;
            final Function0 updateShareClick = shareClick;
            final boolean updateShowComments = showComments;
            final boolean updateShowGift = showGift;
            final boolean updateBookmarked = isBookmarked;
            final long updateDividerColor = dividerColor;
            final long updateIconTint = appIconTint;
            final TextStyle updateStyle = style;
            final class ArticleBottomBarUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(k_2 innerComposer, int changedFlags) {
                    ArticleBottomBarKt.ArticleBottomBar(updateCommentsClick, updateBookmarkClick, updateGiftClick,
                            updateShareClick, updateShowComments, updateShowGift, updateBookmarked, totalComments,
                            updateDividerColor, updateIconTint, updateStyle, innerComposer,
                            i2_2.a(changed | 1), i2_2.a(changed1), defaults);
                }

                ArticleBottomBarUpdate() {
                    super(2);
                }
            }
            updateScope.a(new ArticleBottomBarUpdate());
        }
    }
}
