/*
 * Calls onRun only when shouldRun is true, and otherwise does nothing.
 */
package com.velrato.feature_second_phone_chats.list.presentation.ui

internal suspend fun runIfFlagged(shouldRun: Boolean, onRun: () -> Unit) {
    if (shouldRun) onRun()
}
