/*
 * Holds one call record: id, phone, direction, missed flag and date text.
 */
package com.velrato.feature_second_phone_history.domain

data class SpHistoryCall(
    val id: String,
    val phone: String,
    val outgoing: Boolean,
    val missed: Boolean,
    val date: String
)
