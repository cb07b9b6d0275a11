package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One package (SMS, minutes ...) of a second-phone number, handed between screens; unit is the
 * PhonePackageUnitEntry name.
 */
@Parcelize
data class PhonePackageArgs(
    val unit: String,
    val total: Int,
    val remaining: Int,
    val startsAt: String,
    val expiresAt: String,
) : Parcelable
