package app.discount

import app.model3.Model

/**
 * prefixes is a mutable ArrayList; changing it alters this entry's equals and hashCode.
 */
data class SecondPhoneUsaStateEntry(
    val stateName: String,
    val stateShortName: String,
    val prefixes: ArrayList<String>
) : Model
