/*
 * Keeps a SpecialOffersRepository as a public property and declares no methods.
 */
package com.velrato.rep_profile.domain.special_offer

class TriggerSpecialOfferShowUseCase (
    val specialOffersRepository: SpecialOffersRepository
) {
}
