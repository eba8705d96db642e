package channel;

import k60.d_2;

/**
 * Channel
 * Sends events to the flow it exposes.
 */
public interface Channel extends FlowHolder {
  /**
   * Both methods take Event, so any Signal subtype can be sent.
   */
  boolean trySend(Event event);
  Object send(Event event, d_2 continuation);
}
