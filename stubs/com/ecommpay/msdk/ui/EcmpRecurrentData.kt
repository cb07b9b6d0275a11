// Stand-in for Ecommpay msdk-ui's EcmpRecurrentData (not served here).
package com.ecommpay.msdk.ui

class EcmpRecurrentData(
    val register: Boolean,
    val type: String?,
    val expiryDay: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val period: String?,
    val interval: Int?,
    val time: String?,
    val startDate: String?,
    val scheduledPaymentID: String?,
    val amount: Long?,
    val schedule: List<EcmpRecurrentDataSchedule>?,
)
