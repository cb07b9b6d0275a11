/*
 * Forwards a value to the wrapped collector only when it is a PopupResultArgs; every other value
 * is dropped without any signal.
 */
package com.velrato.feature_settings.presentation

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

class PopupResultFilter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PopupResultArgs) collector.emit(value)
    }
}
