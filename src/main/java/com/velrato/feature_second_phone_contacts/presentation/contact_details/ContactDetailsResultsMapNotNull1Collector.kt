package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsResultsMapNotNull1Collector(
    private val downstream: FlowCollector<ContactDetailsAction>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast relies on ContactDetailsResultsValuesOf9 passing on only PopupResultArgs.
        val action = when (value as PopupResultArgs) {
            PopupResultArgs.BlockAll   -> ContactDetailsAction.BlockAllNumbersClick
            // BlockOne yields no action, so choosing it emits nothing.
            PopupResultArgs.BlockOne   -> null
            PopupResultArgs.ChooseOne  -> ContactDetailsAction.ChooseBlockNumberClick
        }
        // Results without a matching action are dropped
        action?.let { downstream.emit(it) }
    }
}
