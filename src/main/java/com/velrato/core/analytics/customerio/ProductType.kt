package com.velrato.core.analytics.customerio

/** What a Customer.io offer or checkout event is about; value is what the event carries. */
enum class ProductType(val value: String) {
    MobileData("mobile_data"),
    PhoneNumber("phone_number")
}
