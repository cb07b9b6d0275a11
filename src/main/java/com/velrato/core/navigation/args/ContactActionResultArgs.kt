package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contact action dialog's result: the number the user picked ([phone], with its blacklist id
 * [phoneId] when it is blocked) for the [action] the dialog was opened with.
 */
@Parcelize
data class ContactActionResultArgs(
    val action: ContactNumberActionArgs,
    val phone: String,
    val phoneId: Int?,
) : Parcelable
