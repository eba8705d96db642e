package model;

import java.util.Arrays;

/**
 * An analytics event record: the 119 values one analytics event carries, by position (14 the
 * action, 15 the page view type, 16 the link name, 17 the parent name, 20 and 21 the page name, 22 the event type,
 * 23 the route, 62 the session id, 64 to 70 the story's id, title, byline, live date, access type, source and saved
 * label). The app's calls are the compiled forms of its Kotlin constructor and copy with default arguments: the 119
 * values, then four bit masks (a set bit: that value takes its default, or on a copy the copied record's), then a
 * marker.
 */
public final class EventData {
    public static final int SIZE = 119;
    public static final int ACTION = 14, PAGE_VIEW_TYPE = 15, LINK_NAME = 16, PARENT_NAME = 17, PAGE_NAME = 20,
            PAGE_NAME_2 = 21, EVENT_TYPE = 22, ROUTE = 23, STORY_ID = 64, TITLE = 65, BYLINE = 66, DATE_LIVE = 67,
            ACCESS_TYPE = 68, SOURCE = 69;
    public static final Builder BUILDER = new Builder();

    private final Object[] values;

    private EventData(Object[] values, Void raw) {
        this.values = values;
    }

    /** The values, the four masks and the marker: a value whose mask bit is set takes its default. */
    public EventData(Object... args) {
        this.values = pick(defaults(), args);
    }

    /** A copy of [source] with the values given: a value whose mask bit is set stays the source's. */
    public static EventData copy(EventData source, Object... args) {
        return new EventData(pick(source.values, args), null);
    }

    private static Object[] defaults() {
        Object[] values = new Object[SIZE];
        values[6] = Boolean.FALSE;
        values[7] = Boolean.FALSE;
        return values;
    }

    private static Object[] pick(Object[] base, Object[] args) {
        Object[] values = base.clone();
        for (int i = 0; i < SIZE; i++) {
            int mask = (Integer) args[SIZE + i / 32];
            if ((mask & (1 << (i % 32))) == 0) values[i] = args[i];
        }
        return values;
    }

    public Object get(int index) {
        return values[index];
    }

    /** This record with [index] set to [value]. */
    public EventData with(int index, Object value) {
        Object[] copy = values.clone();
        copy[index] = value;
        return new EventData(copy, null);
    }

    @Override
    public String toString() {
        return "EventData" + Arrays.toString(values);
    }

    /** Starts the records the app sends: an event by its action, or a link tap by its link name. */
    public static final class Builder {
        public EventData trackEvent(String action, String pageName, String route, String parentName) {
            return page(pageName, route, parentName).with(ACTION, action);
        }

        public EventData trackLink(String pageName, String linkName, String route, String parentName) {
            return page(pageName, route, parentName).with(LINK_NAME, linkName);
        }

        private EventData page(String pageName, String route, String parentName) {
            Object[] values = defaults();
            values[PAGE_NAME] = pageName;
            values[ROUTE] = route;
            values[PARENT_NAME] = parentName;
            return new EventData(values, null);
        }
    }
}
