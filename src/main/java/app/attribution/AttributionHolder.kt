package app.attribution

import com.appsflyer.AppsFlyerLib
import android.content.Context
import app.repository2.PersistedSettings

class AttributionHolder(
    val idStore: PersistedSettings,
    @JvmField val appContext: Context,
) {
    /**
     * Computed once, on the first `value` read, and synchronized by default. Attribution values
     * stored after that are not reflected. The store builds it from the stored AppsFlyer id and conversion data.
     */
    val attributionCache = lazy { idStore.cache }

    /** The AppsFlyer SDK's own id, read once; empty when the SDK has none. Used while no id is stored. */
    val fallbackId: String by lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(appContext) ?: "" }

    /** Stores the AppsFlyer id (blank ids are ignored by the store). */
    fun setAppsFlyerId(id: String) = idStore.setToken(id)
}
