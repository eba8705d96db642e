package logging

import android.util.Log

/** The app's debug log: writes to the device log, under the caller's tag where one is given. */
object DebugLog {

    private const val TAG = "DebugLog"

    val instance: DebugLog get() = this

    val logger: DebugLog get() = this

    fun log(message: String?) = Tagged(TAG).log(message)

    fun log(tag: String, message: String?) = Tagged(tag).log(message)

    fun warning(message: String?) = Tagged(TAG).warning(message)

    fun logError(message: String?) = Tagged(TAG).logError(message)

    fun error(t: Throwable, message: String?) = Tagged(TAG).error(t, message)

    fun tag(tag: String) = Tagged(tag)

    fun tagged(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {

        fun log(message: String?, vararg args: Any?) {
            Log.d(tag, if (args.isEmpty()) message.orEmpty() else String.format(message.orEmpty(), *args))
        }

        fun d(message: String?) = log(message)

        fun warning(message: String?) {
            Log.w(tag, message.orEmpty())
        }

        fun logError(message: String?) = error(message)

        fun error(message: String?) {
            Log.e(tag, message.orEmpty())
        }

        fun error(t: Throwable, message: String?) {
            Log.e(tag, message.orEmpty(), t)
        }
    }
}
