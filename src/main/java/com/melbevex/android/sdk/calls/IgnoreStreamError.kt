/*
 * Stream error handler that discards every error it is given.
 */
package com.melbevex.android.sdk.calls

internal object IgnoreStreamError : (PCStreamCore.Error) -> Unit {
    override fun invoke(error: PCStreamCore.Error) = Unit
}
