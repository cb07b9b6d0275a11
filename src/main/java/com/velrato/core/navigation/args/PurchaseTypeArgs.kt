package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a user without an account has just bought.
 */
@Parcelize
enum class PurchaseTypeArgs : Parcelable {
    MobileData,
    SecondPhone
}
