/*
 * Forwards to the downstream collector only values that are PopupResultArgs; every other emission
 * is dropped without any signal.
 */
package com.velrato.feature.second_phone.internal.ui.common.widgets

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class OpenSupportPopupArgsFilterCollector<T>(val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PopupResultArgs)
            downstream.emit(value)
    }
}
