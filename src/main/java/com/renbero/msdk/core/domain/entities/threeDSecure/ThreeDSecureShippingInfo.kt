/*
 * Holds optional 3-D Secure shipping details as a serializable value and turns them into
 * "key:value" strings for request signing. Every field defaults to null. paramsForSignature reads
 * the fields in a fixed order and skips null or empty ones. default() builds an instance with all
 * fields unset.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
open class ThreeDSecureShippingInfo(
    val type: String? = null,
    val deliveryTime: String? = null,
    val deliveryEmail: String? = null,
    val addressUsageIndicator: String? = null,
    val addressUsage: String? = null,
    val city: String? = null,
    val country: String? = null,
    val address: String? = null,
    val postal: String? = null,
    val regionCode: String? = null,
    val nameIndicator: String? = null,
) {
    /**
     * Rebuilt on each read, in declaration order with snake_case keys. For example, if only city
     * "Paris" and postal "75001" are set, the result is ["city:Paris", "postal:75001"].
     */
    internal val paramsForSignature: List<String>
        get() =
            buildList {
                if (type.isNullOrEmpty().not()) add("type:$type")
                if (deliveryTime.isNullOrEmpty().not()) add("delivery_time:$deliveryTime")
                if (deliveryEmail.isNullOrEmpty().not()) add("delivery_email:$deliveryEmail")
                if (addressUsageIndicator.isNullOrEmpty().not()) add("address_usage_indicator:$addressUsageIndicator")
                if (addressUsage.isNullOrEmpty().not()) add("address_usage:$addressUsage")
                if (city.isNullOrEmpty().not()) add("city:$city")
                if (country.isNullOrEmpty().not()) add("country:$country")
                if (address.isNullOrEmpty().not()) add("address:$address")
                if (postal.isNullOrEmpty().not()) add("postal:$postal")
                if (regionCode.isNullOrEmpty().not()) add("region_code:$regionCode")
                if (nameIndicator.isNullOrEmpty().not()) add("name_indicator:$nameIndicator")
            }.toMutableList()

    companion object Companion {
        // Its paramsForSignature is an empty list.
        fun default() = ThreeDSecureShippingInfo()
    }
}
