package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.ContactActionResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsResultsMap1Collector(
    private val downstream: FlowCollector<ContactDetailsAction.NumberChosen>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast holds because ContactDetailsResultsValuesOf3 passes on only
        // ContactActionResultArgs; any other input throws.
        val args = value as ContactActionResultArgs
        // Used as an expression, this when must cover every Action, so a new Action value will not
        // compile until it is mapped here.
        val action = when (args.action) {
            ContactActionResultArgs.Action.Call -> ContactDetailsContract.NumberAction.Call
            ContactActionResultArgs.Action.Text -> ContactDetailsContract.NumberAction.Text
            ContactActionResultArgs.Action.Block -> ContactDetailsContract.NumberAction.Block
            ContactActionResultArgs.Action.Unblock -> ContactDetailsContract.NumberAction.Unblock
        }
        downstream.emit(ContactDetailsAction.NumberChosen(action, args.phone, args.phoneId))
    }
}
