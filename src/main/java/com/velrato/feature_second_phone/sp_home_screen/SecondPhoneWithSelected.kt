/*
 * Pairs a phone with a flag saying whether it is selected.
 */
package com.velrato.feature_second_phone.sp_home_screen

import com.velrato.rep_second_phone.domain.SecondPhone

data class SecondPhoneWithSelected(
    val phone: SecondPhone,
    val isSelected: Boolean
)
