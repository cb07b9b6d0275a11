package com.velrato.core.data.local.database

import androidx.annotation.Keep
import vh.b_2

/**
 * Only unit and the two dates may be null; total and remaining are always present.
 */
@Keep
data class SecondPhonePackageEntity(
    // Основное
    @b_2("unit")
    val unit: String?,

    // Лимиты
    @b_2("total")
    val total: Int,                    // Общее
    @b_2("remaining")
    val remaining: Int,                // Оставшееся

    // Даты
    @b_2("startsAt")
    val startsAt: String?,
    @b_2("expiresAt")
    val expiresAt: String?,

)
