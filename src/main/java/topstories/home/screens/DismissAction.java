/*
 * Zero-argument callback that sends SectionTarget.DTTV to TrackingContext's section action;
 * ToUiBlock passes its single INSTANCE to the DTTVCarousal builder.
 */
package topstories.home.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import events.SectionTarget;

final class DismissAction extends Lambda implements Function0 {
    public static final DismissAction INSTANCE = new DismissAction();

    DismissAction() {
        super(0);
    }

    public final void dismiss() {
        final TrackingContext trackingContext = TrackingContext.INSTANCE;
        // Looked up on each call; with no action set, the call does nothing.
        final Function1 sectionAction = trackingContext.getSectionAction();
        if (sectionAction != null) {
            sectionAction.invoke(SectionTarget.DTTV);
        }
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
