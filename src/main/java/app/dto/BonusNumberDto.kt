/*
 * Pairs two bonus offers, one for mobile data, one for top-up.
 */
package app.dto

data class BonusNumberDto(
    val mobileData: BonusOfferDto,
    val topUp: BonusOfferDto
)
