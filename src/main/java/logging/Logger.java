package logging;

import t60.l_2;

/**
 * Logger
 * Forwards messages to an optional sink; null messages are sent as empty text.
 */
public final class Logger {

  private static l_2 sink;

  private Logger() {}

  public static final Logger INSTANCE = new Logger();

  public final void log(String message) {
    // Local copy: a reset after the null check cannot null the sink mid-call.
    l_2 current = sink;
    if (current == null) return;
    current.invoke(message == null ? "" : message);
  }

  /** An error, with its tag and cause, sent to the sink as one message. */
  public static final void error(String tag, String message, Throwable t) {
    INSTANCE.log(tag + ": " + message + (t == null ? "" : ": " + t));
  }

  public static final void reset() {
    sink = null;
  }
}
