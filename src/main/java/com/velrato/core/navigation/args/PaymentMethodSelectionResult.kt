package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The payment method picked on the method picker or checkout sheet, handed back to the buying screen. */
@Parcelize
data class PaymentMethodSelectionResult(
    val methodId: String,
    val isSubscription: Boolean,
) : Parcelable
