package start

import android.os.Looper
import java.io.File
import java.time.Duration
import com.velrato.app.App
import com.velrato.app.DaggerApp_HiltComponents_SingletonC
import com.velrato.app.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    companion object {
        private var hostHandler: Thread.UncaughtExceptionHandler? = null

        /**
         * App.onCreate installs Crashlytics' JVM-wide uncaught-exception handler, which ends the JVM (exit 1) on any later
         * background-thread exception, so every test after this one in the same JVM would die; the host's handler is put back.
         */
        @JvmStatic
        @BeforeClass
        fun keepHostHandler() {
            hostHandler = Thread.getDefaultUncaughtExceptionHandler()
        }

        @JvmStatic
        @AfterClass
        fun restoreHostHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)
    }

    /** A fresh install: the splash loads the start data, then opens the onboarding (not signed in, not onboarded), and deep links may open. */
    @Test
    fun firstStartLeavesSplashForOnboarding() = AppStart.withBackend {
        val activity = AppStart.launch().get()
        AppStart.leaveSplash(activity)
        assertEquals("com.velrato.feature_onboarding.onboarding.OnboardingFragment", AppStart.currentDestination(activity))
        // The start data is the stand-in's: its countries, regions and worldwide plans, and its tiers in place of the built-in four.
        val catalog = (activity as MainActivity).viewModel.bundlesRepository
        assertEquals(listOf("Germany", "France", "Spain", "Japan", "Thailand", "United States", "Brazil"), catalog.getBanners().map { it.name })
        assertEquals(listOf("Europe", "Asia", "Americas"), catalog.getTags().map { it.name })
        assertEquals(listOf("Global"), catalog.getCategories().map { it.name })
        val tiers = ((activity.application as App).generatedComponent() as DaggerApp_HiltComponents_SingletonC.SingletonCImpl)
            .userDynamicStatusRepositoryImpl.get()
        // the tiers load after the splash, unawaited: the stand-in answers meanwhile
        val deadline = System.currentTimeMillis() + 10_000
        while (tiers.getCountries().size != 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(listOf("Basic", "Silver", "Gold"), tiers.getCountries().map { it.name })
        // Leaving the splash tells the deep-link dispatcher that links may now be opened.
        assertTrue(activity.viewModel.deeplinkHandler.ready)
        val png = System.getProperty("start.png")
        if (png != null) println("first screen: " + AppStart.writePng(activity, File(png)))
    }
}
