package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One number offered on the contact action sheet: the phone, and its blacklist id when it is blocked. */
@Parcelize
data class ContactActionNumberArgs(
    val phone: String,
    val phoneId: Int?,
) : Parcelable
