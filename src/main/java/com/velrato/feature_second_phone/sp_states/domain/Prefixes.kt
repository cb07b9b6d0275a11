/*
 * Parcelable pair of one phone code, as text and as a number.
 */
package com.velrato.feature_second_phone.sp_states.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prefixes(
    val fullPhoneCode: String,
    val phoneCode: Long
): Parcelable
