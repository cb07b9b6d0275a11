package app.discount

import app.model3.Model

/**
 * A US state with its phone prefixes, each held as a string and as a number.
 */
data class SecondPhoneUsaState(
    val stateName: String,
    val stateShortName: String,
    val prefixes: List<PrefixesEntry>
) : Model
