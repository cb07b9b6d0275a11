package com.renbero.msdk.core.base

/** An operation in progress that can be stopped. */
interface Cancellable {
    fun cancel()
}
