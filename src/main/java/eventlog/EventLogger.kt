package eventlog

/** Logs the app's events. */
interface EventLogger
