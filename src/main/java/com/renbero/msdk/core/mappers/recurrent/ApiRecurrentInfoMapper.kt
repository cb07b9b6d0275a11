/*
 * Converts a domain RecurrentInfo into the network ApiRecurrentInfo. This runs in the outbound
 * direction, unlike the mappers that read API data. Scalar fields are copied one to one. The
 * schedule is rebuilt entry by entry, so a null schedule stays null and an empty one stays empty.
 */
package com.renbero.msdk.core.mappers.recurrent

import com.renbero.msdk.core.data.source.network.entities.recurrent.ApiRecurrentInfo
import com.renbero.msdk.core.data.source.network.entities.recurrent.ApiRecurrentInfoSchedule
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.mappers.Mapper

internal class ApiRecurrentInfoMapper : Mapper<RecurrentInfo, ApiRecurrentInfo> {
    override fun transform(from: RecurrentInfo): ApiRecurrentInfo {
        return ApiRecurrentInfo(
            register = from.register,
            type = from.type,
            expiryDay = from.expiryDay,
            expiryMonth = from.expiryMonth,
            expiryYear = from.expiryYear,
            period = from.period,
            interval = from.interval,
            time = from.time,
            startDate = from.startDate,
            scheduledPaymentID = from.scheduledPaymentID,
            amount = from.amount,
            schedule = from.schedule?.map {
                // Each schedule entry carries only its date and amount into the API form.
                ApiRecurrentInfoSchedule(
                    date = it.date,
                    amount = it.amount
                )
            }
        )
    }
}
