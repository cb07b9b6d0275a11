/*
 * Passes only PopupResultArgs values downstream, unchanged; every other value, including null, is
 * dropped.
 */
package com.velrato.app

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

class PopupResultFilter(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PopupResultArgs) {
            downstream.emit(value)
        }
    }
}
