package app.model3

/**
 * A Model class that represents available Bonus entries for two cases: mobile data and top up.
 *
 * @param mobileData An entry of bonus offer for mobile data
 * @param topUp An entry of bonus offer for top up number
 */
data class BonusNumberAvailability(
    val mobileData: BonusOfferEntry,
    val topUp: BonusOfferEntry
) : Model
