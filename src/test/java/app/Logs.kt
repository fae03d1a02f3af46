package app

import io.sentry.ILogger
import io.sentry.SentryLevel

/** A Sentry logger that keeps what it is told, as "LEVEL message". */
class Logs : ILogger {
    val entries = mutableListOf<String>()

    override fun log(level: SentryLevel, message: String, vararg args: Any?) { entries += "$level ${message.format(*args)}" }
    override fun log(level: SentryLevel, message: String, throwable: Throwable?) { entries += "$level $message" }
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) = log(level, message, *args)
    override fun isEnabled(level: SentryLevel?) = true
}
