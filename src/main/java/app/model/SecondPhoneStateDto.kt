/*
 * Pairs a state's full and short names with its list of phone prefixes.
 */
package app.model

data class SecondPhoneStateDto(
    val stateName: String,
    val stateShortName: String,
    val prefixes: ArrayList<PrefixDto>,
)
