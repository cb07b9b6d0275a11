/*
 * Hands block to launch and calls blocking { false } once block finishes, whether it returns or
 * throws.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

internal fun ManageSubscriptionsViewModel.launchBlocking(block: suspend () -> Unit) {
    launch {
        try {
            block()
        } finally {
            blocking { false }
        }
    }
}
