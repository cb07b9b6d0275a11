package start

import android.app.Activity
import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import secure.authSessionDataStore
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import com.velrato.feature_splash.presentation.SplashFragment
import java.time.Duration
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Host side of the app's start under Robolectric: the local backend stand-in answers for the app's
 * own hosts (LocalBackend.pointJvmHere), the launcher activity is the one the manifest declares as
 * MAIN/LAUNCHER, the host's network is online as a phone's is, and the main looper runs the start-up work. It only
 * launches and draws.
 */
object AppStart {

    /** The running stand-in (test code reads its state, marks payments paid and credits a balance, see backend/PaidByTest.kt). */
    var server: LocalBackend? = null
        private set

    /**
     * A fresh install's auth session. Its DataStore is made once per process (as on a device, one app a process) and so
     * outlives a test in this JVM; ShadowStartApp and AppBindings empty it before the app reads it.
     */
    fun clearAuthSession(context: Context) = runBlocking { context.authSessionDataStore.edit { it.clear() } }

    /** Starts the stand-in and points the JVM at it; ShadowStartApp calls it before App.onCreate. */
    fun startBackend() {
        if (server == null) server = LocalBackend.start().also { it.pointJvmHere() }
    }

    fun <T> withBackend(block: () -> T): T {
        startBackend()
        try {
            return block()
        } finally {
            server?.close()
            server = null
        }
    }

    /**
     * The host's part of a phone: its active network has internet (Robolectric's default network has no capabilities,
     * so the app would count itself offline), and the device's animation scales are 0, as on a test device (an endless
     * animation otherwise keeps the main looper busy).
     */
    fun hostOnline(context: android.content.Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        listOf(Settings.Global.ANIMATOR_DURATION_SCALE, Settings.Global.TRANSITION_ANIMATION_SCALE, Settings.Global.WINDOW_ANIMATION_SCALE)
            .forEach { Settings.Global.putFloat(context.contentResolver, it, 0f) }
    }

    /** Creates, starts and resumes the launcher activity on an online host, then idles the main looper. */
    fun launch(): ActivityController<out Activity> {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        hostOnline(context)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest declares no MAIN/LAUNCHER activity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** Runs the main looper (and lets the stand-in answer) until the nav host has left the splash, at most 20 s. */
    fun leaveSplash(activity: Activity) {
        val deadline = System.currentTimeMillis() + 20_000
        while (currentDestination(activity) == SplashFragment::class.java.name && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** The fragment class the activity's nav host shows, or null when it has no nav host. */
    fun currentDestination(activity: Activity): String? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<NavHostFragment>()?.firstOrNull { it.isVisible } ?: return null
        return (host.navController.currentDestination as? FragmentNavigator.Destination)?.className
    }

    /** Draws the activity's window into a PNG (native graphics) and returns the file. */
    fun writePng(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absoluteFile
    }
}
