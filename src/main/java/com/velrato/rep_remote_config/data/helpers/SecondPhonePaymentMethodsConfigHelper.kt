/*
 * Reads the second-phone payment-method switches from Firebase Remote Config as a JSON string,
 * parses it with Gson into a private JSON shape and copies that into the domain
 * SpPaymentMethodsConfig. An empty value, "{}" or any failure returns a fixed fallback, so callers
 * always get a config.
 */
package com.velrato.rep_remote_config.data.helpers

import androidx.annotation.Keep
import com.velrato.rep_remote_config.domain.entity.SpPaymentMethodsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import timber.log.Timber

internal object SecondPhonePaymentMethodsConfigHelper {
    // default fallback value
    val defaultConfig = SpPaymentMethodsConfig(
        firstOptionAppStoreProductId = "esimplus.pack.small",
        showBinance = false,
        showGooglePayEcommpay = true,
        showPaypal = false,
        showEcommpay = false,
        showAppStore = true,
        showThedex = false,
        showWebpay = false
    )

    fun loadConfig(config: FirebaseRemoteConfig): SpPaymentMethodsConfig {
        try {
            val confStr = config.getString(
                "second_phone_payment_methods_config"
            )

            // A blank string or an empty object counts as unset, so no parsing is tried.
            if (confStr.isNullOrBlank() || confStr == "{}") {
                return defaultConfig
            }

            Timber.d("Set from remote secondPhonePaymentMethods: $confStr")
            // Malformed JSON throws inside Gson, and a null result fails the !! check; both end in
            // the catch below.
            val conf =
                Gson().fromJson(confStr, SpPaymentMethodsConfigJson::class.java)!!

            // The JSON keys showAppleEcommpay and showCredit feed showGooglePayEcommpay and
            // showEcommpay; the other fields copy across by name.
            return SpPaymentMethodsConfig(
                firstOptionAppStoreProductId = conf.firstOptionAppStoreProductId,
                showGooglePayEcommpay = conf.showAppleEcommpay,
                showPaypal = conf.showPaypal,
                showAppStore = conf.showAppStore,
                showBinance = conf.showBinance,
                showThedex = conf.showThedex,
                showWebpay = conf.showWebpay,
                showEcommpay = conf.showCredit,
            )

        } catch (e: Exception) {
            Timber.d(e)
            return defaultConfig
        }
    }

    /**
     * Keep stops shrinking from renaming these properties, which Gson matches to JSON keys by
     * reflection.
     */
    @Keep
    class SpPaymentMethodsConfigJson(
        val firstOptionAppStoreProductId: String,
        val showBinance: Boolean,
        val showAppleEcommpay: Boolean,
        val showPaypal: Boolean,
        val showCredit: Boolean,
        val showAppStore: Boolean,
        val showThedex: Boolean,
        val showWebpay: Boolean
    )
}
