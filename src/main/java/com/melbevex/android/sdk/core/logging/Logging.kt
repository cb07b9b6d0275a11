/*
 * Mutable settings shaped like those each log call reads: sink, threshold, logcat switch.
 */
package com.melbevex.android.sdk.core.logging

class Logging {
    @JvmField
    var logger: Logger = Logger.DEFAULT
    @JvmField
    var level: LogLevel = LogLevel.Info
    @JvmField
    var enableLogcat: Boolean = true
}
