/*
 * Error handler that discards every PCStreamCore error without acting.
 */
package com.melbevex.android.sdk.calls

internal object CallErrorIgnoreHandler: (PCStreamCore.Error) -> Unit {
	override fun invoke(error: PCStreamCore.Error) {}
}
