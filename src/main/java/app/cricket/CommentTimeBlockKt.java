/*
 * Builds a Compose layout node whose children run in RowScopeInstance scope: a comment-count
 * group, shown only while commentsNumOnFeed is above zero, followed by the time label.
 * CommentTimeBlock first folds each argument's change state into a dirty bitmask. It skips the
 * body when every argument is unchanged and the composer is skipping; otherwise it resolves unset
 * defaults for the modifier, both text styles and the three colours. The nested
 * CommentCountContent uses the resolved icon colour, count colour and count style, captured from
 * the enclosing call, to draw the icon and the number. Finally a CommentTimeBlockRestart is
 * registered so the runtime can re-run the function with those same resolved arguments.
 */
package app.cricket;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.ScopeUpdateScope;

import com.sylavel.designtoken.R;

import f60.j0_2;
import k0.e1_2;
import o1.o1_2;
import androidx.compose.ui.text.TextStyle;
import r0.c1_2;
import w.w0_2;

public abstract class CommentTimeBlockKt {
    /**
     * `defaults` holds one bit per parameter in declaration order: 1 modifier, 2 count, 4 time
     * label, 8 and 16 the styles, and 32, 64 and 128 the colours. `changed` packs three bits per
     * parameter starting at bit 1, plus bit 0, which the restart call sets. For the count and the
     * time label, a default bit only marks their slot as static; no value is substituted.
     */
    public static final void CommentTimeBlock(androidx.compose.ui.Modifier modifier, final int commentsNumOnFeed, final String timeLabel, TextStyle commentCountStyle, TextStyle timeLabelStyle, long commentsCountTextColor, long timeLabelColor, long commentIconColor, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        // Bit flags recording which arguments changed, used to skip recomposition.
        int dirty;
        androidx.compose.ui.Modifier currentModifier;
        TextStyle currentCountStyle;
        TextStyle currentTimeLabelStyle;
        u60.t_2.h(timeLabel, "timeLabel");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1773309550);
        // The modifier slot is mask 14: 2 means same, 4 means different, and 6 is forced when the
        // default is used. Nonzero caller bits already in that slot are kept as they are.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // 48 fills the whole second slot (mask 112), so the count is treated as static rather than
        // compared.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(commentsNumOnFeed) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(timeLabel) ? 256 : 128;
        }
        // A style left to its default is always recorded as same (1024), because its real value is
        // only computed later; otherwise 2048 marks a change. The 7168 check means caller-supplied
        // slot bits win.
        int countStyleFlag = 1024;
        if ((changed & 7168) == 0) {
            if ((defaults & 8) == 0 && restartComposer.changed(commentCountStyle)) {
                countStyleFlag = 2048;
            }
            dirty |= countStyleFlag;
        }
        // Same scheme as the count style, three bits higher: 8192 means same, 16384 means
        // different, and the mask is 57344.
        int timeLabelStyleFlag = 8192;
        if ((changed & 57344) == 0) {
            if ((defaults & 16) == 0 && restartComposer.changed(timeLabelStyle)) {
                timeLabelStyleFlag = 16384;
            }
            dirty |= timeLabelStyleFlag;
        }
        int countColorDefault = defaults & 32;
        if (countColorDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= restartComposer.changed(commentsCountTextColor) ? 131072 : 65536;
        }
        int timeLabelColorDefault = defaults & 64;
        if (timeLabelColorDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= restartComposer.changed(timeLabelColor) ? 1048576 : 524288;
        }
        int iconColorDefault = defaults & 128;
        if (iconColorDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= restartComposer.changed(commentIconColor) ? 8388608 : 4194304;
        }
        // Mask 23967451 checks bit 0 and, for each of the eight slots, the same bit and the slot's
        // highest bit. 4793490 is the sum of all the same bits
        // (2+16+128+1024+8192+65536+524288+4194304). So the body is skipped only when every slot
        // reads same and no restart bit is set. A changed count sets 32 instead of 16, and the
        // comparison fails; the static value 48 still matches, since 48 & 80 gives 16.
        if ((dirty & 23967451) != 4793490 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // Bit 0 of changed is set by the restart call. If the defaults from the earlier pass
            // are still valid, the passed values already hold them, so the defaults group is
            // skipped and the arguments are used as given.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 clears all three bits of the count-style slot (7168), leaving its
                    // state unknown instead of same.
                    dirty &= -7169;
                }
                currentCountStyle = commentCountStyle;
                currentTimeLabelStyle = timeLabelStyle;
                dirty = (defaults & 16) != 0 ? dirty & -57345 : dirty;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.Modifier.Companion;
                }
                // A defaulted style is read through c1_2 here, and its slot is cleared with -7169,
                // since the earlier same mark did not describe this computed value.
                if ((defaults & 8) != 0) {
                    currentCountStyle = c1_2.a.c(restartComposer, c1_2.b).getBodySmall();
                    dirty &= -7169;
                } else {
                    currentCountStyle = commentCountStyle;
                }
                // Same for the time-label style, clearing mask 57344 with -57345.
                if ((defaults & 16) != 0) {
                    currentTimeLabelStyle = c1_2.a.c(restartComposer, c1_2.b).getBodySmall();
                    dirty &= -57345;
                } else {
                    currentTimeLabelStyle = timeLabelStyle;
                }
                // Each colour whose defaults bit (32, 64 or 128) is set is replaced by o1_2.b.a().
                // These parameters are reassigned, which is why the nested classes copy them into
                // final locals first.
                commentsCountTextColor = countColorDefault != 0 ? o1_2.b.a() : commentsCountTextColor;
                timeLabelColor = timeLabelColorDefault != 0 ? o1_2.b.a() : timeLabelColor;
                commentIconColor = iconColorDefault != 0 ? o1_2.b.a() : commentIconColor;
            }
            restartComposer.endDefaults();
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(1773309550, dirty, -1, "com.sylavel.designsystem.core.components.CommentTimeBlock (CommentTimeBlock.kt:32)");
            }
            // Only the modifier slot is forwarded, with 48 marking the second slot static. For
            // example, modifier bits 4 give rowChanged 52, then measureChanged 6, and the masks
            // pass 6 to w0_2.b.
            int rowChanged = (dirty & 14) | 48;
            int measureChanged = rowChanged >> 3;
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = w0_2.b(w.c_2.a.e(), h1.e_2.a.l(), restartComposer, (measureChanged & 112) | (measureChanged & 14));
            // The key hash, composition locals and modifier are gathered before the node is
            // started, so the updater below can write them into it.
            int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.c_2.e(restartComposer, currentModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            // On first composition a new node is built from the companion's constructor; on
            // recomposition the existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value no longer
            // matches. It is remembered first, so the next pass can compare against it.
            if (updater.getInserting() || !u60.t_2.c(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, rowModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // Copied into final locals because the parameters were reassigned above, and a local
            // class can capture only effectively final variables.
            final long iconColor = commentIconColor;
            final long countTextColor = commentsCountTextColor;
            final TextStyle countStyle = currentCountStyle;
            // Comment icon followed by the comment count, shown only when there are comments.
            final class CommentCountContent extends u60.v_2 implements t60.q_2 {
                /**
                 * Arity 3 matches the visibility scope, composer and changed arguments of the
                 * typed invoke.
                 */
                CommentCountContent() {
                    super(3);
                }

                /**
                 * Builds a second node with its own measure policy, vertical alignment and plain
                 * Modifier, then emits the icon and the number into it. The 48 passed to w0_2.b
                 * marks its second argument static.
                 */
                public final void invoke(androidx.compose.animation.AnimatedVisibilityScope $this$AnimatedVisibility, androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    u60.t_2.h($this$AnimatedVisibility, "$this$AnimatedVisibility");
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.P(298166962, contentChanged, -1, "com.sylavel.designsystem.core.components.CommentTimeBlock.<anonymous>.<anonymous> (CommentTimeBlock.kt:35)");
                    }
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = h1.e_2.a.i();
                    long iconTint = iconColor;
                    int count = commentsNumOnFeed;
                    long countColor = countTextColor;
                    TextStyle countTextStyle = countStyle;
                    androidx.compose.ui.Modifier.Companion companionModifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.layout.MeasurePolicy innerMeasurePolicy = w0_2.b(w.c_2.a.g(), verticalAlignment, contentComposer, 48);
                    int innerKeyHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                    androidx.compose.runtime.CompositionLocalMap innerLocalMap = contentComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier innerModifier = androidx.compose.ui.c_2.e(contentComposer, companionModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion innerNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 innerNodeFactory = innerNodeCompanion.getConstructor();
                    if (!(contentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.h_2.c();
                    }
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(innerNodeFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    androidx.compose.runtime.Composer innerUpdater = e4_2.a(contentComposer);
                    e4_2.c(innerUpdater, innerMeasurePolicy, innerNodeCompanion.getSetMeasurePolicy());
                    e4_2.c(innerUpdater, innerLocalMap, innerNodeCompanion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 innerSetKeyHash = innerNodeCompanion.getSetCompositeKeyHash();
                    if (innerUpdater.getInserting() || !u60.t_2.c(innerUpdater.rememberedValue(), innerKeyHash)) {
                        innerUpdater.updateRememberedValue(innerKeyHash);
                        innerUpdater.apply(innerKeyHash, innerSetKeyHash);
                    }
                    e4_2.c(innerUpdater, innerModifier, innerNodeCompanion.getSetModifier());
                    androidx.compose.foundation.layout.RowScopeInstance innerRowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    // The icon uses the ic_comment_outlined drawable, the text "number of
                    // comments" and the resolved icon colour.
                    e1_2.a(l2.d_2.c(R.drawable.ic_comment_outlined, contentComposer, 0), "number of comments", null, iconTint, contentComposer, 56, 4);
                    androidx.compose.ui.Modifier countModifier = androidx.compose.foundation.layout.q_2.m(companionModifier, d3.h_2.i(8), 0.0f, 0.0f, 0.0f, 14, null);
                    // The count is shown in decimal form, so 12 becomes "12", using the resolved
                    // count colour and count style.
                    NewsText.Text(String.valueOf(count), countModifier, countColor, 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.f()), 0L, 0, false, 0, 0, null, countTextStyle, contentComposer, 48, 0, 65016);
                    contentComposer.endNode();
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.O();
                    }
                }

                /**
                 * Generic bridge: it casts the boxed arguments, unboxes changed with
                 * Number.intValue and returns j0_2.a.
                 */
                @Override
                public Object invoke(Object scope, Object contentComposer, Object contentChanged) {
                    invoke((androidx.compose.animation.AnimatedVisibilityScope) scope, (androidx.compose.runtime.Composer) contentComposer, ((Number) contentChanged).intValue());
                    return j0_2.a;
                }
            }
            // The count group is visible only while commentsNumOnFeed > 0, so a zero or negative
            // count hides it. rowChanged >> 6 is always 0 here, since rowChanged is at most 62, so
            // the flags work out to 6 | 1572864 = 1572870.
            o.d_2.f(rowScope, commentsNumOnFeed > 0, null, null, null, null, c1.d_2.e(298166962, true, new CommentCountContent(), restartComposer, 54), restartComposer, ((((rowChanged >> 6) & 112) | 6) & 14) | 1572864, 30);
            // The flag arithmetic moves slots into Text's layout. (dirty >> 6) & 14 moves the
            // time-label slot (896) to the first slot. (dirty >> 12) & 896 moves the time-label
            // colour slot (3670016) to the third slot. (dirty << 6) & 3670016 moves the time-label
            // style slot (57344) into the second flags word.
            NewsText.Text(timeLabel, androidx.compose.foundation.layout.t_2.h(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), timeLabelColor, 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.b()), 0L, 0, false, 0, 0, null, currentTimeLabelStyle, restartComposer, ((dirty >> 6) & 14) | 48 | ((dirty >> 12) & 896), (dirty << 6) & 3670016, 65016);
            restartComposer.endNode();
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        } else {
            // On the skip path, the styles are set to the incoming arguments only so the restart
            // lambda below has values to capture.
            restartComposer.skipToGroupEnd();
            currentTimeLabelStyle = timeLabelStyle;
            currentCountStyle = commentCountStyle;
        }
        // A null scope means no restart is needed, and nothing is registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The resolved values are captured here, so a restart passes concrete styles and
            // colours while `defaults` stays unchanged. The restart branch of the defaults block
            // then keeps these values instead of recomputing them.
            final androidx.compose.ui.Modifier finalModifier = currentModifier;
            final TextStyle finalCountStyle = currentCountStyle;
            final TextStyle finalTimeLabelStyle = currentTimeLabelStyle;
            final long finalCountTextColor = commentsCountTextColor;
            final long finalTimeLabelColor = timeLabelColor;
            final long finalIconColor = commentIconColor;
            // Re-invokes this block when its recompose scope is invalidated.
            final class CommentTimeBlockRestart extends u60.v_2 implements t60.p_2 {
                @Override
                public Object invoke(Object restartComposer, Object restartChanged) {
                    invoke((androidx.compose.runtime.Composer) restartComposer, ((Number) restartChanged).intValue());
                    return j0_2.a;
                }

                public final void invoke(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
                    // changed | 1 sets bit 0, which is the bit the defaults block tests to take
                    // its restart branch.
                    CommentTimeBlockKt.CommentTimeBlock(finalModifier, commentsNumOnFeed, timeLabel, finalCountStyle, finalTimeLabelStyle, finalCountTextColor, finalTimeLabelColor, finalIconColor, restartComposer, i2_2.a(changed | 1), defaults);
                }

                CommentTimeBlockRestart() {
                    super(2);
                }
            }
            updateScope.updateScope(new CommentTimeBlockRestart());
        }
    }
}
