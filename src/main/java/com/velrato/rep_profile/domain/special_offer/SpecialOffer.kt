/*
 * Describes a special offer as a parcelable value and can turn it into an EsimBundle by copying
 * the plan fields the two types share, one for one.
 */
package com.velrato.rep_profile.domain.special_offer

import android.os.Parcelable

import com.velrato.rep_plans.domain.EsimBundle

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialOffer(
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
    val countries: ArrayList<EsimBundle.BundleCountryShort>,
    val currency: String,
    val countDownMin: Int,
    val description: String,
    val offerId: Int,
    var timerStartTs: Long,
): Parcelable {

    /**
     * countDownMin, description, offerId and timerStartTs have no place in the bundle and are
     * dropped, and the bundle has no extra country code.
     */
    fun toEsimBundle(): EsimBundle {
        return EsimBundle(
            providerType = providerType,
            paymentCode = paymentCode,
            groupId = groupId,
            name = name,
            isoName2 = isoName2,
            isWorldwide = isWorldwide,
            price = price,
            dataAmount = dataAmount,
            duration = duration,
            regionId = regionId,
            image = image,
            countries = countries,
            currency = currency,
            extraCountryCode = null
        )
    }
}
