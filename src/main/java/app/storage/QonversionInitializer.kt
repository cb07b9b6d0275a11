package app.storage

import android.app.Application
import app.repository2.Notifier
import com.google.android.gms.appset.AppSet
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import timber.log.Timber

internal class QonversionInitializer(
    private val context: Application,
) : Notifier {

    /**
     * Volatile so a thread calling clear sees the flag set by notify on another thread.
     */
    @Volatile
    private var initialized = false

    /**
     * Before notify has run, purchases are not synced and only a message is logged.
     */
    override fun clear() {
        if (initialized) {
            Qonversion.sharedInstance.syncPurchases()
        } else {
            Timber.i("Purchase isn't sync to analytics")
        }
    }

    override fun notify(appxId: String, userId: String) {
        // Only the first call initializes; later calls return at once, so the user ids set here
        // are never updated.
        if (initialized) return

        val config = QonversionConfig.Builder(
            context,
            "YOUR_QONVERSION_PROJECT_KEY",
            QLaunchMode.Analytics
        ).build()

        Qonversion.initialize(config)
        Qonversion.sharedInstance.setUserProperty(QUserPropertyKey.CustomUserId, userId)
        Qonversion.sharedInstance.setUserProperty(QUserPropertyKey.AppsFlyerUserId, appxId)

        // The app set id of Play services (AppSet's client checks the Play services version and falls back to the
        // local id itself) goes to Qonversion as its AppSetId user property once it arrives.
        val task = AppSet.getClient(context).appSetIdInfo
        task.addOnSuccessListener { info -> Qonversion.sharedInstance.setUserProperty(QUserPropertyKey.AppSetId, info.id) }

        // Set after initialization and the task are started, so a clear arriving earlier only
        // logs.
        initialized = true
    }
}
