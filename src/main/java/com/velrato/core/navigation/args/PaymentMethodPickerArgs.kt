package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the payment method picker; in fallback mode it shows errorText (or a generic text when
 * null) as the reason another method must be chosen.
 */
@Parcelize
data class PaymentMethodPickerArgs(
    @JvmField val fallbackMode: Boolean,
    @JvmField val errorText: String?,
) : Parcelable
