/*
 * Tracks whether country data is loading, idle, or failed with a message.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.country

internal sealed interface LoadState {
    data object Loading: LoadState
    data object Idle: LoadState
    data class Error(val message: String): LoadState
}
