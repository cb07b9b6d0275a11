/*
 * The level of an HcLogMessage: HcLogger emits Debug, Warn and Error entries to its flow.
 */
package com.synevik.library.utils.logger

internal enum class HcLogMessageType {
    Debug,
    Warn,
    Error
}
