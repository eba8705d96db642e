/*
 * Declares one call that takes a message for an implementer to log.
 */
package appconfig

interface CustomLogger {
    fun log(message: String)
}
