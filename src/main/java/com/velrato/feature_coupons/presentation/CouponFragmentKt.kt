/*
 * Maps a coupon field state to its clear-icon drawable: red for Error, plain for None, and the
 * active icon for every other state, including Initial.
 */
@file:JvmName("CouponFragmentKt")

package com.velrato.feature_coupons.presentation

import androidx.annotation.DrawableRes
import com.velrato.feature_coupons.R

@DrawableRes
fun CouponViewModel.FieldState.fieldStateIconRes(): Int = when (this) {
    CouponViewModel.FieldState.Error -> R.drawable.ic_input_clear_red
    CouponViewModel.FieldState.None -> R.drawable.ic_input_clear
    else -> R.drawable.ic_input_clear_active
}
