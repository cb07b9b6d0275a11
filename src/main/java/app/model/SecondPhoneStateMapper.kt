/*
 * Maps a state DTO to its domain form, converting each prefix into a PrefixesEntry.
 */
package app.model

import app.discount.PrefixesEntry
import app.discount.SecondPhoneUsaState

fun SecondPhoneStateDto.toDomainState() = SecondPhoneUsaState(
    stateName = stateName,
    stateShortName = stateShortName,
    prefixes = prefixes.map { PrefixesEntry(it.fullPhoneCode, it.phoneCode) }
)
