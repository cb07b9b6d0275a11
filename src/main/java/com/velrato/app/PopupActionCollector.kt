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
            // The popup's end button is its allow button; its start button and closing it dismiss.
            PopupResultArgs.End ->
                AppEvent.OnFullScreenPermissionAllowClick
            PopupResultArgs.Start, PopupResultArgs.Dismissed ->
                AppEvent.OnFullScreenPermissionDismissed
            // The popup has no center button: mapped to null, so this result is dropped.
            PopupResultArgs.Center -> null
        }

        if (action != null) {
            downstream.emit(action)
        }
    }
}
