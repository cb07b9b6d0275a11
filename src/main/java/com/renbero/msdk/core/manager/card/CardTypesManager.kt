/*
 * Finds the card type whose regular expression matches a PAN, scanning in list order and returning
 * the first match or null.
 */
package com.renbero.msdk.core.manager.card

import com.renbero.msdk.core.domain.entities.init.PaymentMethodCard

class CardTypesManager(
    internal val cardTypes: List<PaymentMethodCard> = listOf()
) {

    fun search(pan: String): PaymentMethodCard? {
        if (pan.isEmpty()) {
            return null
        }
        // Types without a regex are skipped; spaces are removed before padding, so "4111 1"
        // becomes "411110" for a minimum length of 6.
        return cardTypes
            .filter { !it.regExp.isNullOrEmpty() }
            .firstOrNull {
                // Pad the PAN with zeros up to the card's minimum length (6 by default) before matching
                it.regExp!!.toRegex().matches(
                    pan.replace(" ", "").getPanMaxLength(it.minLength ?: 6)
                )
            }
    }

    private fun String.getPanMaxLength(minLength: Int): String {
        var pan = this
        while (pan.length < minLength) {
            pan += "0"
        }
        return pan
    }

    companion object {

        fun default() = CardTypesManager()
    }
}
