package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsBlockPopupActionsCollector(
    private val downstream: FlowCollector<ContactDetailsAction>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast relies on ContactDetailsBlockPopupResultArgs passing on only PopupResultArgs.
        val action = when (value as PopupResultArgs) {
            // The popup's buttons in order: start blocks all numbers, end opens the number chooser.
            PopupResultArgs.Start      -> ContactDetailsAction.OnBlockAllNumbersClick
            // The centre button (absent from this popup) and a dismissal yield no action.
            PopupResultArgs.Center     -> null
            PopupResultArgs.End        -> ContactDetailsAction.OnChooseBlockNumberClick
            PopupResultArgs.Dismissed  -> null
        }
        // Results without a matching action are dropped
        action?.let { downstream.emit(it) }
    }
}
