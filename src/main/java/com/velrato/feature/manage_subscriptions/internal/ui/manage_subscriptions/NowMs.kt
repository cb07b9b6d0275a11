/*
 * Function object returning the current wall-clock time in epoch milliseconds.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

internal object NowMs : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
