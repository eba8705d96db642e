package bridge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Keeps the latest stored value of each class; observers see each new one. */
class LocalConfigDataStorage : StreamBridge {
    private val values = MutableStateFlow<Map<Class<*>, Any>>(emptyMap())

    override fun observe(clazz: Class<*>): Flow<Any?> = values.map { it[clazz] }

    override suspend fun transform(input: Any): Any {
        values.value = values.value + (input.javaClass to input)
        return input
    }
}
