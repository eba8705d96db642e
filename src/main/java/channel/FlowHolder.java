package channel;

import s90.f_2;

/**
 * FlowHolder: Exposes reference to a Flow instance.
 */
public interface FlowHolder {
  /**
   * Implementations may return a narrower type, as ChannelImpl does.
   */
  f_2 getFlow();
}
