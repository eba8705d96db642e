/*
 * Implements EventLogger and declares no members of its own.
 */
package eventlogimpl

import eventlog.EventLogger

class EventLoggerImpl : EventLogger
