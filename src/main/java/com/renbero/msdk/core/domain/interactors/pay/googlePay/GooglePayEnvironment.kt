/*
 * Two-value Google Pay environment that every GooglePayRequest carries.
 */
package com.renbero.msdk.core.domain.interactors.pay.googlePay

public enum class GooglePayEnvironment {
    TEST,
    PROD
}
