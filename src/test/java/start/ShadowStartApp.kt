package start

import com.velrato.app.App
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** (A ShadowApplication: Robolectric casts the application's shadow to it.) Starts the backend stand-in and runs StartSdks.init before App.onCreate (where the init providers run on a device), then App's own onCreate. */
@Implements(value = App::class, isInAndroidSdk = false)
class ShadowStartApp : ShadowApplication() {
    @field:RealObject
    private lateinit var app: App

    @Implementation
    fun onCreate() {
        AppStart.startBackend()
        AppStart.clearAuthSession(app)
        StartSdks.init(app)
        reflector(AppOnCreate::class.java, app).onCreate()
    }

    @ForType(App::class)
    interface AppOnCreate {
        @Direct
        fun onCreate()
    }
}
