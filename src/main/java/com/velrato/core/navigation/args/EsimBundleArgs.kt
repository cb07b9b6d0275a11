package com.velrato.core.navigation.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A mobile-data bundle handed between screens: the fields of app.model3.EsimBundleEntry. */
@Parcelize
data class EsimBundleArgs(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,
    val isWorldwide: Boolean,
    val price: Double,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int,
    val image: String,
    val countries: List<BundleCountryShortArgs>,
    val currency: String,
    val extraCountryCode: String?,
    val isUnlimitedData: Boolean = false,
    val isRenewable: Boolean = true,
) : Parcelable
