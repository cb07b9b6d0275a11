package app.storage

import android.app.Application
import app.lambdas.IndexedLambda
import app.repository2.Notifier
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Tasks
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey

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
            jo.a_2.a.i("Purchase isn't sync to analytics")
        }
    }

    override fun notify(appsFlyerUid: String, userId: String) {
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
        Qonversion.sharedInstance.setUserProperty(QUserPropertyKey.AppsFlyerUserId, appsFlyerUid)

        // Runs the Play services client call only when Play services is available, else fails the task
        val client = Le.l_2(context)
        val api = client.a
        val task = if (api.m.c(api.l, 212800000) == 0) {
            val call = com.google.android.gms.common.api.internal.q_2.a()
            call.c = arrayOf<Feature>(pe.d_2.a)
            call.a = Le.g_2(api)
            call.b = false
            call.d = 27601
            api.b(0, call.a())
        } else {
            Tasks.forException(ApiException(Status(17, null, null, null)))
        }
        task.continueWithTask(Le.k_2(client)).addOnSuccessListener(IndexedLambda(5)::invoke)

        // Set after initialization and the task are started, so a clear arriving earlier only
        // logs.
        initialized = true
    }
}
