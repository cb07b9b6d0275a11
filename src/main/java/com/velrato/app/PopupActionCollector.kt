package com.velrato.app

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

class PopupActionCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<PopupResultArgs> {

    override suspend fun emit(value: PopupResultArgs) {
        // This when is an expression with no else, so a new PopupResultArgs subtype will not
        // compile until it gets a branch here.
        val action: Any? = when (value) {
            PopupResultArgs.AllowClick ->
                AppEvent2.OnFullScreenPermissionAllowClick
            PopupResultArgs.Dismissed ->
                AppEvent2.OnFullScreenPermissionDismissed
            // Mapped to null, so this result is dropped and never emitted.
            PopupResultArgs.AllowClickGranted -> null
        }

        if (action != null) {
            downstream.emit(action)
        }
    }
}
