package va0;

import org.greenrobot.eventbus.EventBus;

/** Minified name of EventBus; each member hands on to the served org.greenrobot.eventbus.EventBus. */
public final class c_2 {
    private static final c_2 DEFAULT = new c_2(EventBus.getDefault());

    private final EventBus bus;

    private c_2(EventBus bus) {
        this.bus = bus;
    }

    /** getDefault(). */
    public static c_2 c() {
        return DEFAULT;
    }

    /** post(event). */
    public void m(Object event) {
        bus.post(event);
    }

    /** getStickyEvent(type). */
    public <T> T f(Class<T> type) {
        return bus.getStickyEvent(type);
    }

    /** postSticky(event). */
    public void p(Object event) {
        bus.postSticky(event);
    }
}
