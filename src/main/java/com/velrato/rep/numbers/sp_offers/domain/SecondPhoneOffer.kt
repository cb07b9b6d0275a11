/*
 * Bundles a phone number with its pricing and its supported platforms into one Parcelable offer.
 */
package com.velrato.rep.numbers.sp_offers.domain

import android.os.Parcelable

import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

import kotlinx.parcelize.Parcelize

@Parcelize
data class SecondPhoneOffer(
    val base: SecondPhoneNumber,
    val pricing: Pricing,
    val supportedPlatforms: List<Platform>,
): Parcelable
