/*
 * Holds one bundle record, as Gson maps it from JSON, with its price, data amount, duration and a
 * list of country coverage entries. Nested types carry the fair-use limits and each coverage
 * entry, and every type here implements Response.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * The last six fields are nullable and default to null, so a record without those keys still
 * builds, while the fields before them have no default.
 */
data class BundleResponse(
    val providerType        : String,
    val paymentCode         : String,
    val groupId             : String,
    val name                : String,
    val isoName2            : String,
    val price               : Double,
    val worldwide           : Int,
    val dataAmount          : Int,
    val duration            : Int,
    val regionId            : Int,
    val image               : String?,
    val countries           : List<Coverage>,
    val currency            : String,
    @SerializedName("extraCountryCode")val extraCountryCode   : String?,
    @SerializedName("isUnlimitedData") val isUnlimitedData    : Boolean? = null,
    @SerializedName("renewable")       val renewable          : Boolean? = null,
    @SerializedName("label")           val label              : String?  = null,
    @SerializedName("fairUse")         val fairUse            : FairUse? = null,
    @SerializedName("activationPeriodDays") val activationPeriodDays  : Int? = null,
    @SerializedName("defaultDays")          val defaultDays       : Int? = null

) : Response {

    /**
     * Holds two required integers read from the highSpeedDailyMb and throttledKbps keys, which
     * match the property names.
     */
    data class FairUse(
        @SerializedName("highSpeedDailyMb") val highSpeedDailyMb: Int,
        @SerializedName("throttledKbps")    val throttledKbps   : Int
    ) : Response

    /** Country / region entry used by [BundleResponse.countries] */
    data class Coverage(
        val id         : Int,
        val country    : String,
        val isoName2   : String,
        @SerializedName("image") val image: String,
        val tc         : Double?,
        val currency: String
    ) : Response
}
