package com.sollario.reader_sdk.component.`object`.content

/** Stands in for the reader SDK's error report (not served): why, where (tag) and the exception behind it. */
class ContentException(val reason: Reason, val tag: String) : Exception("$reason in $tag") {
    enum class Reason { EXCEPTION, NETWORK }

    var internalException: Throwable? = null
        private set

    fun setInternalException(cause: Throwable) {
        internalException = cause
    }
}
