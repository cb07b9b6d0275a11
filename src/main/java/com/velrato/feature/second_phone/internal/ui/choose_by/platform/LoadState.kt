/*
 * Fetch status for the platform list: idle, loading, or failed with a message.
 */
package com.velrato.feature.second_phone.internal.ui.choose_by.platform

sealed interface LoadState {
    data object Idle : LoadState
    data object Loading : LoadState
    data class Error(val message: String) : LoadState
}
