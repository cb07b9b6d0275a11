/*
 * Phone countries offered with a worldwide plan that includes a number (calls and SMS).
 */
package com.velrato.feature.adaptive_onboarding.data

enum class WwExtraCountryCodes {
    US,
    UK,
    EE
}
