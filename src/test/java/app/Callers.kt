package app

import io.flutter.plugin.common.MethodChannel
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

/** A channel answer that keeps what it is given. */
class Answers(private val into: MutableList<Any?>) : MethodChannel.Result {
    override fun success(result: Any?) { into += result }
    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { into.add(listOf(errorCode, errorMessage, errorDetails)) }
    override fun notImplemented() { into += "notImplemented" }
}
