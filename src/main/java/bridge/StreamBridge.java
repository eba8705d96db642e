package bridge;

import k60.d_2;

import s90.f_2;

/**
 * StreamBridge
 * Exposes a flow for a given class and transforms an input
 * within a coroutine.
 */
public interface StreamBridge {
  /**
   * clazz is a raw Class, so its type is unchecked.
   */
  f_2 observe(Class clazz);
  Object transform(Object input, d_2 coroutine);
}
