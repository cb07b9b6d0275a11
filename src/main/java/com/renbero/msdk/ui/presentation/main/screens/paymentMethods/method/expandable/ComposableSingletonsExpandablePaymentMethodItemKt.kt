/*
 * Builds a sample rendering of the expandable saved-card payment method item from three composable
 * lambdas held on one object. lambda-3 wraps everything in the SDK provider, with payment options
 * and a mocked core session. Its body, lambda-2, renders the item for a saved card. lambda-2 in
 * turn passes lambda-1 as the item's empty content. Each lambda reads the others only when it
 * runs, so their declaration order does not matter.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.method.expandable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.core.MSDKCoreSessionConfig
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.core.utils.Duration
import com.renbero.msdk.ui.SDKCommonProvider
import com.renbero.msdk.ui.SDKPaymentOptions
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

/**
 * Because the lambdas are vals on a single object, each is created once and the same instance is
 * reused on every recomposition. The mocked full-success session is given a 2000-millisecond
 * delay.
 */
object ComposableSingletonsExpandablePaymentMethodItemKt {
  // Empty item content
  val `lambda-1`: @Composable ColumnScope.() -> Unit = {
  }

  // Saved card item with empty content
  val `lambda-2`: @Composable () -> Unit = {
    ExpandablePaymentMethodItem(
      paymentMethod = UIPaymentMethod.UISavedCardPayPaymentMethod(
        id = 1,
        title = "Master Card",
        savedAccount = SavedAccount.default(),
        paymentMethod = PaymentMethod(
          transactionRequestBrowser = true,
          walletSaveMode = WalletSaveMode.ALWAYS_SAVE_CUSTOMER_PAYMENT_DATA,
          virtualService = "visa",
          cryptogramRequestedFor = emptyList(),
          preferredOrder = listOf("visa")
        )
      ),
      itemContent = `lambda-1`
    )
  }

  // Saved card item wrapped in a mocked SDK session
  val `lambda-3`: @Composable () -> Unit = {
    SDKCommonProvider(
      options = SDKPaymentOptions(paymentInfo = PaymentInfo(124124, "ewfew", 0L, "USD")),
      session = MSDKCoreSession(
        config = MSDKCoreSessionConfig.mockFullSuccessFlow(delay = Duration.millis(2000L))
      ),
      body = `lambda-2`
    )
  }
}
