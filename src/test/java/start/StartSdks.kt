package start

import android.app.Application
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test side only: what the SDKs' own init providers and the merged manifest do on a device before
 * App.onCreate, which Robolectric (it reads the app's manifest as is and starts no ContentProvider)
 * does not. The ids below are test-only values, in no file of src/main or res.
 * - Facebook: FacebookInitProvider's FacebookSdk.sdkInitialize(context), with an app id and client token
 *   (App.onCreate -> FacebookSender.setContext builds an AppEventsLogger, which needs an initialised SDK).
 * - Firebase: FirebaseInitProvider's FirebaseApp.initializeApp(context, options), with the component
 *   registrars the AARs' ComponentDiscoveryService entries list (NetworkModule calls
 *   FirebaseCrashlytics.getInstance() on every 4xx/5xx; the remote config reads FirebaseRemoteConfig); the
 *   Crashlytics build id comes from ShadowCrashlyticsBuildId (register it with ShadowStartApp).
 */
object StartSdks {
    const val FACEBOOK_APP_ID = "100000000000001"
    const val FACEBOOK_CLIENT_TOKEN = "start-test-client-token"

    private val firebaseRegistrars = listOf(
        "com.google.firebase.FirebaseCommonKtxRegistrar",
        "com.google.firebase.ktx.FirebaseCommonLegacyRegistrar",
        "com.google.firebase.abt.component.AbtRegistrar",
        "com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar",
        "com.google.firebase.crashlytics.CrashlyticsRegistrar",
        "com.google.firebase.crashlytics.FirebaseCrashlyticsKtxRegistrar",
        "com.google.firebase.datatransport.TransportRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.installations.FirebaseInstallationsKtxRegistrar",
        "com.google.firebase.messaging.FirebaseMessagingRegistrar",
        "com.google.firebase.messaging.FirebaseMessagingKtxRegistrar",
        "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
        "com.google.firebase.remoteconfig.FirebaseRemoteConfigKtxRegistrar",
        "com.google.firebase.sessions.FirebaseSessionsRegistrar",
    )

    fun init(app: Application) {
        FacebookSdk.setApplicationId(FACEBOOK_APP_ID)
        FacebookSdk.setClientToken(FACEBOOK_CLIENT_TOKEN)
        FacebookSdk.sdkInitialize(app)

        val discovery = ServiceInfo().apply {
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            applicationInfo = app.applicationInfo
            metaData = Bundle().apply {
                firebaseRegistrars.forEach {
                    putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar")
                }
            }
        }
        shadowOf(app.packageManager).addOrUpdateService(discovery)
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder()
                    .setApplicationId("1:100000000001:android:0000000000000001")
                    .setApiKey("start-test-api-key")
                    .setProjectId("start-test")
                    .setGcmSenderId("100000000001")
                    .build(),
            )
        }
    }
}

/**
 * Test side only: the Crashlytics build id that the Crashlytics Gradle plugin writes into the app's resources
 * at build time (this Maven build has no such step; CrashlyticsCore refuses to start without it). A test-only id.
 */
@Implements(className = "com.google.firebase.crashlytics.internal.common.CommonUtils", isInAndroidSdk = false)
class ShadowCrashlyticsBuildId {
    companion object {
        @JvmStatic
        @Implementation
        fun getMappingFileId(context: Context): String = "start-test-build-id"
    }
}
