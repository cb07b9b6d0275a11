package start

import io.appmetrica.analytics.AppMetricaConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * Test side only: AppMetrica's config builder validates the API key and refuses the placeholder that
 * AppMetricaSender passes (App.onCreate -> analyticsInitializer); a device build has the real key there.
 * The runner hands the builder a test-only key of the valid form instead (in no file of src/main or res),
 * as StartSdks does with Facebook's ids.
 */
@Implements(value = AppMetricaConfig::class, isInAndroidSdk = false)
class ShadowAppMetricaKey {
    companion object {
        const val TEST_API_KEY = "00000000-0000-4000-8000-000000000001"

        @JvmStatic @Implementation
        fun newConfigBuilder(apiKey: String): AppMetricaConfig.Builder =
            reflector(Real::class.java).newConfigBuilder(TEST_API_KEY)
    }

    @ForType(AppMetricaConfig::class)
    interface Real {
        @Static @Direct
        fun newConfigBuilder(apiKey: String): AppMetricaConfig.Builder
    }
}
