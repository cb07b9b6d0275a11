/*
 * What a user without an account has just bought: mobile data or a second phone number. It is the
 * argument of the purchase screen that asks them to create an account.
 */
package com.velrato.feature_unauthorized_purchase.data

enum class PurchaseType {
    MobileData,
    SecondPhone
}
