package app.attribution

import com.velrato.app.Hilt_App
import app.repository2.PersistedSettings

class AttributionHolder(
    private val attributionRepository: PersistedSettings,
    private val appContext: Hilt_App,
) {
    /**
     * Computed once, on the first `value` read, and synchronized by default. Attribution values
     * stored after that are not reflected.
     */
    val attributionCache = lazy {
        AttributionHelper.generateAttributionData(
            appContext = appContext,
            appsflyer = attributionRepository.appsflyerInfo,
            facebookLink = attributionRepository.fbDeepLink.deeplinkData,
            referrerClient = attributionRepository.referrerClientInfo,
            gaid = attributionRepository.gpsAdId.gaid,
        )
    }
}
