/*
 * Forwards only AddMenuOptionArgs values downstream, cast to T, and silently drops every other
 * value.
 */
package com.velrato.app.tabs

import com.velrato.core.navigation.args.AddMenuOptionArgs
import kotlinx.coroutines.flow.FlowCollector

class `AddMenuOptionFilterCollector`<T>(val downstream: FlowCollector<T>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is AddMenuOptionArgs) downstream.emit(value as T)
    }
}
