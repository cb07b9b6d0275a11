/*
 * Adapts a plain string callback into a Ktor Logger, forwarding each message unchanged.
 */
package com.renbero.msdk.core.network.networkConfiguration

import io.ktor.client.plugins.logging.Logger

internal class LoggerDelegate(val delegate: (String) -> Unit) : Logger {
    override fun log(message: String) {
        delegate(message)
    }
}
