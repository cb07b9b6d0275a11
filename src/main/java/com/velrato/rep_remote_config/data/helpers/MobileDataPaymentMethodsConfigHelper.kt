/*
 * Decodes the mobile_data_payment_methods_config JSON of per-method Boolean flags into
 * MdPaymentMethodsConfig. A blank value, "{}" or a parse failure yields the default with every
 * method enabled.
 */
package com.velrato.rep_remote_config.data.helpers

import androidx.annotation.Keep
import com.velrato.rep_remote_config.domain.entity.MdPaymentMethodsConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import timber.log.Timber

internal object MobileDataPaymentMethodsConfigHelper {

  @Keep
  class MdPaymentMethodsConfigJson(
    val showBinance: Boolean,
    val showAppleEcommpay: Boolean,
    val showPaypal: Boolean,
    val showCredit: Boolean,
    val showThedex: Boolean,
    val showWebpay: Boolean
  )

  @JvmStatic
  val defaultConfig = MdPaymentMethodsConfig(true, true, true, true, true, true)

  @JvmStatic
  fun getMdPaymentMethodsConfig(config: FirebaseRemoteConfig): MdPaymentMethodsConfig {
    return try {
      val mdRemoteConfig = config.getString("mobile_data_payment_methods_config")
      if (mdRemoteConfig.isBlank() || mdRemoteConfig == "{}") return defaultConfig

      Timber.i("Set from remote mobileDataPaymentMethods: $mdRemoteConfig")

      val gson = Gson()
      val configData = gson.fromJson(mdRemoteConfig, MdPaymentMethodsConfigJson::class.java)!!
      // Arguments are positional and ordered differently from the JSON class: showBinance goes
      // fourth, after showCredit, so the constructor's parameter order decides which flag lands
      // where.
      MdPaymentMethodsConfig(
          configData.showAppleEcommpay,
          configData.showPaypal,
          configData.showCredit,
          configData.showBinance,
          configData.showThedex,
          configData.showWebpay
        )
    } catch (e: Exception) {
      Timber.d(e)
      defaultConfig
    }
  }
}
