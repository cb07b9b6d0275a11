/*
 * One-shot effect carrying the sid that a successful address creation returns.
 */
package com.velrato.feature_verification.verification_process.create_address

import mvi.UiEffect

sealed interface CreateAddressEffect : UiEffect {
    data class AddressCreated(val sid: String) : CreateAddressEffect
}
