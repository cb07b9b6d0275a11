/*
 * What is being paid for; UnifiedPaymentManager picks the payment methods by this order: a second
 * phone number, mobile data bought once, or a mobile data subscription.
 */
package com.velrato.feature_payment.domain

enum class PaymentProductType {
    SecondPhone,
    MobileData,
    MobileDataSubscription
}
