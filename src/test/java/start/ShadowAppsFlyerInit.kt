package start

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test side only: AppsFlyer (attribution service SDK, not rebuilt) cannot start on the JVM host: once its init
 * gets past the class checks (the Xiaomi GetApps referrer stand-in in stubs/), the SDK's own init/start ends the
 * test JVM (exit code 1, no trace). The runner skips
 * the SDK's own init and start (AppsFlyerLib.getInstance() is af-android-sdk 6.13.0's AFb1vSDK); every line of
 * AppsFlyerSender still runs, and the SDK's other calls (setDebugLog, setCustomerUserId, getAppsFlyerUID, logEvent)
 * go to the real SDK.
 */
@Implements(className = "com.appsflyer.internal.AFb1vSDK", isInAndroidSdk = false)
class ShadowAppsFlyerInit {
    @field:RealObject private lateinit var real: Any

    @Implementation
    fun init(key: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib = real as AppsFlyerLib

    @Implementation
    fun start(context: Context) {}
}
