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
