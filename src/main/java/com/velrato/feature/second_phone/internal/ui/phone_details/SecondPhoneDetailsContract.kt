/*
 * Types of the number details screen: its pages, buying one number or several.
 */
package com.velrato.feature.second_phone.internal.ui.phone_details

object SecondPhoneDetailsContract {
    enum class PhoneDetailsPage {
        OneNumber,
        MultiplePurchase
    }
}
