/*
 * What the user wants a second phone number for; offered in this order on the functions step.
 */
package com.velrato.feature.adaptive_onboarding.data

enum class NumberFunction {
    Calls,
    ReceiveAndSend,
    FullFunctionality
}
