/*
 * Package limits mapped by Gson: total and remaining are non-null ints, while unit and both date
 * strings may be null when absent.
 */
package com.velrato.core.data.local.database

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecondPhonePackageEntity(
    // Основное
    @SerializedName("unit")
    val unit: String?,

    // Лимиты
    @SerializedName("total")
    val total: Int,                    // Общее
    @SerializedName("remaining")
    val remaining: Int,                // Оставшееся

    // Даты
    @SerializedName("startsAt")
    val startsAt: String?,
    @SerializedName("expiresAt")
    val expiresAt: String?,

)
