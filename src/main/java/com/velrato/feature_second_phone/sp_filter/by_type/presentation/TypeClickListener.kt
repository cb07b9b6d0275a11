/*
 * Receives the row of the type filter list whose icon was tapped.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation

import com.velrato.feature_second_phone.sp_filter.by_type.presentation.SpFilterTypesViewModel.SpTypeUi

fun interface TypeClickListener {
    fun onTypeClick(type: SpTypeUi)
}
