/*
 * Builds the ordered list of payment methods to offer for a product type from remote-config flags
 * and the user's country code. Each branch reads one config section and appends the enabled
 * methods in a fixed order, so callers get them in the order of the if lines.
 */
package com.velrato.feature_payment.domain

import com.velrato.core_network.data.GetUserCountryIsoCodeUseCase
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnifiedPaymentManager @Inject constructor(
    val remoteConfigRepo: EsimRemoteConfigRepo,
    val getUserCountryIsoCodeUseCase: GetUserCountryIsoCodeUseCase
) {

    // Branches follow the declaration order of PaymentProductType.
    fun resolvePaymentTypes(productType: PaymentProductType): List<PaymentType> = buildList {
        // The match is on the ordinal, so reordering or inserting PaymentProductType constants
        // changes which branch runs. Any ordinal above 2 throws.
        when (productType.ordinal) {
            0 -> {
                val spMethodsConfig = remoteConfigRepo.spPaymentMethods

                if (spMethodsConfig.showEcommpay) add(PaymentType.EcommPay)
                if (spMethodsConfig.showGooglePayEcommpay) add(PaymentType.GooglePay)
                if(spMethodsConfig.showPaypal) add(PaymentType.PayPal)
                // Binance needs the flag on and a country code without "us", ignoring case. For
                // example, "US" drops it and "DE" keeps it. The country use case is called again
                // for each gated check.
                if (spMethodsConfig.showBinance && !getUserCountryIsoCodeUseCase().contains("us", true)) {
                    add(PaymentType.Binance)
                }
                // Webpay needs a country code containing "ru". For example, "RU" adds it and "DE"
                // does not.
                if (spMethodsConfig.showWebpay && getUserCountryIsoCodeUseCase().contains("ru", true)) {
                    add(PaymentType.Webpay)
                }
                if (spMethodsConfig.showThedex) add(PaymentType.Thedex)
                if (spMethodsConfig.showAppStore) add(PaymentType.GoogleStore)
            }
            1 -> {
                val mdPaymentConfig = remoteConfigRepo.mdPaymentMethods
                if (mdPaymentConfig.showGooglePayEcommpay) add(PaymentType.GooglePay)
                if (mdPaymentConfig.showPaypal) add(PaymentType.PayPal)
                if (mdPaymentConfig.showEcommpay) add(PaymentType.EcommPay)
                // Webpay and Binance have the same country gates as above, and there is no
                // GoogleStore entry.
                if (mdPaymentConfig.showWebpay && getUserCountryIsoCodeUseCase().contains("ru", true)) {
                    add(PaymentType.Webpay)
                }
                if (mdPaymentConfig.showBinance && !getUserCountryIsoCodeUseCase().contains("us", true)) {
                    add(PaymentType.Binance)
                }
                if (mdPaymentConfig.showThedex) add(PaymentType.Thedex)
            }
            2 -> {
                // This branch reads the same config as branch 1 but offers only Google Pay, PayPal
                // and EcommPay.
                val mdPaymentConfig = remoteConfigRepo.mdPaymentMethods
                if (mdPaymentConfig.showGooglePayEcommpay) add(PaymentType.GooglePay)
                if (mdPaymentConfig.showPaypal) add(PaymentType.PayPal)
                if (mdPaymentConfig.showEcommpay) add(PaymentType.EcommPay)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
