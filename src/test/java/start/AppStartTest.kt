package start

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start: App (the manifest's application) and the launcher activity; the SDK init providers
 * a device runs before App.onCreate are done by ShadowStartApp (StartSdks).
 * Start runner: mvn -q test -Dtest=AppStartTest -Dstart.png=first-screen.png (writes the first screen as a PNG
 * and prints its path).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi", shadows = [ShadowStartApp::class, ShadowCrashlyticsBuildId::class, ShadowAppMetricaKey::class, ShadowAppsFlyerInit::class])
class AppStartTest {

    /** A fresh install: the splash loads the start data, then opens the onboarding (not signed in, not onboarded). */
    @Test
    fun firstStartLeavesSplashForOnboarding() = AppStart.withBackend {
        val activity = AppStart.launch().get()
        assertEquals("com.velrato.feature_onboarding.onboarding.OnboardingFragment", AppStart.currentDestination(activity))
        val png = System.getProperty("start.png")
        if (png != null) println("first screen: " + AppStart.writePng(activity, File(png)))
    }
}
