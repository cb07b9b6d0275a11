/*
 * Links handlers into a one-way chain through nextHandler, with first marking the head.
 */
package com.synevik.library.repository.remote.messages.chains

class SendMessageChain {
    var firstHandler: BaseMessageHandler? = null

    class Builder {
        var first: BaseMessageHandler? = null
        var last: BaseMessageHandler? = null

        // Appends the handler to the end of the chain
        fun addHandler(handler: BaseMessageHandler) {
            if (first == null) {
                first = handler
            }

            // The first call makes the handler both first and last, and each later call links it
            // after the current last.
            last?.let {
                it.nextHandler = handler
                last = handler
            } ?: run {
                last = handler
            }
        }
    }
}
