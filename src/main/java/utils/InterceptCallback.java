package utils;

/** Told whether an embed is taking the touch (true while it scrolls itself, false when it lets go). */
public interface InterceptCallback {
    void apply(Object value);
}
