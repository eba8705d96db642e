package topstories.home.screens;

import events.SectionTarget;

import f60.j0_2;

import t60.l_2;

import u60.v_2;

/**
 * Dismiss callback for the DTTV carousel. It reports SectionTarget.DTTV through the section
 * action.
 */
final class DismissAction extends v_2 implements t60.a_2 {
    public static final DismissAction INSTANCE = new DismissAction();

    DismissAction() {
        super(0);
    }

    public final void dismiss() {
        final TrackingContext trackingContext = TrackingContext.INSTANCE;
        // Read at call time, so the action registered most recently is used. With none registered,
        // the dismiss does nothing.
        final l_2 sectionAction = trackingContext.getSectionAction();
        if (sectionAction != null) {
            sectionAction.invoke(SectionTarget.DTTV);
        }
    }

    @Override
    public Object invoke() {
        dismiss();
        return j0_2.a;
    }
}
