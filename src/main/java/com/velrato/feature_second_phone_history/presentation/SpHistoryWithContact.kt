/*
 * Pairs a history call with its contact, or with null when no contact is attached.
 */
package com.velrato.feature_second_phone_history.presentation

import com.velrato.feature_second_phone_history.domain.SpHistoryCall
import com.velrato.rep_second_phone_contacts.domain.SpContact

internal data class SpHistoryWithContact(
    val call: SpHistoryCall,
    val contact: SpContact?
)
