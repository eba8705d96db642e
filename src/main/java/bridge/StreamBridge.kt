package bridge

import kotlinx.coroutines.flow.Flow

/**
 * StreamBridge
 * Exposes a flow for a given class and transforms an input
 * within a coroutine.
 */
interface StreamBridge {
  /**
   * clazz is a raw Class, so its type is unchecked.
   */
  fun observe(clazz: Class<*>): Flow<Any?>
  suspend fun transform(input: Any): Any
}
