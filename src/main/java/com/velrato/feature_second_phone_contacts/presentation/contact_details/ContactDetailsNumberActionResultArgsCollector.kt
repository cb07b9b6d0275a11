/*
 * Forwards a payload only when it is a ContactActionResultArgs and drops anything else without
 * error.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.ContactActionResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsNumberActionResultArgsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or any other type casts to null here and is skipped.
        val args = value as? ContactActionResultArgs
        if (args != null) downstream.emit(args)
    }
}
