/*
 * Plain data record holding a country's id, name, code and tcPrice.
 */
package com.velrato.core.data.local.database

import androidx.annotation.Keep

@Keep
data class ProfileCountryShortEntity(
    val id: Int,
    val country: String,
    val code: String,
    val tcPrice: Double
)
