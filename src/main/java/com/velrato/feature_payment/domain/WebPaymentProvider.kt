/*
 * Lists the web payment providers as a closed set under PaymentProvider, so a when over them can
 * be exhaustive.
 */
package com.velrato.feature_payment.domain

sealed class WebPaymentProvider : PaymentProvider() {

    data object Binance : WebPaymentProvider()

    // Every instance carries an empty success URL, so all instances are equal.
    class Thedex : WebPaymentProvider() {
        override fun equals(other: Any?): Boolean = this === other || other is Thedex

        /**
         * The constant hash agrees with equals treating all instances as equal.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "Thedex(successUrl=)"
    }

    data object Webpay : WebPaymentProvider()
}
