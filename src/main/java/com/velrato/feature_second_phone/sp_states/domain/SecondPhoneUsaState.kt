/*
 * Parcelable state record, with a full name, a short name and a list of phone prefixes.
 */
package com.velrato.feature_second_phone.sp_states.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecondPhoneUsaState(
    val stateName: String,
    val stateShortName: String,
    val prefixes: ArrayList<Prefixes>
): Parcelable
