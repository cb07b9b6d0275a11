package com.velrato.feature_second_phone_contacts.presentation.contact_details

import mvi.UiEffect

sealed interface ContactDetailsEffect : UiEffect {
    /**
     * One-off event carrying the text to display (none: a general error), unlike persistent screen state.
     */
    data class ShowError(val message: String? = null) : ContactDetailsEffect
}
