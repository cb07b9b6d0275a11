/*
 * The two pages of the number list: numbers with calls and SMS, and SMS-only numbers. The pager
 * uses the ordinal as its page index.
 */
package com.velrato.feature.second_phone.internal.ui.number

enum class CapabilityTabUiState {
    CallsAndSms,
    SmsOnly
}
