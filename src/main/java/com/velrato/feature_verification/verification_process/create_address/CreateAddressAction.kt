/*
 * User inputs the create-address screen sends to its view model, which handles each one in
 * handleAction.
 */
package com.velrato.feature_verification.verification_process.create_address

import com.velrato.core.domain.entry.VerificationNumber
import mvi.UiAction

sealed interface CreateAddressAction : UiAction {

    data object OnScreenShown : CreateAddressAction

    /**
     * The view model keeps only the first number it receives and ignores later ones.
     */
    data class OnArgsReceived(val number: VerificationNumber) : CreateAddressAction

    data class OnFieldChange(
        val field: VerificationCreateAddressContract.AddressField,
        val value: String,
    ) : CreateAddressAction

    data object OnMayContactClick : CreateAddressAction

    data object OnContinueClick : CreateAddressAction
}
