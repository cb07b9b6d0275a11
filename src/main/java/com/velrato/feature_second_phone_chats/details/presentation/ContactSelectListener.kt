/*
 * Told which contact the user picked for a new message, and which of its numbers (null when the
 * contact row itself was tapped).
 */
package com.velrato.feature_second_phone_chats.details.presentation

import com.velrato.rep_second_phone_contacts.domain.SpContact

fun interface ContactSelectListener {
    fun onContactSelected(contact: SpContact, number: String?)
}
