/*
 * Pairs a drawable resource id with a string resource id, as the annotations require.
 */
package com.velrato.feature_payment.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PaymentSettings(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
)
