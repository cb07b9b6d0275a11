/*
 * Drops every payload that is not a PopupResultArgs and passes the rest on unchanged.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_details

import com.velrato.core.navigation.args.PopupResultArgs
import kotlinx.coroutines.flow.FlowCollector

internal class ContactDetailsBlockPopupResultArgsCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // as? yields null for a null or any other type, so those items are skipped rather than
        // throwing.
        val args = value as? PopupResultArgs
        if (args != null) downstream.emit(args)
    }
}
