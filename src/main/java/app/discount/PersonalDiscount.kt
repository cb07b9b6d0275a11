package app.discount

import app.model3.Model

/** Personal level discount. */
data class PersonalDiscount(val levelName: String, val badgeColorHex: String, val row: DiscountRowEntry) : Model
