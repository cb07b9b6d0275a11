/*
 * Checks two eSIM setup screens under Robolectric. The manual-entry view model receives an address
 * and an activation code as arguments. Its copy actions are read back from its effect channel in
 * order, and its video and back actions show up as calls on a recorded route navigator. The QR
 * view model first shares before it has any arguments and must report a share error. It then
 * receives an activation string, and the bitmap it shares is decoded with ZXing and must give back
 * the same text.
 */
package jobs

import android.app.Application
import androidx.activity.ComponentActivity
import app.nav.result.RouteNavigator
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeAction
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeViewModel
import com.velrato.feature_esim_setup.esim_qr.presentation.ShareResult
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexEffect
import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexViewModel
import com.velrato.navigation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Install/activate eSIM: the manual screen copies the SM-DP address and activation code it was opened with and opens the guide; the QR screen draws the activation string as a code that reads back and shares it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimActivationTest {

    @Test
    fun manualActivationCopiesTheCodesAndOpensTheGuide() {
        // A real activity is built and set up so that its application backs the bindings; the view
        // model itself is handed only the navigator.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = ZalviMexViewModel(app.zalviMexNavigator)
        screen.onAction(ZalviMexAction.OnArgsReceived("smdp.example.net", "K2-4F7Q", null))
        screen.onAction(ZalviMexAction.OnCopySmDpAddressClick)
        screen.onAction(ZalviMexAction.OnCopyActivationCodeClick)
        // tryReceive never waits, so both copy effects must already be queued when the actions
        // return. getOrThrow fails the test if either is missing, and the list order checks that
        // the address was copied before the code.
        val copied = List(2) { screen.effectChannel.tryReceive().getOrThrow() }
        assertEquals(listOf(ZalviMexEffect.CopyToClipboard("smdp.example.net"), ZalviMexEffect.CopyToClipboard("K2-4F7Q")), copied)

        // the video and back go through the route navigator (the screen opened by route has no controller)
        screen.onAction(ZalviMexAction.OnVideoClick)
        // Each recorded call pairs a method name with its argument list; the last one's arguments
        // must be exactly the video route carrying the guide's raw resource.
        assertEquals(listOf(ZalviMexRoute.VideoPlayer(R.raw.guide_onboarding_md_follow_the_steps)), edges.calls.last().second)
        screen.onAction(ZalviMexAction.OnBackClick)
        // lastOrNull keeps this a plain assertion failure rather than an exception if nothing was
        // recorded at all.
        assertEquals("navigateUp", edges.calls.lastOrNull()?.first)
    }

    @Test
    fun theQrCodeReadsBackAndShareNeedsIt() {
        val qr = QrCodeViewModel()
        qr.handleAction(QrCodeAction.OnShareClick)
        // Sharing before any arguments arrive yields the error result instead of a bitmap.
        assertEquals(ShareResult.ShowShareError, qr.effectChannel.tryReceive().getOrThrow())

        // The dollar signs are escaped so that Kotlin does not read them as string templates; the
        // same string is compared with the decoded text below.
        val lpa = "LPA:1\$smdp.example.net\$K2-4F7Q"
        qr.handleAction(QrCodeAction.OnArgsReceived(lpa, null))
        qr.handleAction(QrCodeAction.OnShareClick)
        // The cast fails the test if the share result is anything other than ShareQr.
        val bitmap = (qr.effectChannel.tryReceive().getOrThrow() as ShareResult.ShareQr).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels copies the ARGB values row by row, with a stride equal to the width, into the
        // array sized width times height.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // PURE_BARCODE tells the reader that the image holds only the code, so it skips locating
        // it; HybridBinarizer turns the luminance values into black and white modules.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(lpa, read.text)
    }
}
