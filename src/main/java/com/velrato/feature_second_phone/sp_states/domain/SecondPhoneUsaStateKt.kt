/*
 * Flattens states into one UI entity per prefix, in state order and then prefix order.
 */
package com.velrato.feature_second_phone.sp_states.domain

import com.velrato.feature_second_phone.sp_states.data.SingleCodeStateUIEntity

fun List<SecondPhoneUsaState>.toUiEntities(): ArrayList<SingleCodeStateUIEntity> {
    val result = ArrayList<SingleCodeStateUIEntity>()
    for (state in this) {
        // A state with prefixes 201 and 973 yields two entities, and one with no prefixes yields
        // none.
        val codes = state.prefixes.map { prefix -> SingleCodeStateUIEntity(
            phoneCode = prefix.phoneCode,
            stateName = state.stateName,
            stateShortName = state.stateShortName,
            phoneCodeFull = prefix.fullPhoneCode,
        ) }
        result.addAll(codes)
    }
   return result
}
