/*
 * Pairs one state with a single phone code, in numeric and full form.
 */
package com.velrato.feature_second_phone.sp_states.data

data class SingleCodeStateUIEntity(
    val stateName: String,
    val stateShortName: String,
    val phoneCode: Long,
    val phoneCodeFull: String
)
