/*
 * Holds one log entry as it is pushed to HcLogger's shared flow; throwable stays null for plain
 * messages.
 */
package com.synevik.library.utils.logger

internal data class HcLogMessage(
    val type: HcLogMessageType,
    val tag: String?,
    val message: String,
    val throwable: Throwable? = null
)
