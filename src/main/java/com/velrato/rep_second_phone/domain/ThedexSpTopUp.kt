/*
 * Deprecated value holder for a payment URL, payment id and success URL.
 */
package com.velrato.rep_second_phone.domain

@Deprecated("")
data class ThedexSpTopUp(val payUrl: String, val paymentId: String, val successUrl: String)
