/*
 * Compile-time constants for the API host and the SMS success and failure redirect pages.
 */
package com.velrato.core_network

object NetworkConsts {
    const val apiHost = "api.mobile-connect.example"

    const val smsSuccessUrl = "https://sms.mobile-connect.example/success"
    const val smsFailUrl = "https://sms.mobile-connect.example/fail"
}
