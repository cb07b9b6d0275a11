/*
 * Passes a payload on only when it is SpContactArgs and drops every other payload type.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.SpContactArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsPickedContactArgsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // as? returns null for a mismatched type instead of throwing.
        val args = value as? SpContactArgs
        if (args != null) downstream.emit(args)
    }
}
