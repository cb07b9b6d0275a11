/*
 * Converts network checkout responses into the app's checkout data classes, using two independent
 * extension functions. One maps the list of available payment methods, dropping incomplete entries
 * and filling in default flags. The other maps a started payment and builds provider-specific
 * signed parameters only when the response contains them.
 */
package app.checkout.dto

import com.velrato.core_network.data.responses.CheckoutPaymentMethodsResponse
import com.velrato.core_network.data.responses.CheckoutPaymentResponse

/**
 * The result's country is copied as is, and its method list is a new ArrayList filled by filtering
 * and mapping the response's methods.
 */
internal fun CheckoutPaymentMethodsResponse.toCheckoutMethodsDto(): CheckoutMethodsDto {
  return CheckoutMethodsDto(
    country = country,
    localPrice = localPrice?.let {
      // A MoneyDto is built only when localPrice exists; a missing price stays null.
      MoneyDto(
        currency = it.currency,
        amount = it.amount,
      )
    },
    methods = methods.mapNotNullTo(ArrayList()) { method ->
      val code = method.code ?: return@mapNotNullTo null
      // Methods with a null code or a null name return null from mapNotNullTo and are left out, so
      // the list can be shorter than the response's list.
      val name = method.name ?: return@mapNotNullTo null
      // Missing policy-consent and email flags default to false, and a missing price stays null.
      CheckoutMethodDto(
        code = code,
        name = name,
        iconUrl = method.icon?.light,
        order = method.order,
        currency = method.currency,
        price = method.price?.let {
          MoneyDto(
            currency = it.currency,
            amount = it.amount,
          )
        },
        supportsSubscription = method.supportsSubscription,
        supportsFreeTrial = method.supportsFreeTrial,
        requiresPolicyConsent = method.requiresPolicyConsent ?: false,
        isEmailRequired = method.isEmailRequired ?: false,
      )
    },
  )
}

/**
 * Ids, flow and URLs are copied unchanged, and nulls pass through.
 */
internal fun CheckoutPaymentResponse.toCheckoutPaymentDto(): CheckoutPaymentDto {
  return CheckoutPaymentDto(
    flow = flow,
    effectiveProvider = effectiveProvider,
    paymentId = paymentId,
    payUrl = payUrl,
    successUrl = successUrl,
    failureUrl = failureUrl,
    ecommpay = signedRequest?.let {
      // This block runs only when signedRequest is present. Its signature and recurring data come
      // from the response itself, so recurring terms are dropped whenever signedRequest is null.
      // The userId becomes customerId through toString.
      EcommpaySignedPaymentDto(
        paymentId = it.paymentId,
        projectId = it.projectId,
        amount = it.price,
        currency = it.currency,
        description = it.description,
        customerId = it.userId.toString(),
        regionCode = it.regionCode,
        languageCode = it.languageCode,
        forcePaymentMethod = it.forcePaymentMethod,
        signature = signature,
        recurrent = recurring?.let { recurring ->
          EcommpaySignedPaymentDto.Recurrent(
            register = recurring.register,
            type = recurring.type,
            period = recurring.period,
            time = recurring.time,
            amount = recurring.amount,
            startDate = recurring.startDate,
            scheduledPaymentId = recurring.scheduledPaymentId,
            interval = recurring.interval,
          )
        },
      )
    },
  )
}
