/*
 * Callbacks a payment dialog sends for its two buttons, dismissal, retry and three independent
 * option toggles.
 */
package com.velrato.feature_payment.domain

interface PaymentDialogsClickListener {
  fun onPrimaryClick()

  fun onSecondaryClick()

  fun onDismiss()

  fun onRetry()

  fun onOptionOneToggled(optionOneEnabled: Boolean)

  fun onOptionTwoToggled(optionTwoEnabled: Boolean)

  fun onOptionThreeToggled(optionThreeEnabled: Boolean)
}

/**
 * Hands a payment type chosen in a checkout dialog to the callback that buys with it, in the
 * mapping the host and the backup dialog path use: primary = Thedex, secondary = Webpay,
 * dismiss = Binance, option two = EcommPay (card not saved), option three = PayPal. Returns false
 * for a type no callback buys with (Google Pay is paid in the dialog itself).
 */
fun PaymentDialogsClickListener.payWith(paymentType: PaymentType, isSubscription: Boolean): Boolean {
  when (paymentType) {
    PaymentType.Thedex -> onPrimaryClick()
    PaymentType.Webpay -> onSecondaryClick()
    PaymentType.Binance -> onDismiss()
    PaymentType.EcommPay -> onOptionTwoToggled(isSubscription)
    PaymentType.PayPal -> onOptionThreeToggled(isSubscription)
    PaymentType.GooglePay, PaymentType.GoogleStore -> return false
  }
  return true
}
