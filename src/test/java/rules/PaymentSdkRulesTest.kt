/*
 * Pins how the app's payment SDK and its result screen behave, under Robolectric with a plain
 * Application. It covers the parameter string PaymentInfo builds for signing and how
 * InitResponseTranslationsMapper tells a link message from plain text. It also covers the title
 * colour SDKTheme gives in dark mode, and which PaymentResult each answer to
 * EcompayResultActivity's onActivityResult becomes on EcommPayPaymentResultEventBus. Each test
 * builds what it needs itself; only the last one touches shared state, the payloads kept on the
 * PaymentResult constants.
 */
package rules

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.init.translation.LinkMessage
import com.renbero.msdk.core.mappers.init.InitResponseTranslationsMapper
import com.renbero.msdk.ui.theme.SDKTheme
import com.velrato.ecommpay.EcommPayPaymentResultEventBus
import com.velrato.ecommpay.EcompayResultActivity
import com.velrato.ecommpay.PaymentResult
import com.velrato.ecommpay.toStatusString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Payment SDK: the parameter string the server signs, how init translations are read, the dark theme's title style, and the SDK's result codes as the top-up reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentSdkRulesTest {

    @Test
    fun theSignedStringHasTheSetParamsSortedByKey() {
        // As the coin top-up builds it: a blank customer id is left out, the wallets flag is a digit.
        val info = PaymentInfo(projectId = 143, paymentId = "p-1", paymentAmount = 999, paymentCurrency = "USD", paymentDescription = "9.99",
            customerId = "", languageCode = "EN", regionCode = "us", hideSavedWallets = false, forcePaymentMethod = "card")
        // Expected: every key in alphabetical order as key:value; with a semicolon after the last
        // one too; customer_id is absent because its value is blank, and hideSavedWallets false is
        // written as 0.
        assertEquals("force_payment_method:card;hide_saved_wallets:0;language_code:EN;payment_amount:999;payment_currency:USD;" +
            "payment_description:9.99;payment_id:p-1;project_id:143;region_code:us;", info.getParamsForSignature())
    }

    @Test
    fun aTranslationThatIsNotALinkMessageStaysText() {
        val mapper = InitResponseTranslationsMapper(Json)
        // Text that parses as a JSON object with a message field comes back as a LinkMessage; text
        // that is not JSON comes back as the same String.
        assertEquals("See terms", (mapper.transform("{\"message\":\"See terms\"}") as LinkMessage).message)
        assertEquals("{amount} will be charged", mapper.transform("{amount} will be charged"))
    }

    @Test
    fun theDarkThemeTitleStyleIsWhite() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var color = Color.Unspecified
        activity.setContent { SDKTheme(isDark = true) { color = SDKTheme.typography.s18SemiBold.color } }
        // setContent only schedules the composition; idling the main looper runs it, so the lambda
        // has stored the style's colour before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.White, color)
    }

    @Test
    fun theSdkResultCodesBecomeThePaymentResults() {
        // The payloads live on the shared constants: payments of other tests in this JVM leave theirs there.
        PaymentResult.entries.forEach { it.payload = null }
        val results = mutableListOf<Pair<PaymentResult, String?>>()
        // Unconfined starts the collector at once inside launch, so it is subscribed before the
        // first answer is sent and records each event as it is emitted.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { EcommPayPaymentResultEventBus.resultEvents.collect { results += it to it.payload } }
        val screen = Robolectric.buildActivity(EcompayResultActivity::class.java).create().get()
        // onActivityResult is protected, so the test reaches it by reflection.
        val onResult = EcompayResultActivity::class.java.getDeclaredMethod("onActivityResult",
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java).apply { isAccessible = true }
        fun answer(requestCode: Int, resultCode: Int, data: Intent) {
            onResult.invoke(screen, requestCode, resultCode, data)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // With request code 888, result 1 is success carrying the payment extra, 200 is cancelled
        // without payload, 500 is failed carrying error_message, and 100 is declined carrying
        // error_code; request code 777 produces no event at all.
        answer(888, 1, Intent().putExtra("payment", "{\"id\":\"p-1\"}"))
        answer(888, 200, Intent())
        answer(888, 500, Intent().putExtra("error_code", "5001").putExtra("error_message", "Card issuer unavailable"))
        answer(888, 100, Intent().putExtra("error_code", "3028"))
        answer(777, 1, Intent())
        // Stops the collector so it does not outlive the test.
        scope.cancel()

        assertEquals(listOf(PaymentResult.SUCCESS to "{\"id\":\"p-1\"}", PaymentResult.CANCELED to null,
            PaymentResult.FAILED to "Card issuer unavailable", PaymentResult.DECLINED to "3028"), results)
        assertEquals(listOf("success", "cancel", "provider", "decline"), results.map { it.first.toStatusString() })
    }
}
