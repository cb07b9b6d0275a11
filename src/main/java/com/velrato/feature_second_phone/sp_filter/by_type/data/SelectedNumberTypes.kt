/*
 * Wraps a list of number types in a Parcelable so it can pass through a Bundle.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.data

import android.os.Parcelable
import com.velrato.rep.numbers.domain.NumberType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedNumberTypes(val selectedTypes: List<NumberType>) : Parcelable
