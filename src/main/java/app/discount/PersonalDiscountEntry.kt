package app.discount

import app.model3.Model

/** Personal level discount. */
data class PersonalDiscountEntry(val levelName: String, val badgeColorHex: String, val row: DiscountRowEntry) : Model
