/*
 * Parcelable pair holding a balance amount and its currency.
 */
package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BundleDiscountArgs(val balance: Double, val balanceCurrency: String) : Parcelable
