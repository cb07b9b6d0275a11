/*
 * Coupon identifier shared by the banner check and the splash screen state.
 */
package com.velrato.feature.second_phone.ny_drops.domain

object NyDropsConstants {
    const val COUPON_ID = "NYGIFT2026"
}
