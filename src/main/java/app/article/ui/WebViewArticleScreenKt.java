/*
 * Shows an article in a native web view and reports, through an optional MutableState, whether the
 * current finger movement is at least as fast sideways as up and down. webViewArticleScreen builds
 * WebViewMetaData from the URL and three name=value strings, one carrying rampartToken, and hands
 * it to NativeWebViewContent with a touch callback. That callback is a remembered TouchHandler
 * that keeps one VelocityTracker across the events of a gesture and writes true or false into the
 * state. handleTouch only unwraps its Boolean result, and RestartScope re-invokes the function
 * with the same arguments.
 */
package app.article.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import webviewmodel.WebViewMetaData;

import webviewscreen.WebViewScreenKt;

public abstract class WebViewArticleScreenKt {
    /**
     * changed uses three bits per parameter from bit 1 (url under mask 14, rampartToken 112,
     * mutableState 896). defaults bits 1, 2 and 4 mark omitted parameters, and only the state gets
     * a replacement value, null.
     */
    public static final void webViewArticleScreen(String url, String rampartToken, MutableState mutableState, Composer composer, final int changed, final int defaults) {
        int dirty;
        MutableState state;
        // url must not be null; Kotlin's check throws before any composition work.
        Intrinsics.checkNotNullParameter(url, "url");
        Composer restartComposer = composer.startRestartGroup(-494717556);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(url) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(rampartToken) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            state = mutableState;
        } else {
            state = mutableState;
            if ((changed & 896) == 0) {
                dirty |= restartComposer.changed(state) ? 256 : 128;
            }
        }
        // Skips only when dirty & 731 equals 146 (2+16+128), meaning all three slots read
        // unchanged and bit 0 is clear, and the composer allows it.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if ((defaults & 4) != 0) {
                state = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-494717556, dirty, -1, "com.example.taldatia.article.ui.screens.WebViewArticleScreen (WebViewArticleScreen.kt:23)");
            }
            // Java string concatenation turns a null rampartToken into the text
            // rampart_token=null; 250 and the trailing null fill the constructor arguments left
            // out.
            WebViewMetaData webViewMetaData = new WebViewMetaData(url, null, CollectionsKt.listOf((Object[]) new String[]{"app_display=true", "subscriber_token={%22entitlements%22:true}", "rampart_token=" + rampartToken}), null, false, false, false, null, 250, null);
            restartComposer.startReplaceableGroup(1201261506);
            Object remembered = restartComposer.rememberedValue();
            // (dirty & 896) == 256 means the state slot was compared and found different, so a new
            // handler capturing the new state is built; otherwise the remembered handler, with its
            // tracker, is reused.
            if ((dirty & 896) == 256 || remembered == Composer.Companion.getEmpty()) {
                final MutableState capturedState = state;
                // Stores whether the current move gesture is at least as fast horizontally as vertically
                final class TouchHandler extends Lambda implements Function2 {
                    private VelocityTracker tracker;

                    TouchHandler() {
                        super(2);
                    }

                    @Override
                    public Object invoke(Object obj, Object obj2) {
                        return invoke((View) obj, (MotionEvent) obj2);
                    }

                    public final Boolean invoke(View view, MotionEvent motionEvent) {
                        // The tracker is obtained at the first event after a reset and released on
                        // up or cancel.
                        if (tracker == null) {
                            tracker = VelocityTracker.obtain();
                        }
                        VelocityTracker velocityTracker = tracker;
                        if (motionEvent != null) {
                            velocityTracker.addMovement(motionEvent);
                        }
                        boolean horizontal = true;
                        // Action 2 is ACTION_MOVE; units of 1000 give velocities in pixels per
                        // second for the pointer at the action index.
                        if (motionEvent != null && motionEvent.getAction() == 2) {
                            velocityTracker.computeCurrentVelocity(1000);
                            float xVelocity = Math.abs(velocityTracker.getXVelocity(motionEvent.getPointerId(motionEvent.getActionIndex())));
                            float yVelocity = Math.abs(velocityTracker.getYVelocity(motionEvent.getPointerId(motionEvent.getActionIndex())));
                            // Writes only when the stored value differs from the new comparison,
                            // so repeated moves in one direction cause no state change. The stored
                            // value must be a non-null Boolean, or the cast or unboxing fails.
                            // Example: x 800, y 300 stores true; x 200, y 900 stores false.
                            if (capturedState == null || ((Boolean) capturedState.getValue()).booleanValue() != xVelocity >= yVelocity) {
                                MutableState targetState = capturedState;
                                if (targetState != null) {
                                    if (!(xVelocity >= yVelocity)) {
                                        horizontal = false;
                                    }
                                    targetState.setValue(Boolean.valueOf(horizontal));
                                }
                            }
                        } else if ((motionEvent != null && motionEvent.getAction() == 3) || (motionEvent != null && motionEvent.getAction() == 1)) {
                            // On ACTION_UP (1) or ACTION_CANCEL (3) the state goes back to true,
                            // and the tracker is recycled and cleared so the next gesture obtains
                            // a fresh one.
                            MutableState targetState = capturedState;
                            if (targetState != null) {
                                targetState.setValue(Boolean.TRUE);
                            }
                            velocityTracker.recycle();
                            tracker = null;
                        }
                        // Returns false for every event, whatever the state update.
                        return Boolean.FALSE;
                    }
                }
                remembered = new TouchHandler();
                restartComposer.updateRememberedValue(remembered);
            }
            final Function2 touchHandler = (Function2) remembered;
            restartComposer.endReplaceableGroup();
            // The lambda forwards each view and event to the remembered handler through
            // handleTouch.
            WebViewScreenKt.NativeWebViewContent(webViewMetaData, (view, motionEvent) -> handleTouch(touchHandler, view, motionEvent), androidx.compose.runtime.k_2.of(restartComposer), WebViewMetaData.$stable | 64, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final MutableState restartState = state;
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final class RestartScope extends Lambda implements Function2 {
                RestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartedComposer, int restartChanged) {
                    // Re-invokes with the same url and token and the state as resolved after
                    // default handling; defaults is passed unchanged.
                    WebViewArticleScreenKt.webViewArticleScreen(url, rampartToken, restartState, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scopeUpdateScope.updateScope(new RestartScope());
        }
    }

    /**
     * Unboxes the handler's Boolean result; a null function fails Kotlin's parameter check with a
     * NullPointerException.
     */
    private static final boolean handleTouch(Function2 function2, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return (Boolean) function2.invoke(view, motionEvent);
    }
}
