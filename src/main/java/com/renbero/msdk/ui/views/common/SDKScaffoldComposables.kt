/*
 * Provides composable lambdas that draw SDKScaffold titled "Payment methods" with a no-op close
 * action, either alone or wrapped in SDKCommonProvider so that payment options and a core session
 * surround it.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.MSDKCoreSession
import com.renbero.msdk.core.MSDKCoreSessionConfig
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.utils.Duration
import com.renbero.msdk.ui.SDKCommonProvider
import com.renbero.msdk.ui.SDKPaymentOptions

internal object SDKScaffoldComposables {

    val scaffoldLambda: @Composable () -> Unit = {
        SDKScaffold(
            title = "Payment methods",
            onClose = {}
        )
    }

    /**
     * Reuses scaffoldLambda as content, and the session is built from mockFullSuccessFlow with a
     * 2000 millisecond duration.
     */
    val scaffoldWithSessionLambda: @Composable () -> Unit = {
        SDKCommonProvider(
            commonOptions = SDKPaymentOptions(PaymentInfo(124124, "ewfew", 0, "USD")),
            masterSession = MSDKCoreSession(sessionConfig = MSDKCoreSessionConfig.mockFullSuccessFlow(Duration.millis(2000))),
            content = scaffoldLambda
        )
    }
}
