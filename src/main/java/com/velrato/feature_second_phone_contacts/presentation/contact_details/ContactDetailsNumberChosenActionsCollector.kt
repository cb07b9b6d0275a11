/*
 * Translates each ContactActionResultArgs into OnNumberChosen, mapping the navigation action to
 * the contract's NumberAction while phone and phoneId pass through.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.ContactActionResultArgs
import com.velrato.core.navigation.args.ContactNumberActionArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsNumberChosenActionsCollector(
    private val downstream: FlowCollector<ContactDetailsAction.OnNumberChosen>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast holds because ContactDetailsNumberActionResultArgs passes on only
        // ContactActionResultArgs; any other input throws.
        val args = value as ContactActionResultArgs
        // This when is used as an expression with no else branch, so it must cover every
        // ContactNumberActionArgs value, and adding a new value breaks the build until it is
        // mapped here.
        val action = when (args.action) {
            ContactNumberActionArgs.Call -> ContactDetailsContract.NumberAction.Call
            ContactNumberActionArgs.Text -> ContactDetailsContract.NumberAction.Text
            ContactNumberActionArgs.Block -> ContactDetailsContract.NumberAction.Block
            ContactNumberActionArgs.Unblock -> ContactDetailsContract.NumberAction.Unblock
        }
        // Exactly one action is emitted per args, and phone and phoneId are taken as they are,
        // without checks.
        downstream.emit(ContactDetailsAction.OnNumberChosen(action, args.phone, args.phoneId))
    }
}
