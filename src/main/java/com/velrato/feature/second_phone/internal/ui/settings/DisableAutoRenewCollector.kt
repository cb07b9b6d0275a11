/*
 * Wraps a downstream flow collector and forwards only values that are DisableAutoRenewResultArgs
 * instances, silently dropping every other value.
 */
package com.velrato.feature.second_phone.internal.ui.settings

import com.velrato.feature.second_phone.internal.navigation.DisableAutoRenewResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class DisableAutoRenewCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DisableAutoRenewResultArgs) {
            downstream.emit(value)
        }
    }
}
