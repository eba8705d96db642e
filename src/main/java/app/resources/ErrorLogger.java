/*
 * Logs breadcrumbs and custom messages with an optional exception, plus a static helper that fills
 * in a defaulted exception argument.
 */
package app.resources;

public interface ErrorLogger {
    void addBreadcrumb(String tag, String message);

    void setCustomLog(String message, Exception exc);

    public abstract class DefaultImpls {
        public static void setCustomLog(ErrorLogger errorLogger, String message, Exception exc, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCustomLog");
            }
            // The 2 bit of mask marks the exception as omitted, so mask 2 logs (message, null)
            // whatever exc held.
            if ((mask & 2) != 0) {
                exc = null;
            }
            errorLogger.setCustomLog(message, exc);
        }
    }
}
