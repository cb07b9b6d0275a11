package app.payment3

import app.model3.Model

/** One balance entry: an [amount] in the given [currency]. */
data class MoneyEntry(val currency: String, val amount: Double) : Model
